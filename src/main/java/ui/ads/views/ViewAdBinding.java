/*
 * Typed holder for a layout whose only required child is a divider under a ConstraintLayout root.
 * inflate() creates the layout with no parent and binds it, and bind() throws a
 * NullPointerException naming the divider's resource if it is absent.
 */
package ui.ads.views;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.views.ViewLookup;
import fxc.dev.app.R;
import androidx.viewbinding.ViewBinding;

public final class ViewAdBinding implements ViewBinding {
	public final View divider;

	public final ConstraintLayout root;

	public ViewAdBinding(ConstraintLayout root, View divider) {
		this.root = root;
		this.divider = divider;
	}

	@Override
	public final View getRoot() {
		return root;
	}

	public static ViewAdBinding inflate(LayoutInflater inflater) {
		// Not attached anywhere; the caller adds getRoot() to a hierarchy.
		return bind(inflater.inflate(R.layout.view_ad, null, false));
	}

	public static ViewAdBinding bind(View rootView) {
		int id;
		missingId: {
			id = R.id.divider;
			// Kept as a plain View, so the cast cannot fail and only a missing divider reaches the
			// error below.
			View divider = (View) ViewLookup.findChildViewById(id, rootView);
			if (divider == null) {
				break missingId;
			}
			// The root cast throws ClassCastException if the layout's top view is not a
			// ConstraintLayout.
			return new ViewAdBinding((ConstraintLayout) rootView, divider);
		}
		String missingName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingName));
	}
}
