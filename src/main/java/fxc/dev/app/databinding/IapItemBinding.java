/*
 * Typed references to one purchase option row: a selectable frame and its price text. inflate
 * builds the row for a given parent. bind finds both children or throws, naming the missing one.
 */
package fxc.dev.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.views.ViewLookup;

import fxc.dev.app.R;

/**
 * Views of iap_item.xml: one plan row of the paywall.
 */
public final class IapItemBinding implements ViewBinding {
	private final FrameLayout rootView;

	public final FrameLayout cstInAppSelect;

	public final TextView tvPrice;

	private IapItemBinding(FrameLayout rootView, FrameLayout cstInAppSelect, TextView tvPrice) {
		this.rootView = rootView;
		this.cstInAppSelect = cstInAppSelect;
		this.tvPrice = tvPrice;
	}

	@Override
	public FrameLayout getRoot() {
		return rootView;
	}

	/**
	 * The row is inflated against parent without attaching, so it gets parent's layout params.
	 * attachToParent true then adds it with addView, which needs a non-null parent.
	 */
	public static IapItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.iap_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static IapItemBinding bind(View rootView) {
		int id;
		missingId:
		{
			id = R.id.cst_in_app_select;
			FrameLayout cstInAppSelect = (FrameLayout) ViewLookup.findChildViewById(id, rootView);
			if (cstInAppSelect == null) break missingId;
			id = R.id.tv_price;
			TextView tvPrice = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (tvPrice == null) break missingId;
			return new IapItemBinding((FrameLayout) rootView, cstInAppSelect, tvPrice);
		}
		// Labels and local variables are separate namespaces in Java, so this local can share the
		// label's name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
