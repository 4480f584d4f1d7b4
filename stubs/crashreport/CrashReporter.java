// Stand-in for Crashlytics' R8-renamed report sender (crashreport.CrashReporter): its controller.
package crashreport;

public class CrashReporter {
    public final com.google.firebase.crashlytics.internal.common.a_2 controller;

    public CrashReporter(com.google.firebase.crashlytics.internal.common.a_2 controller) {
        this.controller = controller;
    }
}
