/*
 * Typed holder for the image-and-title ad layout, bound to a ConstraintLayout root. bind()
 * requires icon, title and native_ad, checks them in that order, and reports the first one missing
 * by resource name in a NullPointerException. inflate() lets the caller pass a parent and choose
 * whether the new root is added to it.
 */
package ui.ads.views;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fxc.dev.fox_ads.nativeAd.view.ViewNativeAd;

import app.views.ViewLookup;
import fxc.dev.app.R;
import androidx.viewbinding.ViewBinding;

public final class ImageTextAdBinding implements ViewBinding {
	public final ImageView icon;

	public final ViewNativeAd nativeAd;

	public final ConstraintLayout root;

	public final TextView title;

	public ImageTextAdBinding(ConstraintLayout root, ImageView icon, TextView title, ViewNativeAd nativeAd) {
		this.root = root;
		this.icon = icon;
		this.title = title;
		this.nativeAd = nativeAd;
	}

	@Override
	public final View getRoot() {
		return root;
	}

	public static ImageTextAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// The parent is passed only to supply layout params. Attaching is done separately below,
		// so bind always receives the layout's own root and never the parent.
		View root = inflater.inflate(R.layout.image_text_ad, parent, false);
		if (attachToParent) {
			// parent must be non-null when attachToParent is true, or this call throws
			// NullPointerException.
			parent.addView(root);
		}
		return bind(root);
	}

	public static ImageTextAdBinding bind(View rootView) {
		int id;
		// id is set before each lookup, so a break leaves it at the first missing view, whose name
		// the message then shows.
		missingId: {
			id = R.id.icon;
			ImageView icon = (ImageView) ViewLookup.findChildViewById(id, rootView);
			if (icon == null) {
				break missingId;
			}
			id = R.id.title;
			TextView title = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (title == null) {
				break missingId;
			}
			id = R.id.native_ad;
			ViewNativeAd nativeAd = (ViewNativeAd) ViewLookup.findChildViewById(id, rootView);
			if (nativeAd == null) {
				break missingId;
			}
			// Cast of the root; a layout whose top view is not a ConstraintLayout throws
			// ClassCastException here.
			return new ImageTextAdBinding((ConstraintLayout) rootView, icon, title, nativeAd);
		}
		String missingName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingName));
	}
}
