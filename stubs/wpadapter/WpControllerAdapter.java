// Stand-in for the WhisperPlay SDK's WPControllerAdapter state (renamed wpadapter.WpControllerAdapter, not on
// Maven Central), as service/bridge/DispatchTask kind 11 sets it up once the platform connects: the callback
// processor's name, the server of its processors, and the connected flag waiters wait on under lock.
package wpadapter;

public final class WpControllerAdapter {
    public static String processorName;
    public static com.amazon.whisperlink.services.b_2 controller;
    public static final Object lock = new Object();
    public static boolean connected;

    private WpControllerAdapter() {
    }

    /** The registrar's listeners are the app's own (ServiceRegistrar.addRegistrarListener); the adapter adds none. */
    public static void initRegistrarListener() {
    }
}
