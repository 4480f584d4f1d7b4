// Stand-in for Firebase Analytics connector's registration of a listener for every event (renamed
// version.ListenerHolder): the listener it hands them to.
package version;

public final class ListenerHolder {
    public Object listener;
}
