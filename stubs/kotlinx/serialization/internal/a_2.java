// Stand-in for kotlinx.serialization's R8-renamed generated descriptor (internal a_2), as far as
// SourceIterable's last kind reads it: its element names.
package kotlinx.serialization.internal;

public class a_2 {
    public final String[] elementNames;

    public a_2(String... elementNames) {
        this.elementNames = elementNames;
    }
}
