/*
 * Holds the views of the item_recent layout so a row reaches them without repeated lookups. The
 * inflate overloads build the layout and pass its root to bind, which finds each required child by
 * id and throws if any is absent; bind also casts the root to LinearLayout.
 */
package itembinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import app.views.ViewLookup;
import fxc.dev.app.R;

/**
 * A row of the recently cast media.
 */
public final class ItemRecentBinding implements ViewBinding {
	public final LinearLayout root;

	public final CardView placeholder;

	public final ImageView thumbnail;

	public final TextView name;

	public final TextView date;

	public ItemRecentBinding(LinearLayout root, CardView placeholder, ImageView thumbnail, TextView name, TextView date) {
		this.root = root;
		this.placeholder = placeholder;
		this.thumbnail = thumbnail;
		this.name = name;
		this.date = date;
	}

	@Override
	public final View getRoot() {
		return root;
	}

	public static ItemRecentBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ItemRecentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
		return inflate(inflater, parent, false);
	}

	public static ItemRecentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Inflated unattached and added by hand so bind always gets the row's own root; attaching
		// inside inflate would return the parent instead.
		View root = inflater.inflate(R.layout.item_recent, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ItemRecentBinding bind(View rootView) {
		int id;
		// Lookups run in field order; id keeps the one being searched when the block breaks, so
		// the error names the first missing view.
		missingId: {
			id = R.id.placeholder;
			CardView placeholder = (CardView) ViewLookup.findChildViewById(id, rootView);
			if (placeholder == null) {
				break missingId;
			}
			id = R.id.thumbnail;
			ImageView thumbnail = (ImageView) ViewLookup.findChildViewById(id, rootView);
			if (thumbnail == null) {
				break missingId;
			}
			id = R.id.name;
			TextView name = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (name == null) {
				break missingId;
			}
			id = R.id.date;
			TextView date = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (date == null) {
				break missingId;
			}
			return new ItemRecentBinding((LinearLayout) rootView, placeholder, thumbnail, name, date);
		}
		// If placeholder, thumbnail and name exist but date does not, id is still R.id.date and
		// its resource name ends the message.
		String missingName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingName));
	}
}
