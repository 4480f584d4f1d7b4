// Stand-in for Compose's typeface adapter marker (renamed app.font.TypefaceAdapter).
package app.font;

public interface TypefaceAdapter {
}
