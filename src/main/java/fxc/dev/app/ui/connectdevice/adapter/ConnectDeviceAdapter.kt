/*
 * Shows discovered devices in a RecyclerView through ListAdapter, whose DiffUtil callback matches
 * rows by IP and rebinds them when equals differs. Binding sets the name and IP, and picks the
 * icons by whether the row's IP equals the cast manager's connected device. Clicks go back through
 * the constructor callback.
 */
package fxc.dev.app.ui.connectdevice.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cast.CastDeviceManager
import discovery.ConnectDeviceItemBinding
import extensions.setOnSafeClickListener
import fxc.dev.app.R
import fxc.dev.app.domain.model.device.GeneralDevice
import viewholder.DeviceViewHolder

class ConnectDeviceAdapter(
    private val onDeviceClick: (GeneralDevice) -> Unit,
) : ListAdapter<GeneralDevice, DeviceViewHolder>(object : DiffUtil.ItemCallback<GeneralDevice>() {
    /**
     * Rows are matched by IP, so two devices sharing an ipAdd count as the same row.
     */
    override fun areItemsTheSame(oldItem: GeneralDevice, newItem: GeneralDevice): Boolean {
        return oldItem.ipAdd == newItem.ipAdd
    }

    override fun areContentsTheSame(oldItem: GeneralDevice, newItem: GeneralDevice): Boolean {
        // Uses GeneralDevice.equals to decide whether a matched row must be rebound.
        return oldItem == newItem
    }
}) {
    // Only a connected row's bind updates this value; the else branch leaves it as it was.
    var selectedPosition = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        return DeviceViewHolder(
            this,
            ConnectDeviceItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        )
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val device = getItem(position)
        holder.binding.deviceName.text = device.deviceName
        holder.binding.deviceIp.text = device.ipAdd


        // Check if the current device is the connected one and update the position
        val connectedDevice = CastDeviceManager.connectedDevice
        // When nothing is connected, the left side is null, so a row counts as connected only if
        // its own ipAdd is also null.
        val isConnected = connectedDevice?.ipAddress == device.ipAdd
        val selectedIcon:ImageView = holder.binding.actionIcon
        val defaultIcon:ImageView = holder.binding.stateIcon
        if (isConnected) {
            defaultIcon.setImageResource(R.drawable.ic_selected_filled)
            selectedIcon.setImageResource(R.drawable.connected_selected_icon)
            selectedPosition = holder.adapterPosition
        }else{
            defaultIcon.setImageResource(R.drawable.ic_select_devise)
            selectedIcon.setImageResource(R.drawable.connected_select_icon)
        }
        // The listener is set again on every bind, so it captures the device now at this position.
        holder.binding.root.setOnSafeClickListener {
            onDeviceClick.invoke(device)
        }
    }
}
