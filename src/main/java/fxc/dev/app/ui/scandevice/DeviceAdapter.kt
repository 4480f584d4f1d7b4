/*
 * Shows discovered cast devices as rows and marks the one whose IP address matches
 * CastDeviceManager's connected device with connected and disconnect icons, and every other row
 * with idle and connect icons. Taps go to the caller with the device and its current position.
 */
package fxc.dev.app.ui.scandevice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cast.CastDeviceManager
import com.connectsdk.device.ConnectableDevice
import app.ui.media.MediaDiffCallback
import discovery.ConnectDeviceItemBinding
import extensions.setOnSafeClickListener
import fxc.dev.app.R

class DeviceAdapter(
    private val onItemClick: (ConnectableDevice, Int) -> Unit
) : ListAdapter<ConnectableDevice, DeviceAdapter.VH>(MediaDiffCallback(6)) {

    /**
     * Set only while binding a row that matches the connected device, so it holds the last such
     * row's position; it starts at NO_POSITION.
     */
    var selectedIndex = RecyclerView.NO_POSITION

    inner class VH(val binding: ConnectDeviceItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(
            ConnectDeviceItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        val binding = holder.binding

        binding.deviceName.text = item.friendlyName
        binding.deviceIp.text = item.ipAddress
        val connectedDevice = CastDeviceManager.connectedDevice

        /**
         * The match is by IP address, not by object identity.
         */
        val isSelected = connectedDevice?.ipAddress == item.ipAddress

        if (isSelected) {
            binding.stateIcon.setImageResource(R.drawable.ic_device_connected)
            binding.actionIcon.setImageResource(R.drawable.ic_device_disconnect)
            // propagate to adapter state
            selectedIndex = holder.adapterPosition
        } else {
            binding.stateIcon.setImageResource(R.drawable.ic_device_idle)
            binding.actionIcon.setImageResource(R.drawable.ic_device_connect)
        }

        binding.itemLayout.setOnSafeClickListener {
            // The position is read at tap time rather than captured at bind time, so it reflects
            // moves since binding; it can be NO_POSITION if the row was removed.
            onItemClick(item, holder.adapterPosition)
        }
    }
}
