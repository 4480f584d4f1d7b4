package fxc.dev.app.domain.model.vizio;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VizioKeyCode {
    // CODESET 5 опции для работы с громкостью:
    VOL_DOWN(5, 0),
    VOL_UP(5, 1),
    MUTE_OFF(5, 2),
    MUTE_ON(5, 3),
    MUTE_TOGGLE(5, 4),

    // CODESET 7 смена источника входа:
    CYCLE_INPUT(7, 1),

    // CODESET 8 опции для переключения каналов:
    CH_DOWN(8, 0),
    CH_UP(8, 1),
    PREVIOUS_CH(8, 2), // переключение на предыдущий канал

    // CODESET 11 опции для взаимодействия с питанием:
    POWER_OFF(11, 0),
    POWER_ON(11, 1),
    POWER_TOGGLE(11, 2),

    // CODESET 3 опции для прокрутки пункто меню:
    UP(3, 8),
    DOWN(3, 0),
    LEFT(3, 1),
    RIGHT(3, 7),
    OK(3, 2),
    // CODESET 4 опции для взаимодействия с меню:
    BACK(4, 0),
    EXIT(9, 0),
    MENU(4, 8),
    INFO(4, 6),
    SMART_CAST(4, 3),
    // CODESET 2 опции для взаимодействия с медиа-контентом
    PLAY(2, 3),
    PAUSE(2, 2),
    MEDIA_FORWARD(2, 0),
    MEDIA_BACK(2, 1),
    // CODESET 4 Субтитры
    CC(4, 4),
    // Особая секция с числовыми символами
    NUMBER_0(0, 48),
    NUMBER_1(0, 49),
    NUMBER_2(0, 50),
    NUMBER_3(0, 51),
    NUMBER_4(0, 52),
    NUMBER_5(0, 53),
    NUMBER_6(0, 54),
    NUMBER_7(0, 55),
    NUMBER_8(0, 56),
    NUMBER_9(0, 57),

    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * A key is identified only by the codeSet and code pair, since codes repeat across sets: DOWN
     * (3,0), BACK (4,0) and EXIT (9,0) all use code 0.
     */
    private final int codeSet;
    public final int getCode() {
        return code;
    }
    private final int code;

    public final int getCodeSet() {
        return codeSet;
    }

    VizioKeyCode(int codeSet, int code) {
        this.codeSet = codeSet;
        this.code = code;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
