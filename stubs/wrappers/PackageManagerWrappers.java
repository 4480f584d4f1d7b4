// Stand-in for GMS's Wrappers.packageManager as R8 renamed it (wrappers.PackageManagerWrappers): the
// package manager of the given context, asked with flags first.
package wrappers;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageManagerWrappers {
    public static Wrapper packageManager(Context context) {
        return new Wrapper(context.getPackageManager());
    }

    public static final class Wrapper {
        private final PackageManager packageManager;

        Wrapper(PackageManager packageManager) {
            this.packageManager = packageManager;
        }

        public PackageInfo getPackageInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
            return packageManager.getPackageInfo(packageName, flags);
        }
    }
}
