/*
 * View binding for the ad info strip. bind finds the state, store, progress bar, cancel and close
 * views under a ConstraintLayout root and wraps them; if any is absent, it throws an exception
 * that names the first id it couldn't find.
 */
package shared;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.views.ViewLookup;
import fxc.dev.app.R;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for ad_info_layout.xml, the strip included as ad_info by the local cast screens.
 */
public final class AdInfoLayout implements ViewBinding {
	public final ImageView cancel;

	public final ImageView close;

	public final ProgressBar progressBar;

	public final ConstraintLayout root;

	public final ImageView state;

	public final ImageView store;

	public AdInfoLayout(ConstraintLayout root, ImageView state, ImageView store, ProgressBar progressBar, ImageView cancel, ImageView close) {
		this.root = root;
		this.state = state;
		this.store = store;
		this.progressBar = progressBar;
		this.cancel = cancel;
		this.close = close;
	}

	@Override
	public final View getRoot() {
		// Returns the strip's own root, even when the strip is included inside a larger layout.
		return root;
	}

	public static AdInfoLayout bind(View rootView) {
		int id;
		// id is set before each lookup, so at a break it holds the missing view's id, which the
		// code after the block turns into a resource name.
		missingId: {
			id = R.id.state;
			ImageView state = (ImageView) ViewLookup.findChildViewById(id, rootView);
			if (state == null) {
				break missingId;
			}
			id = R.id.store;
			ImageView store = (ImageView) ViewLookup.findChildViewById(id, rootView);
			if (store == null) {
				break missingId;
			}
			id = R.id.progress_bar;
			ProgressBar progressBar = (ProgressBar) ViewLookup.findChildViewById(id, rootView);
			if (progressBar == null) {
				break missingId;
			}
			id = R.id.cancel;
			ImageView cancel = (ImageView) ViewLookup.findChildViewById(id, rootView);
			if (cancel == null) {
				break missingId;
			}
			id = R.id.close;
			ImageView close = (ImageView) ViewLookup.findChildViewById(id, rootView);
			if (close == null) {
				break missingId;
			}
			// rootView must be the strip's ConstraintLayout root; any other type makes this cast
			// throw ClassCastException.
			return new AdInfoLayout((ConstraintLayout) rootView, state, store, progressBar, cancel, close);
		}
		// getResourceName gives the name in package:type/entry form, e.g. ending in ":id/close",
		// and throws if the id has no resource.
		String missingName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingName));
	}
}
