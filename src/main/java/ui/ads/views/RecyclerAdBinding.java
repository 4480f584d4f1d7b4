package ui.ads.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import fxc.dev.fox_ads.nativeAd.view.ViewNativeAd;

import binding.LayoutBinding;

public final class RecyclerAdBinding implements LayoutBinding {
	public final ConstraintLayout container;

	public final ImageView badge;

	public final View divider;

	public final ImageView icon;

	public final ViewNativeAd nativeAd;

	public final ConstraintLayout root;

	public final RecyclerView recycler;

	public final TextView title;

	/**
	 * root and container are both ConstraintLayouts, and icon and badge are both ImageViews.
	 * Swapped arguments of the same type compile silently.
	 */
	public RecyclerAdBinding(ConstraintLayout root, ConstraintLayout container, ImageView icon, ImageView badge, RecyclerView recycler, TextView title, View divider, ViewNativeAd nativeAd) {
		this.root = root;
		this.container = container;
		this.icon = icon;
		this.badge = badge;
		this.recycler = recycler;
		this.title = title;
		this.divider = divider;
		this.nativeAd = nativeAd;
	}

	@Override
	public final View getRoot() {
		return root;
	}
}
