package fxc.dev.app.utils.permissions;

import tasks.PermissionResultCallback;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.shared.TaggedHolder;
import fxc.dev.app.ui.base.BaseActivity;

/**
 * Utility class for registering permission callbacks in an Activity.
 */
public abstract class PermissionRegistry {

    /**
     * Registers a permission request with the provided BaseActivity.
     *
     * @param callback The callback to handle the result of the permission request.
     * @param baseActivity The BaseActivity instance to register the permission with.
     */
    public static final TaggedHolder registerPermission(Function1<PermissionState, Unit> callback, BaseActivity<?, ?> baseActivity) {
        ActivityResultLauncher<String[]> result = baseActivity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultCallback(callback, baseActivity));
        // The same callback is given to both the result handler and this success handler.
        RegisterPermission4 success = new RegisterPermission4(callback);

        return new TaggedHolder(result, 9, success);
    }
}
