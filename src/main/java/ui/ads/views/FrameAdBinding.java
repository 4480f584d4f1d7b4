/*
 * Typed holder for the frame ad layout, whose root is a FrameLayout kept as topFrame and returned
 * by getRoot(). bind() requires a bottom_frame FrameLayout and a title TextView under the root,
 * checks them in that order and throws a NullPointerException naming the first one missing.
 * inflate() creates the layout without a parent and binds it.
 */
package ui.ads.views;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.views.ViewLookup;
import fxc.dev.app.R;
import androidx.viewbinding.ViewBinding;

public final class FrameAdBinding implements ViewBinding {
	public final FrameLayout bottomFrame;

	/**
	 * The root view itself, not a child found by ID.
	 */
	public final FrameLayout topFrame;

	public final TextView title;

	public FrameAdBinding(FrameLayout topFrame, FrameLayout bottomFrame, TextView title) {
		this.topFrame = topFrame;
		this.bottomFrame = bottomFrame;
		this.title = title;
	}

	@Override
	public final View getRoot() {
		return topFrame;
	}

	public static FrameAdBinding inflate(LayoutInflater inflater) {
		return bind(inflater.inflate(R.layout.frame_ad, null, false));
	}

	public static FrameAdBinding bind(View rootView) {
		int id;
		// If bottom_frame is missing, title is never looked up and the message names bottom_frame.
		missingId: {
			id = R.id.bottom_frame;
			FrameLayout bottomFrame = (FrameLayout) ViewLookup.findChildViewById(id, rootView);
			if (bottomFrame == null) {
				break missingId;
			}
			id = R.id.title;
			TextView title = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (title == null) {
				break missingId;
			}
			// The root must be a FrameLayout here, or the cast throws ClassCastException.
			return new FrameAdBinding((FrameLayout) rootView, bottomFrame, title);
		}
		String missingName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingName));
	}
}
