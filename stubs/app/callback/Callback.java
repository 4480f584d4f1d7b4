// Stand-in for an SDK callback marker interface the merged adapter carries (renamed app.callback.Callback).
package app.callback;

public interface Callback {
}
