/*
 * Gives the remote's control screen typed access to its channel, volume, d-pad and OK buttons and
 * to two containers of brand controls. inflate creates control_fragment and passes it to bind.
 * bind looks up the eleven children by id and builds the binding only when all of them are found;
 * otherwise it throws, naming the first one that is missing.
 */
package ui.ads.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.views.ViewLookup;
import fxc.dev.app.R;

/**
 * Binding of control_fragment.xml: the d-pad, volume and channel keys of the remote.
 */
public final class ControlFragmentBinding implements ViewBinding {
	public final AppCompatButton btnChUp;

	public final AppCompatButton btnChDown;

	public final AppCompatButton btnVolUp;

	public final AppCompatButton btnVolDown;

	public final AppCompatButton btnUp;

	public final AppCompatButton btnDown;

	public final AppCompatButton btnLeft;

	public final AppCompatButton btnRight;

	public final AppCompatButton btnOk;

	/**
	 * These are containers rather than buttons, but bind requires them just like the keys, so the
	 * layout must always provide both.
	 */
	public final LinearLayout brandControlsFirst;

	public final LinearLayout brandControlsSecond;

	/**
	 * Taken from the view passed to bind, which is cast to LinearLayout.
	 */
	public final LinearLayout root;

	/**
	 * Public, so a binding can also be built from views a caller already holds. Note that root
	 * comes first here, unlike in the field order.
	 */
	public ControlFragmentBinding(LinearLayout root, AppCompatButton btnChUp, AppCompatButton btnChDown, AppCompatButton btnVolUp, AppCompatButton btnVolDown, AppCompatButton btnUp, AppCompatButton btnDown, AppCompatButton btnLeft, AppCompatButton btnRight, AppCompatButton btnOk, LinearLayout brandControlsFirst, LinearLayout brandControlsSecond) {
		this.root = root;
		this.btnChUp = btnChUp;
		this.btnChDown = btnChDown;
		this.btnVolUp = btnVolUp;
		this.btnVolDown = btnVolDown;
		this.btnUp = btnUp;
		this.btnDown = btnDown;
		this.btnLeft = btnLeft;
		this.btnRight = btnRight;
		this.btnOk = btnOk;
		this.brandControlsFirst = brandControlsFirst;
		this.brandControlsSecond = brandControlsSecond;
	}

	@Override
	public final View getRoot() {
		return root;
	}

	/**
	 * Inflates with no parent, so the root gets no layout params from a parent until it is added
	 * somewhere.
	 */
	public static ControlFragmentBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ControlFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Passing the parent with attach set to false lets the parent's layout params apply while
		// attachToParent alone decides attachment. A null parent with attachToParent true fails at
		// addView.
		View root = inflater.inflate(R.layout.control_fragment, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ControlFragmentBinding bind(View rootView) {
		int id;
		// A missing view breaks out of this block with id still set to the lookup that failed. For
		// example, if btn_left is absent, id holds R.id.btn_left and the throw below names it,
		// while btn_right, btn_ok and both containers are never looked up.
		missingId: {
			id = R.id.btn_ch_up;
			AppCompatButton btnChUp = (AppCompatButton) ViewLookup.findChildViewById(id, rootView);
			if (btnChUp == null) {
				break missingId;
			}
			id = R.id.btn_ch_down;
			AppCompatButton btnChDown = (AppCompatButton) ViewLookup.findChildViewById(id, rootView);
			if (btnChDown == null) {
				break missingId;
			}
			id = R.id.btn_vol_up;
			AppCompatButton btnVolUp = (AppCompatButton) ViewLookup.findChildViewById(id, rootView);
			if (btnVolUp == null) {
				break missingId;
			}
			id = R.id.btn_vol_down;
			AppCompatButton btnVolDown = (AppCompatButton) ViewLookup.findChildViewById(id, rootView);
			if (btnVolDown == null) {
				break missingId;
			}
			id = R.id.btn_up;
			AppCompatButton btnUp = (AppCompatButton) ViewLookup.findChildViewById(id, rootView);
			if (btnUp == null) {
				break missingId;
			}
			id = R.id.btn_down;
			AppCompatButton btnDown = (AppCompatButton) ViewLookup.findChildViewById(id, rootView);
			if (btnDown == null) {
				break missingId;
			}
			id = R.id.btn_left;
			AppCompatButton btnLeft = (AppCompatButton) ViewLookup.findChildViewById(id, rootView);
			if (btnLeft == null) {
				break missingId;
			}
			id = R.id.btn_right;
			AppCompatButton btnRight = (AppCompatButton) ViewLookup.findChildViewById(id, rootView);
			if (btnRight == null) {
				break missingId;
			}
			id = R.id.btn_ok;
			AppCompatButton btnOk = (AppCompatButton) ViewLookup.findChildViewById(id, rootView);
			if (btnOk == null) {
				break missingId;
			}
			id = R.id.brand_controls_first;
			LinearLayout brandControlsFirst = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
			if (brandControlsFirst == null) {
				break missingId;
			}
			id = R.id.brand_controls_second;
			LinearLayout brandControlsSecond = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
			if (brandControlsSecond == null) {
				break missingId;
			}
			return new ControlFragmentBinding((LinearLayout) rootView, btnChUp, btnChDown, btnVolUp, btnVolDown, btnUp, btnDown, btnLeft, btnRight, btnOk, brandControlsFirst, brandControlsSecond);
		}
		// Reached only after a break; the resource name makes the exception message readable.
		String missingName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingName));
	}
}
