package ui.ads.views;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import fxc.dev.fox_ads.nativeAd.view.ViewNativeAd;

import binding.LayoutBinding;

/**
 * Holds one layout's views as given, with no null checks. getRoot always returns the outer
 * ConstraintLayout passed first.
 */
public final class ImageRecyclerAdBinding implements LayoutBinding {
	public final ImageView icon;

	public final ViewNativeAd nativeAd;

	public final ConstraintLayout root;

	public final RecyclerView recycler;

	public ImageRecyclerAdBinding(ConstraintLayout root, ImageView icon, RecyclerView recycler, ViewNativeAd nativeAd) {
		this.root = root;
		this.icon = icon;
		this.recycler = recycler;
		this.nativeAd = nativeAd;
	}

	@Override
	public final View getRoot() {
		return root;
	}
}
