// Stand-in for Glide's GifDrawable as the merged encoder reads it (renamed app.gif.GifDrawable).
package app.gif;

public class GifDrawable {
    public final State state = new State();

    public static final class State {
        public Object frameLoader;
    }
}
