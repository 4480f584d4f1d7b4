// Stand-in for AndroidAsync's DataEmitter (renamed async.DataSource).
package async;

public interface DataSource {
}
