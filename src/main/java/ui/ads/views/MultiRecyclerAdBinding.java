/*
 * Typed holder for the multi-section list ad layout. bind() fetches eight children in a fixed
 * order, from header to native_ad, under a ConstraintLayout root. The ad_info child is wrapped by
 * AdInfoLayout.bind instead of being stored as a plain view. The first lookup that returns null
 * stops the sequence, and a NullPointerException names that child's resource. inflate() creates
 * the layout with no parent and binds it.
 */
package ui.ads.views;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import shared.AdInfoLayout;

import fxc.dev.fox_ads.nativeAd.view.ViewNativeAd;

import app.views.ViewLookup;
import fxc.dev.app.R;
import androidx.viewbinding.ViewBinding;

public final class MultiRecyclerAdBinding implements ViewBinding {
	public final ConstraintLayout banner;

	public final AdInfoLayout adInfo;

	public final ConstraintLayout ctaContainer;

	public final ConstraintLayout footer;

	public final ConstraintLayout header;

	public final ImageView icon;

	public final ViewNativeAd nativeAd;

	public final ConstraintLayout root;

	public final RecyclerView recycler;

	public MultiRecyclerAdBinding(ConstraintLayout root, ConstraintLayout header, ConstraintLayout footer, ConstraintLayout banner, ConstraintLayout ctaContainer, ImageView icon, AdInfoLayout adInfo, RecyclerView recycler, ViewNativeAd nativeAd) {
		this.root = root;
		this.header = header;
		this.footer = footer;
		this.banner = banner;
		this.ctaContainer = ctaContainer;
		this.icon = icon;
		this.adInfo = adInfo;
		this.recycler = recycler;
		this.nativeAd = nativeAd;
	}

	@Override
	public final View getRoot() {
		return root;
	}

	public static MultiRecyclerAdBinding inflate(LayoutInflater inflater) {
		// Inflated without a parent or attachment; the caller adds getRoot() wherever it is shown.
		return bind(inflater.inflate(R.layout.multi_recycler_ad, null, false));
	}

	public static MultiRecyclerAdBinding bind(View rootView) {
		int id;
		// A break leaves id at the failed lookup. For example, if cta_container is absent, id is
		// R.id.cta_container and icon, ad_info, recycler and native_ad are not looked up.
		missingId: {
			id = R.id.header;
			// The four sections are all ConstraintLayouts; each cast throws if the layout declares
			// a different type under that ID.
			ConstraintLayout header = (ConstraintLayout) ViewLookup.findChildViewById(id, rootView);
			if (header == null) {
				break missingId;
			}
			id = R.id.footer;
			ConstraintLayout footer = (ConstraintLayout) ViewLookup.findChildViewById(id, rootView);
			if (footer == null) {
				break missingId;
			}
			id = R.id.banner;
			ConstraintLayout banner = (ConstraintLayout) ViewLookup.findChildViewById(id, rootView);
			if (banner == null) {
				break missingId;
			}
			id = R.id.cta_container;
			ConstraintLayout ctaContainer = (ConstraintLayout) ViewLookup.findChildViewById(id, rootView);
			if (ctaContainer == null) {
				break missingId;
			}
			id = R.id.icon;
			ImageView icon = (ImageView) ViewLookup.findChildViewById(id, rootView);
			if (icon == null) {
				break missingId;
			}
			id = R.id.ad_info;
			// Fetched as a plain View because it is wrapped below, not cast.
			View adInfoView = ViewLookup.findChildViewById(id, rootView);
			if (adInfoView == null) {
				break missingId;
			}
			// An exception thrown by this nested bind propagates as is and does not pass through
			// the missing-ID message below.
			AdInfoLayout adInfo = AdInfoLayout.bind(adInfoView);
			id = R.id.recycler;
			RecyclerView recycler = (RecyclerView) ViewLookup.findChildViewById(id, rootView);
			if (recycler == null) {
				break missingId;
			}
			id = R.id.native_ad;
			ViewNativeAd nativeAd = (ViewNativeAd) ViewLookup.findChildViewById(id, rootView);
			if (nativeAd == null) {
				break missingId;
			}
			// The arguments follow the lookup order, so a new child must be added to both the
			// lookups and the constructor.
			return new MultiRecyclerAdBinding((ConstraintLayout) rootView, header, footer, banner, ctaContainer, icon, adInfo, recycler, nativeAd);
		}
		// The resource name of the failing ID becomes part of the exception message.
		String missingName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingName));
	}
}
