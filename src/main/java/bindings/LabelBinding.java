package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * A layout that is a single TextView, such as the media list's date header. kind is the role the
 * caller builds it for (19 = that header); the view is both the root and the label.
 */
public final class LabelBinding implements ViewBinding {
	public final TextView root;

	public final int kind;

	public final TextView label;

	public LabelBinding(TextView root, int kind, TextView label) {
		this.root = root;
		this.kind = kind;
		this.label = label;
	}

	@Override
	public final View getRoot() {
		return root;
	}
}
