// Stand-in for Firebase datatransport's Transformer (renamed events.Transformer).
package events;

public interface Transformer {
    Object apply(Object value);
}
