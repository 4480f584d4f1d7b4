package ui.ads.views;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import fxc.dev.fox_ads.nativeAd.view.ViewNativeAd;

import binding.LayoutBinding;

public final class MaterialButtonAdBinding implements LayoutBinding {
	public final MaterialButton actionButton4;

	public final MaterialButton actionButton5;

	public final MaterialButton actionButton6;

	public final MaterialButton actionButton7;

	public final MaterialButton actionButton8;

	public final MaterialCardView card;

	public final ViewNativeAd nativeAd;

	public final ConstraintLayout root;

	public final MaterialButton secondaryButton;

	public final ViewPager2 pager;

	public final MaterialButton primaryButton;

	public final TextView title;

	public final MaterialButton tertiaryButton;

	/**
	 * Seven MaterialButtons are passed in order primary, secondary, tertiary, then actionButton4
	 * to 6. After the card come 7 and 8. Any mix-up among them compiles, so check the order
	 * against the layout.
	 */
	public MaterialButtonAdBinding(ConstraintLayout root, MaterialButton primaryButton, MaterialButton secondaryButton, MaterialButton tertiaryButton, MaterialButton actionButton4, MaterialButton actionButton5, MaterialButton actionButton6, MaterialCardView card, MaterialButton actionButton7, MaterialButton actionButton8, TextView title, ViewNativeAd nativeAd, ViewPager2 pager) {
		this.root = root;
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
		this.tertiaryButton = tertiaryButton;
		this.actionButton4 = actionButton4;
		this.actionButton5 = actionButton5;
		this.actionButton6 = actionButton6;
		this.card = card;
		this.actionButton7 = actionButton7;
		this.actionButton8 = actionButton8;
		this.title = title;
		this.nativeAd = nativeAd;
		this.pager = pager;
	}

	@Override
	public final View getRoot() {
		return root;
	}
}
