// Stand-in for androidx.core's WindowInsetsCompat as the merged holder uses it (renamed insets.WindowInsets).
package insets;

public class WindowInsets {
    public final Impl impl = new Impl();
    /**
     * These are plain fields, whereas WindowInsetsCompat reads its insets from the platform
     * WindowInsets it wraps.
     */
    public int left;
    public int top;
    public int right;
    public int bottom;

    public int getLeftInset() { return left; }

    public int getTopInset() { return top; }

    public int getRightInset() { return right; }

    public int getBottomInset() { return bottom; }

    public WindowInsets replaceInsets(int left, int top, int right, int bottom) {
        WindowInsets insets = new WindowInsets();
        insets.left = left;
        insets.top = top;
        insets.right = right;
        insets.bottom = bottom;
        return insets;
    }

    public static final class Impl {
        public boolean consumed;

        public boolean isConsumed() { return consumed; }
    }
}
