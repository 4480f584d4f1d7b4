/*
 * Typed holder for the list ad layout with a badge and a divider. bind() looks up container, icon,
 * badge, recycler, title, divider and native_ad in that order under a ConstraintLayout root, and
 * returns them with the root. The first child not found ends the lookups, and a
 * NullPointerException names its resource. inflate() creates the layout with no parent and binds
 * it.
 */
package ui.ads.views;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import fxc.dev.fox_ads.nativeAd.view.ViewNativeAd;

import app.views.ViewLookup;
import fxc.dev.app.R;
import androidx.viewbinding.ViewBinding;

public final class RecyclerAdBinding implements ViewBinding {
	public final ConstraintLayout container;

	public final ImageView badge;

	/**
	 * Kept as a plain View, so the layout may use any view type for it.
	 */
	public final View divider;

	public final ImageView icon;

	public final ViewNativeAd nativeAd;

	public final ConstraintLayout root;

	public final RecyclerView recycler;

	public final TextView title;

	public RecyclerAdBinding(ConstraintLayout root, ConstraintLayout container, ImageView icon, ImageView badge, RecyclerView recycler, TextView title, View divider, ViewNativeAd nativeAd) {
		this.root = root;
		this.container = container;
		this.icon = icon;
		this.badge = badge;
		this.recycler = recycler;
		this.title = title;
		this.divider = divider;
		this.nativeAd = nativeAd;
	}

	@Override
	public final View getRoot() {
		return root;
	}

	public static RecyclerAdBinding inflate(LayoutInflater inflater) {
		// No parent is given, so the root is not attached; the caller adds getRoot() itself.
		return bind(inflater.inflate(R.layout.recycler_ad, null, false));
	}

	public static RecyclerAdBinding bind(View rootView) {
		int id;
		// id is set before every lookup. For example, with badge missing, the break leaves id at
		// R.id.badge and the message names it, while recycler and the later views are skipped.
		missingId: {
			id = R.id.container;
			// The container is a child ConstraintLayout distinct from the root, which is cast
			// separately in the return.
			ConstraintLayout container = (ConstraintLayout) ViewLookup.findChildViewById(id, rootView);
			if (container == null) {
				break missingId;
			}
			id = R.id.icon;
			ImageView icon = (ImageView) ViewLookup.findChildViewById(id, rootView);
			if (icon == null) {
				break missingId;
			}
			id = R.id.badge;
			ImageView badge = (ImageView) ViewLookup.findChildViewById(id, rootView);
			if (badge == null) {
				break missingId;
			}
			id = R.id.recycler;
			RecyclerView recycler = (RecyclerView) ViewLookup.findChildViewById(id, rootView);
			if (recycler == null) {
				break missingId;
			}
			id = R.id.title;
			TextView title = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (title == null) {
				break missingId;
			}
			id = R.id.divider;
			// The cast to View cannot fail, so only absence causes an error for the divider.
			View divider = (View) ViewLookup.findChildViewById(id, rootView);
			if (divider == null) {
				break missingId;
			}
			id = R.id.native_ad;
			ViewNativeAd nativeAd = (ViewNativeAd) ViewLookup.findChildViewById(id, rootView);
			if (nativeAd == null) {
				break missingId;
			}
			// All seven children were found. The constructor's argument order matches the lookup
			// order.
			return new RecyclerAdBinding((ConstraintLayout) rootView, container, icon, badge, recycler, title, divider, nativeAd);
		}
		// The failing ID is turned back into its resource name for the message.
		String missingName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingName));
	}
}
