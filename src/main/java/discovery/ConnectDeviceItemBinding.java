/*
 * Ties a device row's layout to typed fields. Each inflate overload ends in the three-argument
 * one, which inflates connect_device_item and then calls bind. bind looks up the item layout,
 * state icon, name, IP and action icon in that order, and the first missing one makes it throw a
 * NullPointerException naming that id's resource.
 */
package discovery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import app.views.ViewLookup;
import fxc.dev.app.R;

/**
 * A row of the cast device list.
 */
public final class ConnectDeviceItemBinding implements ViewBinding {
	public final LinearLayout root;

	public final LinearLayout itemLayout;

	public final ImageView stateIcon;

	public final TextView deviceName;

	public final TextView deviceIp;

	public final ImageView actionIcon;

	public ConnectDeviceItemBinding(LinearLayout root, LinearLayout itemLayout, ImageView stateIcon, TextView deviceName, TextView deviceIp, ImageView actionIcon) {
		this.root = root;
		this.itemLayout = itemLayout;
		this.stateIcon = stateIcon;
		this.deviceName = deviceName;
		this.deviceIp = deviceIp;
		this.actionIcon = actionIcon;
	}

	@Override
	public final View getRoot() {
		return root;
	}

	public static ConnectDeviceItemBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * The parent supplies layout params for the row, which is still not attached.
	 */
	public static ConnectDeviceItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
		return inflate(inflater, parent, false);
	}

	public static ConnectDeviceItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Attach is always false here, and the row is added by hand only when asked, so
		// attachToParent set to true needs a non-null parent.
		View root = inflater.inflate(R.layout.connect_device_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ConnectDeviceItemBinding bind(View rootView) {
		int id;
		// id is reassigned before each lookup, so after a break it holds the id that was missing.
		missingId: {
			id = R.id.item_layout;
			LinearLayout itemLayout = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
			if (itemLayout == null) {
				break missingId;
			}
			id = R.id.state_icon;
			ImageView stateIcon = (ImageView) ViewLookup.findChildViewById(id, rootView);
			if (stateIcon == null) {
				break missingId;
			}
			id = R.id.device_name;
			TextView deviceName = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (deviceName == null) {
				break missingId;
			}
			id = R.id.device_ip;
			TextView deviceIp = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (deviceIp == null) {
				break missingId;
			}
			id = R.id.action_icon;
			ImageView actionIcon = (ImageView) ViewLookup.findChildViewById(id, rootView);
			if (actionIcon == null) {
				break missingId;
			}
			// The root itself must be a LinearLayout, or this cast throws.
			return new ConnectDeviceItemBinding((LinearLayout) rootView, itemLayout, stateIcon, deviceName, deviceIp, actionIcon);
		}
		String missingName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingName));
	}
}
