package app.subscription.backdoor

import android.content.DialogInterface
import android.widget.EditText
import android.widget.Toast
import app.core.ConnectionManager
import fxc.dev.app.ui.subscription.SubscriptionActivity
import fxc.dev.common.premium.PremiumPrefs

class BackdoorDialogClickListener(
    private val codeInput: EditText,
    private val activity: SubscriptionActivity
) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (codeInput.text.toString() == "132778") {
            val premiumManager = ConnectionManager.getPremiumManager()
            PremiumPrefs.unlockedByCode = true
            premiumManager.premiumState.post(premiumManager.isPremium())
            Toast.makeText(
                activity, "Install backdoor success. Restart app to use", Toast.LENGTH_LONG
            ).show()
        }
    }
}
