/*
 * Gives the online cast screen typed access to its nine required children: the back and clear
 * icons, the address field, the links text, a progress bar, the home layout, the page and history
 * lists, and the WebView. inflate creates online_cast without a parent. bind checks every view in
 * field order and throws with the name of the first one missing. The root is cast to
 * ConstraintLayout.
 */
package ui.ads.views;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.views.ViewLookup;
import fxc.dev.app.R;

/**
 * Views of online_cast: back icon, address bar with its clear icon, found-videos button, page
 * progress, the start page (quick links and history) and the web view.
 */
public final class OnlineCastBinding implements ViewBinding {
	public final ConstraintLayout root;

	public final ImageView ivBack;

	public final EditText usageText;

	public final ImageView ivClear;

	public final TextView tvLinks;

	public final ProgressBar progressBar;

	public final LinearLayout homeLayout;

	public final RecyclerView rvPages;

	public final RecyclerView rvHistory;

	/**
	 * Looked up last, so a layout without it fails only after all eight earlier lookups have
	 * succeeded.
	 */
	public final WebView webView;

	public OnlineCastBinding(ConstraintLayout root, ImageView ivBack, EditText usageText, ImageView ivClear, TextView tvLinks, ProgressBar progressBar, LinearLayout homeLayout, RecyclerView rvPages, RecyclerView rvHistory, WebView webView) {
		this.root = root;
		this.ivBack = ivBack;
		this.usageText = usageText;
		this.ivClear = ivClear;
		this.tvLinks = tvLinks;
		this.progressBar = progressBar;
		this.homeLayout = homeLayout;
		this.rvPages = rvPages;
		this.rvHistory = rvHistory;
		this.webView = webView;
	}

	@Override
	public final View getRoot() {
		return root;
	}

	/**
	 * There is no overload that takes a parent: the root is inflated with a null parent, so it
	 * gets no layout params from one, and attaching it is left to the caller.
	 */
	public static OnlineCastBinding inflate(LayoutInflater inflater) {
		return bind(inflater.inflate(R.layout.online_cast, null, false));
	}

	public static OnlineCastBinding bind(View rootView) {
		int id;
		// id is set before each lookup and left in place by a break, so the throw below names the
		// first missing view. For example, with tv_links absent, id holds R.id.tv_links and the
		// five later views are never looked up.
		missingId: {
			id = R.id.iv_back;
			ImageView ivBack = (ImageView) ViewLookup.findChildViewById(id, rootView);
			if (ivBack == null) {
				break missingId;
			}
			id = R.id.usage_text;
			EditText usageText = (EditText) ViewLookup.findChildViewById(id, rootView);
			if (usageText == null) {
				break missingId;
			}
			id = R.id.iv_clear;
			ImageView ivClear = (ImageView) ViewLookup.findChildViewById(id, rootView);
			if (ivClear == null) {
				break missingId;
			}
			id = R.id.tv_links;
			TextView tvLinks = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (tvLinks == null) {
				break missingId;
			}
			id = R.id.progress_bar;
			ProgressBar progressBar = (ProgressBar) ViewLookup.findChildViewById(id, rootView);
			if (progressBar == null) {
				break missingId;
			}
			id = R.id.home_layout;
			LinearLayout homeLayout = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
			if (homeLayout == null) {
				break missingId;
			}
			id = R.id.rv_pages;
			RecyclerView rvPages = (RecyclerView) ViewLookup.findChildViewById(id, rootView);
			if (rvPages == null) {
				break missingId;
			}
			id = R.id.rv_history;
			RecyclerView rvHistory = (RecyclerView) ViewLookup.findChildViewById(id, rootView);
			if (rvHistory == null) {
				break missingId;
			}
			id = R.id.web_view;
			WebView webView = (WebView) ViewLookup.findChildViewById(id, rootView);
			if (webView == null) {
				break missingId;
			}
			// This cast requires the layout's root to be a ConstraintLayout; any other root type
			// throws ClassCastException here.
			return new OnlineCastBinding((ConstraintLayout) rootView, ivBack, usageText, ivClear, tvLinks, progressBar, homeLayout, rvPages, rvHistory, webView);
		}
		String missingName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingName));
	}
}
