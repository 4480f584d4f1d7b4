/*
 * Typed references to the views of the manual connect dialog: two text inputs, a brand spinner and
 * two buttons, under a LinearLayout root. inflate builds the layout and hands its root to bind.
 * bind looks up the five children in order and builds the binding only when all of them are there.
 */
package fxc.dev.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.views.ViewLookup;

import fxc.dev.app.R;

/**
 * Views of dialog_manual_connect.xml: address, name, brand and the two buttons.
 */
public final class DialogManualConnectBinding implements ViewBinding {
	/**
	 * The view passed to bind must be a LinearLayout, because it is cast to one when the binding
	 * is built.
	 */
	private final LinearLayout rootView;

	public final EditText ipAddressInput;

	public final EditText nameInput;

	public final Spinner brandSpinner;

	public final TextView connectButton;

	public final TextView cancelButton;

	private DialogManualConnectBinding(LinearLayout rootView, EditText ipAddressInput, EditText nameInput, Spinner brandSpinner, TextView connectButton, TextView cancelButton) {
		this.rootView = rootView;
		this.ipAddressInput = ipAddressInput;
		this.nameInput = nameInput;
		this.brandSpinner = brandSpinner;
		this.connectButton = connectButton;
		this.cancelButton = cancelButton;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	/**
	 * With attachToParent true, parent must not be null. The inflater is always passed false and
	 * the root is added afterwards. This way the root is attached at most once, and the result is
	 * the root itself rather than parent.
	 */
	public static DialogManualConnectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.dialog_manual_connect, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static DialogManualConnectBinding bind(View rootView) {
		int id;
		// A missing child jumps past the return to the throw, with id left at that child. For
		// example, a layout lacking brand_spinner yields a message with brand_spinner's name,
		// after both text inputs were found.
		missingId:
		{
			id = R.id.ip_address_input;
			EditText ipAddressInput = (EditText) ViewLookup.findChildViewById(id, rootView);
			if (ipAddressInput == null) break missingId;
			id = R.id.name_input;
			EditText nameInput = (EditText) ViewLookup.findChildViewById(id, rootView);
			if (nameInput == null) break missingId;
			id = R.id.brand_spinner;
			Spinner brandSpinner = (Spinner) ViewLookup.findChildViewById(id, rootView);
			if (brandSpinner == null) break missingId;
			id = R.id.connect_button;
			TextView connectButton = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (connectButton == null) break missingId;
			id = R.id.cancel_button;
			TextView cancelButton = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (cancelButton == null) break missingId;
			return new DialogManualConnectBinding((LinearLayout) rootView, ipAddressInput, nameInput, brandSpinner, connectButton, cancelButton);
		}
		String missingName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingName));
	}
}
