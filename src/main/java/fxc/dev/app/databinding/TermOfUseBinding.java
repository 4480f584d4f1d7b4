/*
 * Gives typed access to the terms page: a WebView and two text links under a ConstraintLayout. The
 * caller inflates the layout and passes its root to bind. bind returns the three views, or throws
 * a NullPointerException naming the first missing one.
 */
package fxc.dev.app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.views.ViewLookup;

import fxc.dev.app.R;

/**
 * Views of term_of_use.xml: the terms page and its two links.
 */
public final class TermOfUseBinding implements ViewBinding {
	private final ConstraintLayout rootView;

	public final WebView webView;

	public final TextView firstLink;

	public final TextView secondLink;

	private TermOfUseBinding(ConstraintLayout rootView, WebView webView, TextView firstLink, TextView secondLink) {
		this.rootView = rootView;
		this.webView = webView;
		this.firstLink = firstLink;
		this.secondLink = secondLink;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	public static TermOfUseBinding bind(View rootView) {
		// If web_view is missing, the break comes before either link is looked up. The message
		// then names web_view even when the links are missing as well.
		int id;
		missingId:
		{
			id = R.id.web_view;
			WebView webView = (WebView) ViewLookup.findChildViewById(id, rootView);
			if (webView == null) break missingId;
			id = R.id.first_link;
			TextView firstLink = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (firstLink == null) break missingId;
			id = R.id.second_link;
			TextView secondLink = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (secondLink == null) break missingId;
			return new TermOfUseBinding((ConstraintLayout) rootView, webView, firstLink, secondLink);
		}
		String missingName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingName));
	}
}
