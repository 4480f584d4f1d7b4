// Stand-in for androidx.core's insets-animation callback wrapper (renamed app.view.WindowInsetsAnimation).
package app.view;

import android.view.View;

public class WindowInsetsAnimation {
    public View view;
    public final int kind;

    public WindowInsetsAnimation(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }
}
