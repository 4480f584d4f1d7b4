package ui.ads.views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import shared.AdInfoLayout;

import fxc.dev.fox_ads.nativeAd.view.ViewNativeAd;

import binding.LayoutBinding;

public final class ButtonLottieAdBinding implements LayoutBinding {
	public final LottieAnimationView animation;

	public final AdInfoLayout adInfo;

	public final TextView body;

	public final Button cta;

	public final ConstraintLayout container;

	public final ImageView icon;

	public final ImageView image;

	public final ImageView logo;

	public final ViewNativeAd nativeAd;

	public final ConstraintLayout root;

	public final RecyclerView recycler;

	public final TextView title;

	/**
	 * icon, image and logo are all ImageViews, and title and body are both TextViews. Passing them
	 * out of order compiles but binds the wrong views, so keep the parameter order.
	 */
	public ButtonLottieAdBinding(ConstraintLayout root, Button cta, ConstraintLayout container, ImageView icon, ImageView image, ImageView logo, LottieAnimationView animation, AdInfoLayout adInfo, RecyclerView recycler, TextView title, TextView body, ViewNativeAd nativeAd) {
		this.root = root;
		this.cta = cta;
		this.container = container;
		this.icon = icon;
		this.image = image;
		this.logo = logo;
		this.animation = animation;
		this.adInfo = adInfo;
		this.recycler = recycler;
		this.title = title;
		this.body = body;
		this.nativeAd = nativeAd;
	}

	@Override
	public final View getRoot() {
		return root;
	}
}
