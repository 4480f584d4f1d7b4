// Stand-in for Play Core's app-context module (renamed module.AppContextModule).
package module;

public class AppContextModule {
    public Object contextProvider;
}
