/*
 * Typed holder for the material-button ad layout. bind() requires twelve children under a
 * ConstraintLayout root, looked up in a fixed order from primary_button to pager, and returns them
 * with the root. The first lookup that returns null ends the search; id still holds that child's
 * ID, and a NullPointerException names its resource. Children after the missing one are never
 * checked. inflate() takes a parent for layout params and adds the root to it only when asked.
 */
package ui.ads.views;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import fxc.dev.fox_ads.nativeAd.view.ViewNativeAd;

import app.views.ViewLookup;
import fxc.dev.app.R;
import androidx.viewbinding.ViewBinding;

public final class MaterialButtonAdBinding implements ViewBinding {
	/**
	 * The action buttons are numbered as in the layout; the card lookup falls between buttons 6
	 * and 7 in bind().
	 */
	public final MaterialButton actionButton4;

	public final MaterialButton actionButton5;

	public final MaterialButton actionButton6;

	public final MaterialButton actionButton7;

	public final MaterialButton actionButton8;

	public final MaterialCardView card;

	public final ViewNativeAd nativeAd;

	public final ConstraintLayout root;

	public final MaterialButton secondaryButton;

	public final ViewPager2 pager;

	public final MaterialButton primaryButton;

	public final TextView title;

	public final MaterialButton tertiaryButton;

	public MaterialButtonAdBinding(ConstraintLayout root, MaterialButton primaryButton, MaterialButton secondaryButton, MaterialButton tertiaryButton, MaterialButton actionButton4, MaterialButton actionButton5, MaterialButton actionButton6, MaterialCardView card, MaterialButton actionButton7, MaterialButton actionButton8, TextView title, ViewNativeAd nativeAd, ViewPager2 pager) {
		this.root = root;
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
		this.tertiaryButton = tertiaryButton;
		this.actionButton4 = actionButton4;
		this.actionButton5 = actionButton5;
		this.actionButton6 = actionButton6;
		this.card = card;
		this.actionButton7 = actionButton7;
		this.actionButton8 = actionButton8;
		this.title = title;
		this.nativeAd = nativeAd;
		this.pager = pager;
	}

	@Override
	public final View getRoot() {
		return root;
	}

	public static MaterialButtonAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// The inflater is always told not to attach, so the view passed to bind is the layout's
		// root and not the parent.
		View root = inflater.inflate(R.layout.material_button_ad, parent, false);
		if (attachToParent) {
			// parent must be non-null when attachToParent is true, or this call throws
			// NullPointerException.
			parent.addView(root);
		}
		return bind(root);
	}

	public static MaterialButtonAdBinding bind(View rootView) {
		int id;
		// Each break carries the current id out of the block. For example, if action_button5 is
		// missing, id equals R.id.action_button5, and card and the later views are never looked
		// up.
		missingId: {
			id = R.id.primary_button;
			// A wrong view type under any of these IDs throws ClassCastException instead of the
			// missing-view error.
			MaterialButton primaryButton = (MaterialButton) ViewLookup.findChildViewById(id, rootView);
			if (primaryButton == null) {
				break missingId;
			}
			id = R.id.secondary_button;
			MaterialButton secondaryButton = (MaterialButton) ViewLookup.findChildViewById(id, rootView);
			if (secondaryButton == null) {
				break missingId;
			}
			id = R.id.tertiary_button;
			MaterialButton tertiaryButton = (MaterialButton) ViewLookup.findChildViewById(id, rootView);
			if (tertiaryButton == null) {
				break missingId;
			}
			id = R.id.action_button4;
			MaterialButton actionButton4 = (MaterialButton) ViewLookup.findChildViewById(id, rootView);
			if (actionButton4 == null) {
				break missingId;
			}
			id = R.id.action_button5;
			MaterialButton actionButton5 = (MaterialButton) ViewLookup.findChildViewById(id, rootView);
			if (actionButton5 == null) {
				break missingId;
			}
			id = R.id.action_button6;
			MaterialButton actionButton6 = (MaterialButton) ViewLookup.findChildViewById(id, rootView);
			if (actionButton6 == null) {
				break missingId;
			}
			// The card is a MaterialCardView, not a button, even though it is looked up between
			// the action buttons.
			id = R.id.card;
			MaterialCardView card = (MaterialCardView) ViewLookup.findChildViewById(id, rootView);
			if (card == null) {
				break missingId;
			}
			id = R.id.action_button7;
			MaterialButton actionButton7 = (MaterialButton) ViewLookup.findChildViewById(id, rootView);
			if (actionButton7 == null) {
				break missingId;
			}
			id = R.id.action_button8;
			MaterialButton actionButton8 = (MaterialButton) ViewLookup.findChildViewById(id, rootView);
			if (actionButton8 == null) {
				break missingId;
			}
			id = R.id.title;
			TextView title = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (title == null) {
				break missingId;
			}
			id = R.id.native_ad;
			ViewNativeAd nativeAd = (ViewNativeAd) ViewLookup.findChildViewById(id, rootView);
			if (nativeAd == null) {
				break missingId;
			}
			// Last required lookup; a missing pager is reported only after all eleven earlier
			// views were found.
			id = R.id.pager;
			ViewPager2 pager = (ViewPager2) ViewLookup.findChildViewById(id, rootView);
			if (pager == null) {
				break missingId;
			}
			// The constructor's argument order follows the lookup order, not the field order, so
			// changes must keep the two in step.
			return new MaterialButtonAdBinding((ConstraintLayout) rootView, primaryButton, secondaryButton, tertiaryButton, actionButton4, actionButton5, actionButton6, card, actionButton7, actionButton8, title, nativeAd, pager);
		}
		// getResourceName turns the failing ID into its package:type/name form for the message.
		String missingName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingName));
	}
}
