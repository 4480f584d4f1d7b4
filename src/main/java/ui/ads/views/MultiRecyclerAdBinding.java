package ui.ads.views;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import shared.AdInfoLayout;

import fxc.dev.fox_ads.nativeAd.view.ViewNativeAd;

import binding.LayoutBinding;

public final class MultiRecyclerAdBinding implements LayoutBinding {
	public final ConstraintLayout banner;

	public final AdInfoLayout adInfo;

	public final ConstraintLayout ctaContainer;

	public final ConstraintLayout footer;

	public final ConstraintLayout header;

	public final ImageView icon;

	public final ViewNativeAd nativeAd;

	public final ConstraintLayout root;

	public final RecyclerView recycler;

	/**
	 * Five ConstraintLayouts come in the order root, header, footer, banner, ctaContainer.
	 * Swapping any two still compiles, so callers must keep this order.
	 */
	public MultiRecyclerAdBinding(ConstraintLayout root, ConstraintLayout header, ConstraintLayout footer, ConstraintLayout banner, ConstraintLayout ctaContainer, ImageView icon, AdInfoLayout adInfo, RecyclerView recycler, ViewNativeAd nativeAd) {
		this.root = root;
		this.header = header;
		this.footer = footer;
		this.banner = banner;
		this.ctaContainer = ctaContainer;
		this.icon = icon;
		this.adInfo = adInfo;
		this.recycler = recycler;
		this.nativeAd = nativeAd;
	}

	@Override
	public final View getRoot() {
		return root;
	}
}
