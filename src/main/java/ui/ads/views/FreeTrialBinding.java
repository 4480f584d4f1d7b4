/*
 * Binds the free-trial offer layout. inflate creates free_trial, and bind collects its eight
 * required children: the close, restore and terms controls, the subscribe button, and four texts
 * for days left, period, price and trial days. The root is private and reached only through
 * getRoot, which returns it typed as LinearLayout.
 */
package ui.ads.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.views.ViewLookup;

import fxc.dev.app.R;

/**
 * Views of free_trial.xml: the trial offer texts and its buttons.
 */
public final class FreeTrialBinding implements ViewBinding {
	/**
	 * Private, unlike the other fields; getRoot is the only way to reach it and keeps the
	 * LinearLayout type.
	 */
	private final LinearLayout rootView;

	/**
	 * closeButton, restoreButton and termsButton are TextViews; only subscribeButton is a Button.
	 */
	public final TextView closeButton;

	public final TextView daysLeftText;

	public final TextView periodText;

	public final TextView priceText;

	public final TextView restoreButton;

	public final Button subscribeButton;

	public final TextView termsButton;

	public final TextView trialDaysText;

	/**
	 * Private, so instances come only from bind, which checks that every view is non-null before
	 * calling it.
	 */
	private FreeTrialBinding(LinearLayout rootView, TextView closeButton, TextView daysLeftText, TextView periodText,
			TextView priceText, TextView restoreButton, Button subscribeButton, TextView termsButton,
			TextView trialDaysText) {
		this.rootView = rootView;
		this.closeButton = closeButton;
		this.daysLeftText = daysLeftText;
		this.periodText = periodText;
		this.priceText = priceText;
		this.restoreButton = restoreButton;
		this.subscribeButton = subscribeButton;
		this.termsButton = termsButton;
		this.trialDaysText = trialDaysText;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	public static FreeTrialBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Attachment is handled separately so the inflater still uses the parent for layout params.
	 * Passing attachToParent true with a null parent fails at addView.
	 */
	public static FreeTrialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.free_trial, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static FreeTrialBinding bind(View rootView) {
		int id;
		// Ids are checked in field order, and the first null breaks out with id kept, so the
		// thrown message names that view. The label and the later local variable of the same name
		// live in separate Java namespaces, so they do not clash.
		missingId:
		{
			id = R.id.close_button;
			TextView closeButton = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (closeButton == null) break missingId;
			id = R.id.days_left_text;
			TextView daysLeftText = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (daysLeftText == null) break missingId;
			id = R.id.period_text;
			TextView periodText = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (periodText == null) break missingId;
			id = R.id.price_text;
			TextView priceText = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (priceText == null) break missingId;
			id = R.id.restore_button;
			TextView restoreButton = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (restoreButton == null) break missingId;
			id = R.id.subscribe_button;
			Button subscribeButton = (Button) ViewLookup.findChildViewById(id, rootView);
			if (subscribeButton == null) break missingId;
			id = R.id.terms_button;
			TextView termsButton = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (termsButton == null) break missingId;
			id = R.id.trial_days_text;
			TextView trialDaysText = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (trialDaysText == null) break missingId;
			return new FreeTrialBinding((LinearLayout) rootView, closeButton, daysLeftText, periodText, priceText,
					restoreButton, subscribeButton, termsButton, trialDaysText);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
