// Stand-in for the R8-merged configuration holder the SDK pieces name config.AppConfig; AppVersion reads
// the app's version code through it.
package config;

import android.app.ActivityThread;
import android.app.Application;
import android.content.pm.PackageManager;

public class AppConfig {
    // The one instance ProfileInstallerHelper.getConfig() creates on first use.
    public static AppConfig instance;

    public static int getVersionCode() {
        Application app = ActivityThread.currentApplication();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
