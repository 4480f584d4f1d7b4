// Stand-in for a TV SDK's app state (renamed tvapp.AppState): what a TV reports about one of its apps.
package tvapp;

public final class AppState {
    public Boolean visible;
    public Boolean mediaPlayer;
    public Boolean running;
    public String appName;
}
