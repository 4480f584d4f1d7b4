/*
 * Typed holder for the image-button ad layout. bind() finds close_button, headline and native_ad,
 * in that order, under a ConstraintLayout root, and inflate() creates the layout without a parent
 * before binding it. The first lookup that returns null stops the sequence, and a
 * NullPointerException names that view's resource.
 */
package ui.ads.views;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fxc.dev.fox_ads.nativeAd.view.ViewNativeAd;

import app.views.ViewLookup;
import fxc.dev.app.R;
import androidx.viewbinding.ViewBinding;

public final class ImageButtonAdBinding implements ViewBinding {
	public final ImageButton closeButton;

	public final TextView headline;

	public final ViewNativeAd nativeAd;

	public final ConstraintLayout root;

	public ImageButtonAdBinding(ConstraintLayout root, ImageButton closeButton, TextView headline, ViewNativeAd nativeAd) {
		this.root = root;
		this.closeButton = closeButton;
		this.headline = headline;
		this.nativeAd = nativeAd;
	}

	@Override
	public final View getRoot() {
		return root;
	}

	public static ImageButtonAdBinding inflate(LayoutInflater inflater) {
		// No parent is given, so the root's layout attributes that need a parent are not applied
		// until the caller adds it to one.
		return bind(inflater.inflate(R.layout.image_button_ad, null, false));
	}

	public static ImageButtonAdBinding bind(View rootView) {
		int id;
		// id is updated before each lookup, so after a break it names the view that was not found.
		// For example, with no headline, the message names R.id.headline.
		missingId: {
			id = R.id.close_button;
			ImageButton closeButton = (ImageButton) ViewLookup.findChildViewById(id, rootView);
			if (closeButton == null) {
				break missingId;
			}
			id = R.id.headline;
			TextView headline = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (headline == null) {
				break missingId;
			}
			id = R.id.native_ad;
			ViewNativeAd nativeAd = (ViewNativeAd) ViewLookup.findChildViewById(id, rootView);
			if (nativeAd == null) {
				break missingId;
			}
			// All three views were found. rootView is cast to ConstraintLayout and becomes the
			// binding's root.
			return new ImageButtonAdBinding((ConstraintLayout) rootView, closeButton, headline, nativeAd);
		}
		String missingName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingName));
	}
}
