// Stand-in for Compose's platform font loader (renamed app.adapter.FontLoader).
package app.adapter;

public class FontLoader {
}
