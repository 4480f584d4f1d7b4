/*
 * Gives the number pad typed access to its ten digit buttons, its red, green, yellow and blue
 * buttons, and a container for extra keys. inflate creates number_fragment and passes it to bind.
 * bind looks up the fifteen children in order and builds the binding only if every one exists;
 * otherwise it throws, naming the first one missing. The root is cast to LinearLayout.
 */
package ui.ads.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.views.ViewLookup;
import fxc.dev.app.R;

/**
 * Binding of number_fragment.xml: the digit keys and the colour keys of the remote.
 */
public final class NumberFragmentBinding implements ViewBinding {
	/**
	 * buttonNum0 to buttonNum9 hold the keys for digits 0 to 9 and are filled by the first ten
	 * lookups in bind.
	 */
	public final Button buttonNum0;

	public final Button buttonNum1;

	public final Button buttonNum2;

	public final Button buttonNum3;

	public final Button buttonNum4;

	public final Button buttonNum5;

	public final Button buttonNum6;

	public final Button buttonNum7;

	public final Button buttonNum8;

	public final Button buttonNum9;

	/**
	 * The four colour keys, looked up after the digits.
	 */
	public final Button buttonRed;

	public final Button buttonGreen;

	public final Button buttonYellow;

	public final Button buttonBlue;

	/**
	 * A container rather than a key, yet bind requires it just like the buttons, so the layout
	 * must always include it.
	 */
	public final LinearLayout layoutExtraKeys;

	/**
	 * Taken from the view given to bind and cast to LinearLayout; a layout with another root type
	 * throws ClassCastException there.
	 */
	public final LinearLayout root;

	/**
	 * root comes first here, even though it is declared last among the fields.
	 */
	public NumberFragmentBinding(LinearLayout root, Button buttonNum0, Button buttonNum1, Button buttonNum2, Button buttonNum3, Button buttonNum4, Button buttonNum5, Button buttonNum6, Button buttonNum7, Button buttonNum8, Button buttonNum9, Button buttonRed, Button buttonGreen, Button buttonYellow, Button buttonBlue, LinearLayout layoutExtraKeys) {
		this.root = root;
		this.buttonNum0 = buttonNum0;
		this.buttonNum1 = buttonNum1;
		this.buttonNum2 = buttonNum2;
		this.buttonNum3 = buttonNum3;
		this.buttonNum4 = buttonNum4;
		this.buttonNum5 = buttonNum5;
		this.buttonNum6 = buttonNum6;
		this.buttonNum7 = buttonNum7;
		this.buttonNum8 = buttonNum8;
		this.buttonNum9 = buttonNum9;
		this.buttonRed = buttonRed;
		this.buttonGreen = buttonGreen;
		this.buttonYellow = buttonYellow;
		this.buttonBlue = buttonBlue;
		this.layoutExtraKeys = layoutExtraKeys;
	}

	@Override
	public final View getRoot() {
		return root;
	}

	/**
	 * No parent is given, so no layout params from a parent apply to the root.
	 */
	public static NumberFragmentBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static NumberFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// The parent is consulted here only for layout params; attaching is left to the addView
		// below, which needs a non-null parent.
		View root = inflater.inflate(R.layout.number_fragment, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static NumberFragmentBinding bind(View rootView) {
		int id;
		// Every step sets id before its lookup, so a break leaves id at the view that failed. For
		// example, with button_num3 absent, buttons 0 to 2 are found, id holds R.id.button_num3,
		// and the colour keys are never looked up.
		missingId: {
			id = R.id.button_num0;
			Button buttonNum0 = (Button) ViewLookup.findChildViewById(id, rootView);
			if (buttonNum0 == null) {
				break missingId;
			}
			id = R.id.button_num1;
			Button buttonNum1 = (Button) ViewLookup.findChildViewById(id, rootView);
			if (buttonNum1 == null) {
				break missingId;
			}
			id = R.id.button_num2;
			Button buttonNum2 = (Button) ViewLookup.findChildViewById(id, rootView);
			if (buttonNum2 == null) {
				break missingId;
			}
			id = R.id.button_num3;
			Button buttonNum3 = (Button) ViewLookup.findChildViewById(id, rootView);
			if (buttonNum3 == null) {
				break missingId;
			}
			id = R.id.button_num4;
			Button buttonNum4 = (Button) ViewLookup.findChildViewById(id, rootView);
			if (buttonNum4 == null) {
				break missingId;
			}
			id = R.id.button_num5;
			Button buttonNum5 = (Button) ViewLookup.findChildViewById(id, rootView);
			if (buttonNum5 == null) {
				break missingId;
			}
			id = R.id.button_num6;
			Button buttonNum6 = (Button) ViewLookup.findChildViewById(id, rootView);
			if (buttonNum6 == null) {
				break missingId;
			}
			id = R.id.button_num7;
			Button buttonNum7 = (Button) ViewLookup.findChildViewById(id, rootView);
			if (buttonNum7 == null) {
				break missingId;
			}
			id = R.id.button_num8;
			Button buttonNum8 = (Button) ViewLookup.findChildViewById(id, rootView);
			if (buttonNum8 == null) {
				break missingId;
			}
			id = R.id.button_num9;
			Button buttonNum9 = (Button) ViewLookup.findChildViewById(id, rootView);
			if (buttonNum9 == null) {
				break missingId;
			}
			id = R.id.button_red;
			Button buttonRed = (Button) ViewLookup.findChildViewById(id, rootView);
			if (buttonRed == null) {
				break missingId;
			}
			id = R.id.button_green;
			Button buttonGreen = (Button) ViewLookup.findChildViewById(id, rootView);
			if (buttonGreen == null) {
				break missingId;
			}
			id = R.id.button_yellow;
			Button buttonYellow = (Button) ViewLookup.findChildViewById(id, rootView);
			if (buttonYellow == null) {
				break missingId;
			}
			id = R.id.button_blue;
			Button buttonBlue = (Button) ViewLookup.findChildViewById(id, rootView);
			if (buttonBlue == null) {
				break missingId;
			}
			id = R.id.layout_extra_keys;
			LinearLayout layoutExtraKeys = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
			if (layoutExtraKeys == null) {
				break missingId;
			}
			return new NumberFragmentBinding((LinearLayout) rootView, buttonNum0, buttonNum1, buttonNum2, buttonNum3, buttonNum4, buttonNum5, buttonNum6, buttonNum7, buttonNum8, buttonNum9, buttonRed, buttonGreen, buttonYellow, buttonBlue, layoutExtraKeys);
		}
		// Reached only after a break; getResourceName turns the id into its resource name for the
		// message.
		String missingName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingName));
	}
}
