/*
 * Carries one declared service's fields and copies them into a WhisperLink Description.
 */
package app.whisperplay;

import com.amazon.whisperlink.service.Description;

/**
 * A service declared in an app's whisperplay.xml.
 */
public final class ServiceEntry {
    public String packageName;
    public String serviceId;
    public String friendlyName;
    public int accessLevel;
    public int security;
    public short version;

    /**
     * Copies serviceId, friendlyName, accessLevel, security and version into a new Description;
     * each numeric write is paired with setting an entry of k, and packageName is not copied.
     */
    public Description toDescription() {
        Description description = new Description();
        description.b = serviceId;
        description.c = friendlyName;
        description.d = accessLevel;
        description.k[0] = true;
        description.f = security;
        description.k[1] = true;
        description.h = version;
        description.k[3] = true;
        return description;
    }
}
