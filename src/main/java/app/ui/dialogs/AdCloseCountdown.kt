package app.ui.dialogs

import android.os.CountDownTimer
import android.view.View
import fxc.dev.app.widgets.dialog.DialogNativeFull

/**
 * Runs 3000 ms total with a tick every 1000 ms.
 */
class AdCloseCountdown(val context: DialogNativeFull) : CountDownTimer(3000, 1000) {


    override fun onTick(millisUntilFinished: Long) {
        // Cập nhật TextView với số giây còn lại
        context.binding.loadingText.text = (millisUntilFinished / 1000).toString()
    }

    override fun onFinish() {
        // Khi đếm ngược xong, ẩn TextView và hiển thị icon
        context.binding.closeButton.visibility = View.VISIBLE
        context.binding.loadingText.visibility = View.GONE
    }
}
