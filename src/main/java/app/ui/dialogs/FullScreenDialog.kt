/*
 * Dialog that becomes a full-screen, non-cancellable overlay only when action is 1. In that case
 * it uses the loading theme, a transparent window and the welcome-ad layout. It shows its close
 * button one second after onCreate, and that button dismisses it through ClickListener action 4.
 * For any other action it is a plain Dialog with theme 0 and no content set here.
 */
package app.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import app.ui.listeners2.ClickListener
import fxc.dev.app.R

class FullScreenDialog(context: Context, val action : Int) : Dialog(context, if (action == 1) R.style.AppTheme_Dialog_Loading else 0) {

    init {
        if (action == 1) {
            setContentView(R.layout.activity_full_ads_wellcome)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (action == 1) {
            super.onCreate(savedInstanceState)
            val imageButton = findViewById<ImageButton>(R.id.close_button)
            // Posting to the main looper means the button appears about 1000 ms after onCreate, on
            // the UI thread.
            Handler(Looper.getMainLooper()).postDelayed({ imageButton.visibility = View.VISIBLE }, 1000)
            imageButton.setOnClickListener(ClickListener(this, 4))
        } else {
            super.onCreate(savedInstanceState)
        }
    }
}
