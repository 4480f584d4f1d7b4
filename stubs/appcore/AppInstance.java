// Stand-in for FirebaseApp as firebase-messaging's R8 copy sees it (appcore.AppInstance): its context,
// the deleted-app check and the data-collection default, read from the real FirebaseApp.
package appcore;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public class AppInstance {
    public final Context context;
    private final FirebaseApp app;

    public AppInstance(FirebaseApp app) {
        this.app = app;
        this.context = app.getApplicationContext();
    }

    // getName() refuses a deleted app.
    public void ensureActive() {
        app.getName();
    }

    public boolean isDefaultEnabled() {
        return app.isDataCollectionDefaultEnabled();
    }
}
