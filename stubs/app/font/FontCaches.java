// Stand-in for Compose's font caches (renamed app.font.FontCaches).
package app.font;

public final class FontCaches {
    public static final Object typefaceRequestCache = new Object();
    public static final Object asyncTypefaceCache = new Object();
}
