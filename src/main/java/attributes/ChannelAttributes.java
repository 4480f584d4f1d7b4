package attributes;

/**
 * Extra properties of a channel or transport.
 */
public final class ChannelAttributes {
    public final java.util.HashMap<String, String> values = new java.util.HashMap<>();
}
