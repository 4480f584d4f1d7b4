/*
 * Binds the native ad dialog's views: a loading text, a close button and the ad view, inside a
 * ConstraintLayout root. The caller inflates the layout, and bind looks up the three children in
 * that order. It returns them together, or throws a NullPointerException naming the first one
 * missing.
 */
package fxc.dev.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.views.ViewLookup;

import fxc.dev.app.R;
import fxc.dev.fox_ads.nativeAd.view.ViewNativeAd;

/**
 * Views of native_ad_dialog.xml: the full-screen native ad with its countdown and close button.
 */
public final class NativeAdDialogBinding implements ViewBinding {
	private final ConstraintLayout rootView;

	public final TextView loadingText;

	public final ImageView closeButton;

	/**
	 * The view under native_ad_view must be a ViewNativeAd, or the cast in bind throws
	 * ClassCastException.
	 */
	public final ViewNativeAd nativeAdView;

	private NativeAdDialogBinding(ConstraintLayout rootView, TextView loadingText, ImageView closeButton, ViewNativeAd nativeAdView) {
		this.rootView = rootView;
		this.loadingText = loadingText;
		this.closeButton = closeButton;
		this.nativeAdView = nativeAdView;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	public static NativeAdDialogBinding bind(View rootView) {
		// Tracks the id under lookup so the error after a break names it. For example, a missing
		// close_button means loading_text was found and native_ad_view was never looked up.
		int id;
		missingId:
		{
			id = R.id.loading_text;
			TextView loadingText = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (loadingText == null) break missingId;
			id = R.id.close_button;
			ImageView closeButton = (ImageView) ViewLookup.findChildViewById(id, rootView);
			if (closeButton == null) break missingId;
			id = R.id.native_ad_view;
			ViewNativeAd nativeAdView = (ViewNativeAd) ViewLookup.findChildViewById(id, rootView);
			if (nativeAdView == null) break missingId;
			return new NativeAdDialogBinding((ConstraintLayout) rootView, loadingText, closeButton, nativeAdView);
		}
		String missingName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingName));
	}
}
