// Stand-in for Compose's font family resolver (renamed app.font.FontResolver).
package app.font;

public class FontResolver {
}
