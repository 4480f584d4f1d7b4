/*
 * Handles the two buttons of ManualConnectDialog. Action 0 checks the typed IP address and name,
 * and if both pass it builds a GeneralDevice with the chosen brand, hands it to onConnect and
 * closes the dialog. Any other action only closes it. A failed check shows a toast and leaves the
 * dialog open for correction.
 */
package app.ui.dialogs

import android.view.View
import android.widget.Toast
import fxc.dev.app.R
import fxc.dev.app.domain.model.device.GeneralDevice

class ManualConnectClickListener(private val context : ManualConnectDialog, private val action :Int) : View.OnClickListener {
    override fun onClick(v: View?) {

        when(action) {
            0 -> {
                val ipAddress = context.binding.ipAddressInput.text.toString()
                val friendlyName = context.binding.nameInput.text.toString()
                if (ipAddress.isEmpty() || friendlyName.isEmpty()) {
                    context.run {
                        Toast.makeText(requireContext(), getString(R.string.err_please_enter_all_fields), Toast.LENGTH_SHORT).show()
                    }
                } else if (!ipAddress.contains(Regex("^((0|1\\d?\\d?|2[0-4]?\\d?|25[0-5]?|[3-9]\\d?)\\.){3}(0|1\\d?\\d?|2[0-4]?\\d?|25[0-5]?|[3-9]\\d?)$"))) {
                    context.run {
                        Toast.makeText(requireContext(), getString(R.string.err_please_enter_valid_ip), Toast.LENGTH_SHORT).show()
                    }
                } else {



                    // selectedBrandIndex starts at 0, so VIZIO is used unless the spinner
                    // selection changes it.
                    val generalDevice = GeneralDevice(context.binding.ipAddressInput.text.toString(), context.binding.nameInput.text.toString(), context.brands[context.selectedBrandIndex])


                    context.run {   onConnect?.invoke(generalDevice)
                        dismiss()}

                }
            }

            else -> context.run {
                dismiss()
            }
        }

    }
}
