package ui.ads.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fxc.dev.fox_ads.nativeAd.view.ViewNativeAd;

import binding.LayoutBinding;

/**
 * Holds one layout's views as given, with no null checks. getRoot always returns the root passed
 * first.
 */
public final class ImageTextAdBinding implements LayoutBinding {
	public final ImageView icon;

	public final ViewNativeAd nativeAd;

	public final ConstraintLayout root;

	public final TextView title;

	public ImageTextAdBinding(ConstraintLayout root, ImageView icon, TextView title, ViewNativeAd nativeAd) {
		this.root = root;
		this.icon = icon;
		this.title = title;
		this.nativeAd = nativeAd;
	}

	@Override
	public final View getRoot() {
		return root;
	}
}
