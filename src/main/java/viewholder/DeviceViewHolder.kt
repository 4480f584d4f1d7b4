package viewholder

import androidx.recyclerview.widget.RecyclerView
import discovery.ConnectDeviceItemBinding
import fxc.dev.app.ui.connectdevice.adapter.ConnectDeviceAdapter

/**
 * A row of the connect list; the adapter fills binding in onBindViewHolder.
 */
class DeviceViewHolder(val adapter: ConnectDeviceAdapter, val binding: ConnectDeviceItemBinding) :
    RecyclerView.ViewHolder(binding.root)
