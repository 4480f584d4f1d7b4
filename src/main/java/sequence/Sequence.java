package sequence;

// The sequence type of this stdlib copy: a kotlin.sequences.Sequence, so Kotlin callers can use the
// standard operations on it.
public interface Sequence<T> extends kotlin.sequences.Sequence<T> {
}
