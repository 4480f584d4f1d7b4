/*
 * Ties the connect screen's layout to typed fields. bind looks up the back button, the manual
 * connect button and the device list in that order. The first id not found stops it, and bind
 * throws a NullPointerException with that id's resource name instead of returning a binding with a
 * null view.
 */
package fxc.dev.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.views.ViewLookup;

import fxc.dev.app.R;

/**
 * Views of activity_connect_device.xml: back, manual connect and the TV list.
 */
public final class ActivityConnectDeviceBinding implements ViewBinding {
	private final LinearLayout rootView;

	public final TextView btnBack;

	public final TextView btnManualConnect;

	public final RecyclerView recyclerDevices;

	private ActivityConnectDeviceBinding(LinearLayout rootView, TextView btnBack, TextView btnManualConnect, RecyclerView recyclerDevices) {
		this.rootView = rootView;
		this.btnBack = btnBack;
		this.btnManualConnect = btnManualConnect;
		this.recyclerDevices = recyclerDevices;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	public static ActivityConnectDeviceBinding inflate(LayoutInflater inflater) {
		// Inflated with no parent and not attached, so the caller must place the root somewhere
		// itself.
		return bind(inflater.inflate(R.layout.activity_connect_device, null, false));
	}

	public static ActivityConnectDeviceBinding bind(View rootView) {
		int id;
		missingId:
		{
			id = R.id.btn_back;
			TextView btnBack = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (btnBack == null) break missingId;
			id = R.id.btn_manual_connect;
			TextView btnManualConnect = (TextView) ViewLookup.findChildViewById(id, rootView);
			if (btnManualConnect == null) break missingId;
			id = R.id.recycler_devices;
			RecyclerView recyclerDevices = (RecyclerView) ViewLookup.findChildViewById(id, rootView);
			if (recyclerDevices == null) break missingId;
			// A root other than LinearLayout fails this cast.
			return new ActivityConnectDeviceBinding((LinearLayout) rootView, btnBack, btnManualConnect, recyclerDevices);
		}
		String missingName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingName));
	}
}
