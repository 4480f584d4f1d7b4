package fxc.dev.app.utils.permissions;

import tasks.PermissionResultCallback;

import androidx.activity.result.b_2;
import androidx.activity.result.c_2;
import androidx.fragment.app.V_2;

import callback.BooleanCallback;
import app.shared.TaggedHolder;
import fxc.dev.app.ui.base.BaseActivity;

/**
 * Utility class for registering permission callbacks in an Activity.
 */
public abstract class PermissionRegistry {

    /**
     * Registers a permission request with the provided BaseActivity.
     *
     * @param callback The BooleanCallback to handle the result of the permission request.
     * @param baseActivity The BaseActivity instance to register the permission with.
     */
    public static final TaggedHolder registerPermission(BooleanCallback callback, BaseActivity baseActivity) {
        b_2 result = baseActivity.r(new V_2(1), new PermissionResultCallback(callback, baseActivity));
        // The same callback is given to both the result handler and this success handler.
        View_ExtKt$registerPermission$4 success = new View_ExtKt$registerPermission$4(callback);

        // The registration result must be a c_2 at runtime, or this cast throws
        // ClassCastException.
        return new TaggedHolder((c_2) result, 9, success);
    }
}
