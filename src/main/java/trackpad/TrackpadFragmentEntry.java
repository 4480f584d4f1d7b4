package trackpad;

/**
 * Empty type; HiltControlFragmentBase casts its component to it on attach.
 */
public interface TrackpadFragmentEntry {

}
