// Stand-in for AndroidAsync's DataEmitter (renamed lifecycle.DataSource).
package lifecycle;

public interface DataSource {
    void setDataCallback(Object callback);

    void close();
}
