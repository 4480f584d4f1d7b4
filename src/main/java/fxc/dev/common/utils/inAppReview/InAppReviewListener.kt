/*
 * Turns a finished review-info request into the Play in-app review flow on the given activity; a
 * successful flow sets the reviewed flag in app preferences, a failed request is only logged and a
 * failed flow is ignored.
 */
package fxc.dev.common.utils.inAppReview

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import fxc.dev.app.ui.main.MainActivity
import fxc.dev.app.utils.AppPref
import logging.LoggerHolder

class InAppReviewListener(
    private val reviewManager: ReviewManager,
    private val activity: MainActivity,
    private val resultHandler: () -> Unit
) :
    OnCompleteListener<ReviewInfo> {
    override fun onComplete(request: Task<ReviewInfo>) {
        if (request.isSuccessful) {
            // getResult is read only after isSuccessful, because the Tasks API throws when it is
            // called on a failed task.
            val reviewInfo: ReviewInfo = request.getResult() as ReviewInfo
            val flow: Task<Void?> = reviewManager.launchReviewFlow(activity, reviewInfo)
            flow.addOnSuccessListener {
                LoggerHolder.logger.log()
                AppPref.hadReviewed = true
            }.addOnFailureListener { }
        } else {
            LoggerHolder.logger.log()
        }
    }
}
