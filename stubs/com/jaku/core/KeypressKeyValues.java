// Stand-in for JakuRoku's com.jaku.core.KeypressKeyValues: the Roku ECP key names the remote sends.
package com.jaku.core;

public enum KeypressKeyValues {
    HOME("Home"),
    SELECT("Select"),
    LEFT("Left"),
    RIGHT("Right"),
    DOWN("Down"),
    UP("Up"),
    BACK("Back"),
    INFO("Info"),
    POWER_OFF("PowerOff");

    private final String value;

    KeypressKeyValues(String value) {
        this.value = value;
    }

    /** The key name as it goes into the ECP path, e.g. /keypress/Home. */
    public String getValue() {
        return value;
    }
}
