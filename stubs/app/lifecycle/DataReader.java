// Stand-in for AndroidAsync's PushParser (renamed app.lifecycle.DataReader): reads fixed-length byte arrays from an
// emitter for the gzip header parser. waiters holds the until-zero reads it queues; nothing in this build serves
// them (their callback, DispatchAdapter kind 9, reads another header-step type).
package app.lifecycle;

import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.PushParser;

import java.util.LinkedList;

public class DataReader extends PushParser {
    public final LinkedList waiters = new LinkedList();

    public DataReader(DataEmitter emitter) {
        super(emitter);
    }

    /** Hands the next count bytes to the callback: a ReadCallback, or a gzip parse callback (E6.c_2). */
    public void read(int count, Object callback) {
        readByteArray(count, bytes -> {
            if (callback instanceof ReadCallback) ((ReadCallback) callback).onRead(bytes);
            else ((E6.c_2) callback).z(bytes);
        });
    }
}
