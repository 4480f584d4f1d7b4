package fxc.dev.app.domain.model.roku.util;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;

public class RokuViewUtils {
    private RokuViewUtils() {
    }

    /**
     * Triggers haptic feedback for the given view.
     *
     * @param view     the view to provide feedback from. This should be
     *                 the view that initiated the action.
     * @param duration the duration of the vibration
     */
    public static void provideHapticFeedback(View view, int duration) {
        // Vibrates only when the preference allows it for this view's context. duration is in
        // milliseconds.
        if (RokuPreferenceUtils.shouldProvideHapticFeedback(view.getContext())) {
            Vibrator vibrator =
                    (Vibrator) view.getContext().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(duration);
        }
    }
}
