/*
 * Gives the notification request screen typed access to its container, its allow and later texts,
 * and its native ad view. inflate creates request_notification with no parent, and bind finds the
 * four children by id. If one is absent, bind throws with the name of the first missing view.
 */
package ui.ads.views;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.views.ViewLookup;
import fxc.dev.app.R;
import fxc.dev.fox_ads.nativeAd.view.ViewNativeAd;

/**
 * Views of request_notification: the tap-to-request container, the allow and later buttons and the
 * native ad.
 */
public final class RequestNotificationBinding implements ViewBinding {
	public final TextView allowButton;

	public final ConstraintLayout container;

	public final TextView laterButton;

	public final ViewNativeAd nativeAdView;

	public final ConstraintLayout root;

	/**
	 * The argument order differs from the field order: root, container, then allow, later and the
	 * ad view.
	 */
	public RequestNotificationBinding(ConstraintLayout root, ConstraintLayout container, TextView allowButton, TextView laterButton, ViewNativeAd nativeAdView) {
		this.root = root;
		this.container = container;
		this.allowButton = allowButton;
		this.laterButton = laterButton;
		this.nativeAdView = nativeAdView;
	}

	@Override
	public final View getRoot() {
		return root;
	}

	public static RequestNotificationBinding inflate(LayoutInflater inflater) {
		return bind(inflater.inflate(R.layout.request_notification, null, false));
	}

	/**
	 * Lookups run in the order container, allow, later, ad. For example, if allow_button is
	 * missing, id still holds R.id.allow_button when the block is left, so the message names it
	 * and later_button is never checked.
	 */
	public static RequestNotificationBinding bind(View rootView) {
		int id;
		missingId: {
			id = R.id.container;
			ConstraintLayout container = (ConstraintLayout) ViewLookup.findChildViewById(id, rootView);
			if (container == null) {
				break missingId;
			}
			id = R.id.allow_button;
			TextView allowButton = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (allowButton == null) {
				break missingId;
			}
			id = R.id.later_button;
			TextView laterButton = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (laterButton == null) {
				break missingId;
			}
			id = R.id.native_ad_view;
			ViewNativeAd nativeAdView = (ViewNativeAd) ViewLookup.findChildViewById(id, rootView);
			if (nativeAdView == null) {
				break missingId;
			}
			// The root must be a ConstraintLayout for this cast to succeed.
			return new RequestNotificationBinding((ConstraintLayout) rootView, container, allowButton, laterButton, nativeAdView);
		}
		String missingName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingName));
	}
}
