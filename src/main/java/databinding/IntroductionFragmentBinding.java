/*
 * Ties one introduction page's layout to typed fields. bind searches the root for the icon, title,
 * subtitle and native ad view, in that order, and stops at the first one that is absent, throwing
 * a NullPointerException with its resource name. A binding is built only when all four exist.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.views.ViewLookup;
import fxc.dev.app.R;
import fxc.dev.fox_ads.nativeAd.view.ViewNativeAd;

/**
 * Views of introduction_fragment: one introduction page with its picture, texts and native ad.
 */
public final class IntroductionFragmentBinding implements ViewBinding {
	public final ImageView icon;

	public final ViewNativeAd nativeAd;

	public final ConstraintLayout root;

	public final TextView subtitle;

	public final TextView title;

	public IntroductionFragmentBinding(ConstraintLayout root, ImageView icon, TextView title, TextView subtitle, ViewNativeAd nativeAd) {
		this.root = root;
		this.icon = icon;
		this.title = title;
		this.subtitle = subtitle;
		this.nativeAd = nativeAd;
	}

	@Override
	public final View getRoot() {
		return root;
	}

	public static IntroductionFragmentBinding inflate(LayoutInflater inflater) {
		// The page is inflated with no parent and left unattached, so whoever shows it must add
		// the root to a container.
		return bind(inflater.inflate(R.layout.introduction_fragment, null, false));
	}

	public static IntroductionFragmentBinding bind(View rootView) {
		int id;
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
			id = R.id.subtitle;
			TextView subtitle = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (subtitle == null) {
				break missingId;
			}
			id = R.id.native_ad;
			// The view under native_ad must be a ViewNativeAd, or this cast throws
			// ClassCastException.
			ViewNativeAd nativeAd = (ViewNativeAd) ViewLookup.findChildViewById(id, rootView);
			if (nativeAd == null) {
				break missingId;
			}
			return new IntroductionFragmentBinding((ConstraintLayout) rootView, icon, title, subtitle, nativeAd);
		}
		// Reached only through a break, with id naming the missing view.
		String missingName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingName));
	}
}
