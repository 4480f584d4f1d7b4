// Stand-in for profileinstaller's delayed install step as R8 renamed it (profile.ProfileInstallTask):
// kind 0 writes the app's baseline profile.
package profile;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

public final class ProfileInstallTask implements Runnable {
    private final Context context;
    private final int kind;

    public ProfileInstallTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        ProfileInstaller.writeProfile(context);
    }
}
