/*
 * Typed holder for the pager ad layout. bind() looks up ad_container, icon, title and pager in
 * that order under a ConstraintLayout root and returns them with the root. The first lookup that
 * returns null stops the sequence, and a NullPointerException names that view's resource; the
 * remaining views are never checked. inflate() creates the layout with no parent and binds it.
 */
package ui.ads.views;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.views.ViewLookup;
import fxc.dev.app.R;
import androidx.viewbinding.ViewBinding;

public final class ViewPagerAdBinding implements ViewBinding {
	public final ConstraintLayout adContainer;

	public final ImageView icon;

	public final ViewPager2 pager;

	public final ConstraintLayout root;

	public final TextView title;

	public ViewPagerAdBinding(ConstraintLayout root, ConstraintLayout adContainer, ImageView icon, TextView title, ViewPager2 pager) {
		this.root = root;
		this.adContainer = adContainer;
		this.icon = icon;
		this.title = title;
		this.pager = pager;
	}

	@Override
	public final View getRoot() {
		return root;
	}

	public static ViewPagerAdBinding inflate(LayoutInflater inflater) {
		// Inflated with no parent and not attached; the caller places getRoot() itself.
		return bind(inflater.inflate(R.layout.view_pager_ad, null, false));
	}

	public static ViewPagerAdBinding bind(View rootView) {
		int id;
		// After a break, id holds the failed lookup. For example, if title is missing, id is
		// R.id.title and pager is never looked up.
		missingId: {
			id = R.id.ad_container;
			// ad_container is a child ConstraintLayout, separate from the root cast in the return.
			ConstraintLayout adContainer = (ConstraintLayout) ViewLookup.findChildViewById(id, rootView);
			if (adContainer == null) {
				break missingId;
			}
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
			id = R.id.pager;
			ViewPager2 pager = (ViewPager2) ViewLookup.findChildViewById(id, rootView);
			if (pager == null) {
				break missingId;
			}
			// All four views were found; the root is cast to ConstraintLayout and kept as root.
			return new ViewPagerAdBinding((ConstraintLayout) rootView, adContainer, icon, title, pager);
		}
		// The resource name of the missing view's ID is placed in the exception message.
		String missingName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingName));
	}
}
