/*
 * Holds the subscription layout's views as fields so callers don't repeat lookups. inflate creates
 * the layout and hands its root to bind. bind looks up each of the twelve required children by id,
 * in a fixed order, and builds the binding only when all are found. The first id that yields null
 * stops the lookups and is reported by resource name in a NullPointerException, so a layout
 * without any of these views fails at bind time rather than later at use.
 */
package ui.ads.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.views.ViewLookup;

import fxc.dev.app.R;

/**
 * Views of subscription.xml: the paywall's banner pager, plans, countdown and links.
 */
public final class SubscriptionBinding implements ViewBinding {
	/**
	 * The view bind was given, cast to ConstraintLayout; getRoot returns it.
	 */
	private final ConstraintLayout rootView;

	public final TextView closeButton;

	public final LinearLayout dotsIndicator;

	public final RecyclerView featureList;

	/**
	 * With minutesText and secondsText, one of the three text views of the countdown.
	 */
	public final TextView hoursText;

	public final ImageView logo;

	public final TextView minutesText;

	public final ViewPager2 pager;

	public final TextView privacyText;

	public final RecyclerView productList;

	public final FrameLayout purchaseContainer;

	public final TextView secondsText;

	public final TextView termsText;

	private SubscriptionBinding(ConstraintLayout rootView, TextView closeButton, LinearLayout dotsIndicator,
			RecyclerView featureList, TextView hoursText, ImageView logo, TextView minutesText, ViewPager2 pager,
			TextView privacyText, RecyclerView productList, FrameLayout purchaseContainer, TextView secondsText,
			TextView termsText) {
		this.rootView = rootView;
		this.closeButton = closeButton;
		this.dotsIndicator = dotsIndicator;
		this.featureList = featureList;
		this.hoursText = hoursText;
		this.logo = logo;
		this.minutesText = minutesText;
		this.pager = pager;
		this.privacyText = privacyText;
		this.productList = productList;
		this.purchaseContainer = purchaseContainer;
		this.secondsText = secondsText;
		this.termsText = termsText;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	public static SubscriptionBinding inflate(LayoutInflater inflater) {
		// With no parent the root gets no layout params from one and is not attached; the caller
		// adds getRoot() where it needs it.
		return inflate(inflater, null, false);
	}

	public static SubscriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// The parent is passed only for its layout params and attaching is always false here. The
		// root is added below only when asked, so it is added exactly once. A true attachToParent
		// with a null parent fails at addView.
		View root = inflater.inflate(R.layout.subscription, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static SubscriptionBinding bind(View rootView) {
		// id always holds the id of the lookup in progress, so after a break it names the view
		// that was missing.
		int id;
		// Each break leaves this block with id still set, skipping the constructor and reaching
		// the throw below.
		missingId:
		{
			id = R.id.close_button;
			TextView closeButton = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (closeButton == null) break missingId;
			id = R.id.dots_indicator;
			LinearLayout dotsIndicator = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
			if (dotsIndicator == null) break missingId;
			id = R.id.feature_list;
			RecyclerView featureList = (RecyclerView) ViewLookup.findChildViewById(id, rootView);
			if (featureList == null) break missingId;
			id = R.id.hours_text;
			TextView hoursText = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (hoursText == null) break missingId;
			id = R.id.logo;
			ImageView logo = (ImageView) ViewLookup.findChildViewById(id, rootView);
			if (logo == null) break missingId;
			id = R.id.minutes_text;
			TextView minutesText = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (minutesText == null) break missingId;
			id = R.id.pager;
			ViewPager2 pager = (ViewPager2) ViewLookup.findChildViewById(id, rootView);
			if (pager == null) break missingId;
			id = R.id.privacy_text;
			TextView privacyText = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (privacyText == null) break missingId;
			id = R.id.product_list;
			RecyclerView productList = (RecyclerView) ViewLookup.findChildViewById(id, rootView);
			if (productList == null) break missingId;
			id = R.id.purchase_container;
			FrameLayout purchaseContainer = (FrameLayout) ViewLookup.findChildViewById(id, rootView);
			if (purchaseContainer == null) break missingId;
			id = R.id.seconds_text;
			TextView secondsText = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (secondsText == null) break missingId;
			id = R.id.terms_text;
			TextView termsText = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (termsText == null) break missingId;
			// The cast throws ClassCastException if the root is not a ConstraintLayout; reaching
			// this line means every lookup above returned a view.
			return new SubscriptionBinding((ConstraintLayout) rootView, closeButton, dotsIndicator, featureList,
					hoursText, logo, minutesText, pager, privacyText, productList, purchaseContainer, secondsText,
					termsText);
		}
		// getResourceName turns the int id into its package:type/name form for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
