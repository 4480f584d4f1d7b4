// Stand-in for AndroidAsync's PushParser.ParseCallback<byte[]> as the gzip header parser names it (renamed
// app.lifecycle.ReadCallback): told the bytes a DataReader read.
package app.lifecycle;

public interface ReadCallback {
    void onRead(Object bytes);
}
