/*
 * Lists remote keys together with the command string each one maps to, which getValue returns,
 * plus a Kotlin EnumEntries view of all constants.
 */
package fxc.dev.app.domain.model.sony;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SonyKeyCode {
    INPUT("Input"),
    /**
     * The command string does not always match the constant name: for example, GUIDE sends
     * "GGuide", OK sends "Confirm" and TITLE_LIST sends "Favorites". Callers need getValue rather
     * than name().
     */
    GUIDE("GGuide"),
    SEN("SEN"),
    POWER("PowerOff"),
    DISPLAY("Display"),
    HOME("Home"),
    UP("Up"),
    LEFT("Left"),
    RIGHT("Right"),
    DOWN("Down"),
    OK("Confirm"),
    OPTIONS("Options"),
    RETURN("Return"),
    MUTE("Mute"),
    VOL_DOWN("VolumeDown"),
    VOL_UP("VolumeUp"),
    CHANNEL_UP("ChannelUp"),
    CHANNEL_DOWN("ChannelDown"),
    SYNC_MENU("SyncMenu"),
    ANALOG_DIGITAL("Digital"),
    EXIT("Exit"),
    ACTION_MENU("ActionMenu"),
    APP("ApplicationLauncher"),
    TV("Tv"),
    TV_RADIO("Tv_Radio"),
    NUM1("Num1"),
    NUM2("Num2"),
    NUM3("Num3"),
    NUM4("Num4"),
    NUM5("Num5"),
    NUM6("Num6"),
    NUM7("Num7"),
    NUM8("Num8"),
    NUM9("Num9"),
    NUM0("Num0"),
    ENTER("Enter"),
    RED("Red"),
    GREEN("Green"),
    YELLOW("Yellow"),
    BLUE("Blue"),
    PREVIOUS("Prev"),
    PAUSE("Pause"),
    STOP("Stop"),
    NEXT("Next"),
    FAST_REWIND("Rewind"),
    FAST_FORWARD("Forward"),
    PLAY("Play"),
    TV_PAUSE("TvPause"),
    TITLE_LIST("Favorites"),
    /**
     * Record is the only constant that is not all upper case, so any lookup by name must use this
     * exact spelling.
     */
    Record("Rec"),
    MODE_3D("Mode3D"),
    WIDE("Wide"),
    CLOSE_CAPTION("ClosedCaption"),
    AUDIO("Audio"),
    TELETEXT("Teletext"),
    IMANUAL("iManual"),
    JUMP("Jump"),
    GOOGLE_PLAY("GooglePlay"),
    NETFLIX("Netflix"),
    ASSIST("Assists"),
    POPUP_MENU("PopUpMenu"),
    HELP("Help");

    /**
     * This is built once from values() when the enum initialises, in declaration order, so
     * getEntries returns the same list on every call.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String value;


    private SonyKeyCode(String str) {
        this.value = str;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getValue() {
        return this.value;
    }
}
