// Stand-in for the JS evaluator library's current-activity holder (renamed common.ActivityHolder): the
// activity that last resumed.
package common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityHolder implements Application.ActivityLifecycleCallbacks {
    private static volatile Activity current;

    public static Activity current() {
        return current;
    }

    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(new ActivityHolder());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (current == activity) current = null;
    }
}
