/*
 * Shows a non-cancelable confirmation about a lost device connection, with all four texts taken
 * from string resources. Its positive button opens ScanDeviceActivity when PremiumManager reports
 * premium, and otherwise opens GuideActivity with a className extra. Its negative button only
 * closes the dialog.
 */
package fxc.dev.app.utils

import android.annotation.SuppressLint
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import fxc.dev.common.premium.PremiumManager
import fxc.dev.app.R
import fxc.dev.app.ui.guide.GuideActivity
import fxc.dev.app.ui.scandevice.ScanDeviceActivity
import fxc.dev.app.widgets.dialog.ConfirmDialog

object AppUtils {
    @SuppressLint("StringFormatInvalid")
    fun showDialogLostDeviceConnect(context: FragmentActivity) {
        val title = context.getString(R.string.lost_connect_title)
        val message = context.getString(R.string.lost_connect_message)
        val textPositive = context.getString(R.string.gotoConnect)
        val textNegative = context.getString(R.string.action_cancel)
        // The tag passed below is ignored, because ConfirmDialog.show always uses "dialogConfirm".
        ConfirmDialog().apply {
            this.title = title
            this.message = message
            this.positiveText = textPositive
            this.negativeText = textNegative
            // The premium state is read when the user taps, not when the dialog is built, so it
            // reflects the state at that moment.
            onPositiveAction = {
                val isConnected = PremiumManager.getInstance().isPremium()
                val intent = if(isConnected){
                    Intent(context, ScanDeviceActivity::class.java)
                } else {
                    Intent(context,GuideActivity::class.java).apply {
                        putExtra("className", "SCAN_DEVICE_ACTIVITY")
                    }
                }
                context.startActivity(intent)
            }
            // Left empty, so cancel just dismisses the dialog.
            onNegativeAction = {}
        }.show(context.supportFragmentManager, "dialogConfirm")
    }
}
