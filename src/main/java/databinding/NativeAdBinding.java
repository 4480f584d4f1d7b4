/*
 * Ties the native ad frame to typed fields. bind needs only the one ViewStub child and throws a
 * NullPointerException with its resource name when that child is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import app.views.ViewLookup;

import fxc.dev.app.R;

/**
 * Views of native_ad.xml: the frame of ViewNativeAd, whose stub takes the ad layout.
 */
public final class NativeAdBinding implements ViewBinding {
	private final FrameLayout rootView;

	public final ViewStub secondary;

	private NativeAdBinding(FrameLayout rootView, ViewStub secondary) {
		this.rootView = rootView;
		this.secondary = secondary;
	}

	@Override
	public FrameLayout getRoot() {
		return rootView;
	}

	public static NativeAdBinding inflate(LayoutInflater inflater) {
		// No parent is given, so the view is returned unattached.
		return inflate(inflater, null, false);
	}

	public static NativeAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// The parent is passed with attach set to false so it can supply layout params, and the
		// view is added by hand only when asked; attachToParent set to true therefore needs a
		// non-null parent.
		View root = inflater.inflate(R.layout.native_ad, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static NativeAdBinding bind(View rootView) {
		int id = R.id.secondary;
		ViewStub secondary = (ViewStub) ViewLookup.findChildViewById(id, rootView);
		if (secondary != null) {
			return new NativeAdBinding((FrameLayout) rootView, secondary);
		}
		String missingName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingName));
	}
}
