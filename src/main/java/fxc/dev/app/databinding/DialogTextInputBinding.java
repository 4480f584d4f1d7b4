/*
 * Binds the text input dialog's views on a view tree the caller already inflated, casting each
 * found child to its expected type. bind checks the title, message, input and both buttons in that
 * order. A binding exists only when all five were found.
 */
package fxc.dev.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.views.ViewLookup;

import fxc.dev.app.R;

/**
 * Views of dialog_text_input.xml: a title, a message, one text field and two buttons.
 */
public final class DialogTextInputBinding implements ViewBinding {
	/**
	 * Cast from the view given to bind. A root that is not a ConstraintLayout makes bind fail with
	 * ClassCastException, not with the missing-view error.
	 */
	private final ConstraintLayout rootView;

	public final TextView titleView;

	public final TextView messageView;

	public final EditText inputView;

	public final TextView positiveButton;

	public final TextView negativeButton;

	private DialogTextInputBinding(ConstraintLayout rootView, TextView titleView, TextView messageView, EditText inputView, TextView positiveButton, TextView negativeButton) {
		this.rootView = rootView;
		this.titleView = titleView;
		this.messageView = messageView;
		this.inputView = inputView;
		this.positiveButton = positiveButton;
		this.negativeButton = negativeButton;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	public static DialogTextInputBinding bind(View rootView) {
		int id;
		// A break skips the constructor call. Because id is updated before every lookup, the
		// message always names the view whose lookup returned null, never a later one.
		missingId:
		{
			id = R.id.title_view;
			TextView titleView = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (titleView == null) break missingId;
			id = R.id.message_view;
			TextView messageView = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (messageView == null) break missingId;
			id = R.id.input_view;
			EditText inputView = (EditText) ViewLookup.findChildViewById(id, rootView);
			if (inputView == null) break missingId;
			id = R.id.positive_button;
			TextView positiveButton = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (positiveButton == null) break missingId;
			id = R.id.negative_button;
			TextView negativeButton = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (negativeButton == null) break missingId;
			return new DialogTextInputBinding((ConstraintLayout) rootView, titleView, messageView, inputView, positiveButton, negativeButton);
		}
		String missingName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingName));
	}
}
