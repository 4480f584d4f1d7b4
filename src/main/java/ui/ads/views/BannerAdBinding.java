/*
 * Typed holder for the banner ad layout. inflate() creates the layout with no parent, and bind()
 * looks up the banner view and the title under the root. Lookups run in a fixed order and stop at
 * the first one that finds nothing. id still holds that view's ID at that point, so the error
 * names the first missing view. The root is cast to ConstraintLayout, so a layout with another
 * root type fails with ClassCastException.
 */
package ui.ads.views;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fxc.dev.fox_ads.bannerAd.view.BannerAdView;

import app.views.ViewLookup;
import fxc.dev.app.R;
import androidx.viewbinding.ViewBinding;

public final class BannerAdBinding implements ViewBinding {
	public final BannerAdView bannerView;

	public final ConstraintLayout root;

	public final TextView title;

	public BannerAdBinding(ConstraintLayout root, BannerAdView bannerView, TextView title) {
		this.root = root;
		this.bannerView = bannerView;
		this.title = title;
	}

	@Override
	public final View getRoot() {
		return root;
	}

	public static BannerAdBinding inflate(LayoutInflater inflater) {
		// With a null parent, the root gets no layout params from a parent and is not attached
		// anywhere.
		return bind(inflater.inflate(R.layout.banner_ad, null, false));
	}

	public static BannerAdBinding bind(View rootView) {
		int id;
		// Breaking out of this block skips the return and falls through to the error, with id left
		// at the lookup that failed.
		missingId: {
			id = R.id.banner_view;
			BannerAdView bannerView = (BannerAdView) ViewLookup.findChildViewById(id, rootView);
			if (bannerView == null) {
				break missingId;
			}
			id = R.id.title;
			TextView title = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (title == null) {
				break missingId;
			}
			return new BannerAdBinding((ConstraintLayout) rootView, bannerView, title);
		}
		// getResourceName turns the numeric ID into its package:type/name form for the message.
		String missingName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingName));
	}
}
