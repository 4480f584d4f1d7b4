package ui.ads.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import binding.LayoutBinding;

public final class FrameAdBinding implements LayoutBinding {
	public final FrameLayout bottomFrame;

	public final FrameLayout topFrame;

	public final TextView title;

	public FrameAdBinding(FrameLayout topFrame, FrameLayout bottomFrame, TextView title) {
		this.topFrame = topFrame;
		this.bottomFrame = bottomFrame;
		this.title = title;
	}

	@Override
	public final View getRoot() {
		// The top frame is itself the root. There is no separate container view.
		return topFrame;
	}
}
