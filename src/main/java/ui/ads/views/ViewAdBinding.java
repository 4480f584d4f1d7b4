package ui.ads.views;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.LayoutBinding;

/**
 * Holds the root and a divider as given. getRoot returns the root.
 */
public final class ViewAdBinding implements LayoutBinding {
	public final View divider;

	public final ConstraintLayout root;

	public ViewAdBinding(ConstraintLayout root, View divider) {
		this.root = root;
		this.divider = divider;
	}

	@Override
	public final View getRoot() {
		return root;
	}
}
