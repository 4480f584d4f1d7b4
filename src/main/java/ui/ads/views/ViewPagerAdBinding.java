package ui.ads.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import binding.LayoutBinding;

/**
 * Holds one inflated layout's views as given, with no null checks. getRoot returns the outer root,
 * not adContainer.
 */
public final class ViewPagerAdBinding implements LayoutBinding {
	public final ConstraintLayout adContainer;

	public final ImageView icon;

	public final ViewPager2 pager;

	public final ConstraintLayout root;

	public final TextView title;

	public ViewPagerAdBinding(ConstraintLayout root, ConstraintLayout adContainer, ImageView icon, TextView title, ViewPager2 pager) {
		this.root = root;
		this.adContainer = adContainer;
		this.icon = icon;
		this.title = title;
		this.pager = pager;
	}

	@Override
	public final View getRoot() {
		return root;
	}
}
