/*
 * Joins a data emitter and an output sink into one two-way socket type.
 */
package app.lifecycle;

import com.koushikdutta.async.DataEmitter;

public interface AsyncSocket extends DataEmitter, OutputSink {
}
