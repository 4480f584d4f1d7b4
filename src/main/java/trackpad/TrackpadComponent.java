package trackpad;

/**
 * Empty type; HiltNumberFragmentBase casts its component to it on attach.
 */
public interface TrackpadComponent {

}
