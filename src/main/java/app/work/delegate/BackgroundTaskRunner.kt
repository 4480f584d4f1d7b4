/*
 * Runs one of several unrelated jobs chosen by taskType, each casting payload to the type it
 * needs. Type 0 completes a constraint-tracking worker: it reads the target class name, builds
 * that worker, loads the stored WorkSpec and checks its constraints. It then either starts the
 * delegate or settles the outer future with Failure or Retry. Type 1 flushes a snapshot of changed
 * keys to a metadata store, and type 2 replaces an activity's dialog with a full-screen loading
 * one. Type 3 moves a list selection to the first row, and any other type hands the payload to
 * LevelPlayNativeAd.
 */
package app.work.delegate

import android.graphics.drawable.ColorDrawable
import androidx.appcompat.widget.z1_2
import androidx.work.impl.constraints.WorkConstraintsTracker
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import app.ui.dialogs.FullScreenDialog
import fxc.dev.app.R
import fxc.dev.app.ui.base.BaseActivity
import fxc.dev.app.ui.connectdevice.ConnectDeviceActivity
import metadata.KeysMap
import metadata.MetadataStore
import tasks.OneTimeEvent
import usermeta.KeysMapWriter
import work.ConstraintTrackingWorker
import androidx.work.ListenableWorker.Result.Failure as FailureResult
import androidx.work.Logger
import androidx.work.ListenableWorker.Result.Retry as RetryResult
import androidx.work.impl.WorkManagerImpl
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * If the payload does not match the type expected for taskType, run throws ClassCastException at
 * the cast.
 */
class BackgroundTaskRunner(payload: Any, taskType: Int) : Runnable {

    val payload: Any = payload
    val taskType: Int = taskType

    override fun run() {
        when (taskType) {
            0 -> {
                val constraintTrackingWorker = payload as ConstraintTrackingWorker
                // A cancelled outer future needs no result, so no delegate is created.
                if (constraintTrackingWorker.future.isCancelled) {
                    return
                }
                val className =
                    constraintTrackingWorker.getInputData()
                        .getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                val logger = Logger.get()
                if (className == null || className.isEmpty()) {
                    logger.warning(WorkerTags.TAG, "No worker to delegate to.")
                    constraintTrackingWorker.future.set(FailureResult())
                    return
                }
                // The delegate is built with this worker's own parameters, so it shares the same
                // id and input data.
                constraintTrackingWorker.delegate = constraintTrackingWorker.getWorkerFactory().createWorkerWithDefaultFallback(
                    constraintTrackingWorker.getApplicationContext(),
                    className,
                    constraintTrackingWorker.workerParameters
                )
                if (constraintTrackingWorker.delegate == null) {
                    logger.error(WorkerTags.TAG, "No worker to delegate to.")
                    constraintTrackingWorker.future.set(FailureResult())
                    return
                }
                val workManagerImpl =
                    WorkManagerImpl.getInstance(constraintTrackingWorker.getApplicationContext())
                val workSpecDao = workManagerImpl.workDatabase.workSpecDao()
                // The worker's id is the key of its WorkSpec row; without that row there are no
                // constraints to check, so the work fails.
                val uuid = constraintTrackingWorker.getId().toString()
                val workSpec = workSpecDao.getWorkSpec(uuid)
                if (workSpec == null) {
                    constraintTrackingWorker.future.set(FailureResult())
                    return
                }
                val trackers = workManagerImpl.trackers
                val workConstraintsTrackerImpl = WorkConstraintsTracker(trackers)
                // A new tracker over the app-wide trackers checks the spec's constraints against
                // their current state. If any constraint is unmet, the outer future gets Retry and
                // the delegate is never started.
                if (!workConstraintsTrackerImpl.areAllConstraintsMet(workSpec)) {
                    logger.error(
                        WorkerTags.TAG,
                        "Constraints not met for delegate " + className + ". Requesting retry."
                    )
                    constraintTrackingWorker.future.set(RetryResult())
                    return
                }
                logger.error(WorkerTags.TAG, "Constraints met for delegate $className")
                try {
                    // When the delegate's future completes, a OneTimeEvent listener runs on the
                    // worker's background executor.
                    val future = constraintTrackingWorker.delegate!!.startWork()
                    future.addListener(
                        OneTimeEvent(
                            constraintTrackingWorker,
                            8,
                            future
                        ),
                        constraintTrackingWorker.getBackgroundExecutor()
                    )
                } catch (error: Throwable) {
                    val tag = WorkerTags.TAG
                    val message = "Delegated worker $className threw exception in startWork."
                    logger.debug(tag, message, error)
                    // If startWork throws, the constraints flag is read while holding the worker's
                    // lock. If the constraints have dropped in the meantime the work is retried;
                    // otherwise it fails.
                    synchronized(constraintTrackingWorker.lock) {
                        if (constraintTrackingWorker.areConstraintsUnmet) {
                            logger.error(tag, "Constraints were unmet, Retrying.")
                            constraintTrackingWorker.future.set(RetryResult())
                        } else {
                            constraintTrackingWorker.future.set(FailureResult())
                        }
                    }
                }
            }

            1 -> {
                val writer = payload as KeysMapWriter
                (writer.pendingRun as AtomicReference<Any?>).set(null)
                var map: Map<String, String>? = null
                synchronized(writer) {
                    val atomicMarkableReference = writer.markedKeys as AtomicMarkableReference<*>
                    // Keys are copied only while the mark is set, and the mark is then cleared on
                    // the same reference, so a second run with no change in between writes
                    // nothing. For example, a marked map {a=1} is written once, and the next run
                    // leaves map null.
                    if (atomicMarkableReference.isMarked) {
                        val keysMap = (atomicMarkableReference.reference as KeysMap)
                        synchronized(keysMap) {
                            // The copy is taken under the KeysMap's lock and wrapped read-only, so
                            // the later write uses a fixed snapshot even if the keys change
                            // afterwards.
                            map = Collections.unmodifiableMap(HashMap(keysMap.keys))
                        }
                        val atomicMarkableReference2 = writer.markedKeys as AtomicMarkableReference<Any?>
                        atomicMarkableReference2.set(atomicMarkableReference2.reference, false)
                    }
                }
                // The write runs after both locks are released, so neither the writer nor the
                // KeysMap is held during the store call.
                if (map != null) {
                    val owner = writer.owner as z1_2
                    (owner.a as MetadataStore).writeKeys(owner.c as String, map, writer.initialized)
                }
            }

            2 -> { // show a non-cancelable full-screen loading dialog
                val activity = payload as BaseActivity<*, *>
                try {
                    val alertDialog = activity.dialog
                    if (alertDialog != null && alertDialog.isShowing()) {
                        activity.dialog!!.dismiss()
                    }
                    val fullScreenDialog = FullScreenDialog(activity, 0)
                    fullScreenDialog.setContentView(R.layout.dialog_full_mask_loading)
                    val window = fullScreenDialog.getWindow()
                    if (window != null) {
                        // -1 is MATCH_PARENT for both sides, and the 0 color below is fully
                        // transparent, so the layout covers the whole window over a clear
                        // background.
                        window.setLayout(-1, -1)
                    }
                    val window2 = fullScreenDialog.getWindow()
                    if (window2 != null) {
                        window2.setBackgroundDrawable(ColorDrawable(0))
                    }
                    fullScreenDialog.setCanceledOnTouchOutside(false)
                    // With both cancel options off, neither back nor an outside touch closes the
                    // dialog; it stays open until code dismisses it through activity.dialog.
                    fullScreenDialog.setCancelable(false)
                    // The dialog is stored before show, and any exception resets the field to
                    // null, so it never points at a dialog that did not open.
                    activity.dialog = fullScreenDialog
                    fullScreenDialog.show()
                } catch (e: Exception) {
                    activity.dialog = null
                    e.printStackTrace()
                }
            }

            3 -> { // move the adapter's selection to the first item
                val activity = payload as ConnectDeviceActivity
                val connectDeviceAdapter = activity.getConnectDeviceAdapter()
                val selected = connectDeviceAdapter.selectedPosition
                // -1 means nothing is selected. Otherwise the old row is also redrawn: with
                // selection 3, rows 3 and 0 are both notified, and the position is already 0 by
                // the time the adapter rebinds them.
                if (selected != -1) {
                    connectDeviceAdapter.notifyItemChanged(selected)
                }
                connectDeviceAdapter.notifyItemChanged(0)
                connectDeviceAdapter.selectedPosition = 0
            }

            else -> { // LevelPlayNativeAd
                // Every taskType other than 0 to 3, negatives included, ends up here and needs a
                // LevelPlayNativeAd payload.
                LevelPlayNativeAd.c(payload as LevelPlayNativeAd)
            }
        }
    }
}
