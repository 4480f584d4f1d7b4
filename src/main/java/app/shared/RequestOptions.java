package app.shared;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.views.ViewLookup;

import fxc.dev.app.R;

/**
 * Views of dialog_reinstall.xml, the dialog that asks the user to reinstall the app.
 */
public final class RequestOptions implements ViewBinding {
	private final ConstraintLayout rootView;

	public final TextView tvConfirm;

	// The WhisperLink connection options' role: the option's name (key) and a route the caller picked.
	public Object key;
	public Object route;

	// CardView's delegate role (PlayerBridge.updateCardPadding): the card and its rounded background.
	public Object cardView;
	public Object background;

	// The shadow takes the card's padding, so content starts inside it.
	public void setShadowPadding(int left, int top, int right, int bottom) {
		((View) cardView).setPadding(left, top, right, bottom);
	}

	private RequestOptions(ConstraintLayout rootView, TextView tvConfirm) {
		this.rootView = rootView;
		this.tvConfirm = tvConfirm;
	}

	// The EditText role CallbackAdapter(EditText) builds; nothing reads its views, so none are kept.
	public RequestOptions(EditText editText) {
		this(null, null);
	}

	// The analytics connector listener role analytics.EventForwarder sends to: message 2 carries the
	// forwarded names, 3 one event. Nothing in the app registers this role, so it only logs them.
	public void send(int id, Bundle extras) {
		Log.d("AnalyticsConnector", "message " + id + ": " + extras);
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	public static RequestOptions inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.dialog_reinstall, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static RequestOptions bind(View rootView) {
		int id;
		missingId:
		{
			id = R.id.tv_confirm;
			TextView tvConfirm = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (tvConfirm == null) break missingId;
			return new RequestOptions((ConstraintLayout) rootView, tvConfirm);
		}
		String missingName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingName));
	}
}
