/*
 * Empty marker type; HiltTrackpadFragmentBase casts its generated component to it.
 */
package app.trackpad;

public interface TrackpadEntryPoint {

}
