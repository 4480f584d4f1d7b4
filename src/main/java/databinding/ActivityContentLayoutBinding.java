package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_content_layout.xml; nothing reads a child view, so only the root is kept.
 */
public final class ActivityContentLayoutBinding implements ViewBinding {
	private final View rootView;

	private ActivityContentLayoutBinding(View rootView) {
		this.rootView = rootView;
	}

	@Override
	public View getRoot() {
		return rootView;
	}

	public static ActivityContentLayoutBinding bind(View rootView) {
		return new ActivityContentLayoutBinding(rootView);
	}
}
