package ui.ads.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fxc.dev.fox_ads.nativeAd.view.ViewNativeAd;

import binding.LayoutBinding;

/**
 * Holds one layout's views as given. The root is the outer ConstraintLayout, and the close button
 * and ad view are its children.
 */
public final class ImageButtonAdBinding implements LayoutBinding {
	public final ImageButton closeButton;

	public final TextView headline;

	public final ViewNativeAd nativeAd;

	public final ConstraintLayout root;

	public ImageButtonAdBinding(ConstraintLayout root, ImageButton closeButton, TextView headline, ViewNativeAd nativeAd) {
		this.root = root;
		this.closeButton = closeButton;
		this.headline = headline;
		this.nativeAd = nativeAd;
	}

	@Override
	public final View getRoot() {
		return root;
	}
}
