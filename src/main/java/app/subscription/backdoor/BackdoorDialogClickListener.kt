/*
 * Handles the OK button of the code-entry dialog. When the typed text equals a fixed numeric code,
 * it sets the code-unlock preference, refreshes the premium manager's purchase state and shows a
 * toast asking for a restart. Any other input does nothing.
 */
package app.subscription.backdoor

import android.content.DialogInterface
import android.widget.EditText
import android.widget.Toast
import fxc.dev.app.ui.subscription.SubscriptionActivity
import fxc.dev.common.premium.PremiumManager
import fxc.dev.common.premium.PremiumPrefs

class BackdoorDialogClickListener(
    private val codeInput: EditText,
    private val activity: SubscriptionActivity
) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (codeInput.text.toString() == "132778") {
            val premiumManager = PremiumManager.getPremiumManager()
            PremiumPrefs.isUnlockByCode = true
            // This runs after the preference is written, so isPremium() is read with the unlock
            // flag already set.
            premiumManager.hasPurchased.value = premiumManager.isPremium()
            Toast.makeText(
                activity, "Install backdoor success. Restart app to use", Toast.LENGTH_LONG
            ).show()
        }
    }
}
