package ui.ads.views;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fxc.dev.fox_ads.bannerAd.view.BannerAdView;

import binding.LayoutBinding;

/**
 * Holds one layout's views as given. getRoot returns the outer ConstraintLayout, not the banner
 * view.
 */
public final class BannerAdBinding implements LayoutBinding {
	public final BannerAdView bannerView;

	public final ConstraintLayout root;

	public final TextView title;

	public BannerAdBinding(ConstraintLayout root, BannerAdView bannerView, TextView title) {
		this.root = root;
		this.bannerView = bannerView;
		this.title = title;
	}

	@Override
	public final View getRoot() {
		return root;
	}
}
