// Stand-in for Mintegral's device info helper (not served here): the device's language tag.
package com.mbridge.msdk.foundation.tools;

import android.content.Context;

public final class DeviceInfoUtils {
    public static String getLanguage(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).toString();
    }
}
