/*
 * Gives typed access to the exit dialog's views, bound to a view tree the caller has already
 * inflated. bind looks up the native ad view and the two buttons in that order. It returns them
 * with the root, or throws a NullPointerException naming the first one it could not find.
 */
package fxc.dev.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.views.ViewLookup;

import fxc.dev.app.R;
import fxc.dev.fox_ads.nativeAd.view.ViewNativeAd;

/**
 * Views of dialog_exitapp.xml: the exit dialog with its native ad.
 */
public final class DialogExitappBinding implements ViewBinding {
	private final ConstraintLayout rootView;

	public final ViewNativeAd nativeAdView;

	public final TextView firstButton;

	public final TextView secondButton;

	private DialogExitappBinding(ConstraintLayout rootView, ViewNativeAd nativeAdView, TextView firstButton, TextView secondButton) {
		this.rootView = rootView;
		this.nativeAdView = nativeAdView;
		this.firstButton = firstButton;
		this.secondButton = secondButton;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	public static DialogExitappBinding bind(View rootView) {
		// Set before each lookup, so after a break it still names the view that came back null.
		// getResourceName turns that int into the readable name used in the message.
		int id;
		missingId:
		{
			id = R.id.native_ad_view;
			ViewNativeAd nativeAdView = (ViewNativeAd) ViewLookup.findChildViewById(id, rootView);
			if (nativeAdView == null) break missingId;
			id = R.id.first_button;
			TextView firstButton = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (firstButton == null) break missingId;
			id = R.id.second_button;
			TextView secondButton = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (secondButton == null) break missingId;
			return new DialogExitappBinding((ConstraintLayout) rootView, nativeAdView, firstButton, secondButton);
		}
		String missingName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingName));
	}
}
