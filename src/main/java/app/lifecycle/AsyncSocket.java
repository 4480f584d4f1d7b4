package app.lifecycle;

/**
 * Joins DataEmitter and OutputSink and declares no members of its own.
 */
public interface AsyncSocket extends DataEmitter, OutputSink {
}
