package fxc.dev.app.domain.model.roku.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The Roku remote's settings, kept in the app's default SharedPreferences file.
 */
public final class RokuPreferenceUtils {
    private static final String HAPTIC_FEEDBACK = "haptic_feedback";

    private RokuPreferenceUtils() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    // Key presses vibrate unless the user turned it off.
    public static boolean shouldProvideHapticFeedback(Context context) {
        return preferences(context).getBoolean(HAPTIC_FEEDBACK, true);
    }
}
