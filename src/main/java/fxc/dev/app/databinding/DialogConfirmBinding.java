/*
 * Holds typed references to the views of the confirm dialog layout, so callers need no lookups by
 * id. inflate builds the view tree and passes its root to bind. bind looks up each required child
 * in turn and either returns a binding holding all of them or throws, naming the first one
 * missing.
 */
package fxc.dev.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.views.ViewLookup;

import fxc.dev.app.R;

/**
 * Views of dialog_confirm.xml: the confirm dialog of BaseActivity.showConfirmDialog.
 */
public final class DialogConfirmBinding implements ViewBinding {
	/**
	 * bind casts the view it is given to ConstraintLayout, so a layout with any other root type
	 * fails with ClassCastException.
	 */
	private final ConstraintLayout rootView;

	public final TextView txScriptsBackup;

	public final ImageView imgSubsBanner;

	public final TextView txCancel;

	public final TextView txConfirm;

	private DialogConfirmBinding(ConstraintLayout rootView, TextView txScriptsBackup, ImageView imgSubsBanner, TextView txCancel, TextView txConfirm) {
		this.rootView = rootView;
		this.txScriptsBackup = txScriptsBackup;
		this.imgSubsBanner = imgSubsBanner;
		this.txCancel = txCancel;
		this.txConfirm = txConfirm;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * parent may be null only when attachToParent is false, since attaching calls parent.addView.
	 * The inflater is always told not to attach, so the method returns the inflated root rather
	 * than parent.
	 */
	public static DialogConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static DialogConfirmBinding bind(View rootView) {
		int id;
		// id is set before each lookup, so a break leaves it naming the first missing view. For
		// example, if tx_cancel is absent, the message carries tx_cancel's resource name.
		missingId:
		{
			id = R.id.tx_scripts_backup;
			TextView txScriptsBackup = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (txScriptsBackup == null) break missingId;
			id = R.id.img_subs_banner;
			ImageView imgSubsBanner = (ImageView) ViewLookup.findChildViewById(id, rootView);
			if (imgSubsBanner == null) break missingId;
			id = R.id.tx_cancel;
			TextView txCancel = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (txCancel == null) break missingId;
			id = R.id.tx_confirm;
			TextView txConfirm = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (txConfirm == null) break missingId;
			return new DialogConfirmBinding((ConstraintLayout) rootView, txScriptsBackup, imgSubsBanner, txCancel, txConfirm);
		}
		String missingName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingName));
	}
}
