/*
 * View binding for the slide layout. Each inflate overload inflates the layout and hands the root
 * to bind, which finds the card, image, selected marker and click area and wraps them with the
 * root FrameLayout. A missing child stops binding with an exception that names it.
 */
package photobinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import app.views.ViewLookup;
import fxc.dev.app.R;

/**
 * A thumbnail of the slideshow strip; selected marks the slide on the TV.
 */
public final class SlideBinding implements ViewBinding {
	public final FrameLayout root;

	public final CardView card;

	public final ImageView image;

	public final View selected;

	public final View clickArea;

	public SlideBinding(FrameLayout root, CardView card, ImageView image, View selected, View clickArea) {
		this.root = root;
		this.card = card;
		this.image = image;
		this.selected = selected;
		this.clickArea = clickArea;
	}

	@Override
	public final View getRoot() {
		return root;
	}

	public static SlideBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static SlideBinding inflate(LayoutInflater inflater, ViewGroup parent) {
		return inflate(inflater, parent, false);
	}

	public static SlideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// The root is always inflated without attaching, so inflate returns the slide's own root.
		// It is added to parent afterwards only on request, and that request needs a non-null
		// parent.
		View root = inflater.inflate(R.layout.slide, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static SlideBinding bind(View rootView) {
		int id;
		// Each lookup stores its id before searching, so a break leaves id on the first view not
		// found. The code after the block turns that id into a resource name for the message.
		missingId: {
			id = R.id.card;
			CardView card = (CardView) ViewLookup.findChildViewById(id, rootView);
			if (card == null) {
				break missingId;
			}
			id = R.id.image;
			ImageView image = (ImageView) ViewLookup.findChildViewById(id, rootView);
			if (image == null) {
				break missingId;
			}
			id = R.id.selected;
			View selected = (View) ViewLookup.findChildViewById(id, rootView);
			if (selected == null) {
				break missingId;
			}
			id = R.id.click_area;
			View clickArea = (View) ViewLookup.findChildViewById(id, rootView);
			if (clickArea == null) {
				break missingId;
			}
			// The slide layout's root must be a FrameLayout; any other root type makes this cast
			// throw ClassCastException.
			return new SlideBinding((FrameLayout) rootView, card, image, selected, clickArea);
		}
		String missingName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingName));
	}
}
