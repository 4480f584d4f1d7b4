/*
 * Runs one of several unrelated small tasks, picked by kind, with target and payload cast to the
 * types that kind expects. A mismatched pair fails with ClassCastException when the task runs. The
 * tasks cover dismissing loading dialogs, preparing a thread and running a wrapped task,
 * completing futures, pushing tracker state into constraint checks, notifying billing and
 * messaging listeners, starting TV connections and forcing a report upload.
 */
package app.ads

import android.os.Process
import android.os.StrictMode
import androidx.appcompat.widget.z1_2
import androidx.work.impl.utils.futures.SettableFuture
import work.ConstraintTrackingWorker
import app.async.PendingResult
import app.cancellation.CancellationMarker
import app.compat.CompatActivity
import app.concurrency.DelegatingFuture
import app.concurrency.PriorityThreadFactory
import app.controllers.ConstraintCheck
import app.foreground.ForegroundInfoRunnable
import app.futures.ResolvableFuture
import app.helpers.IteratorSupport
import app.listing.ListConsumer
import app.concurrency.LogTree
import app.reports.ReportUploadQueue
import app.runtime.DeliveryContext
import app.runtime.DeliveryRuntime
import app.trackers.StateTracker
import app.work.RetryResult
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.DeviceService
import com.tallatix.android.fcm.FcmServiceProvider
import com.google.android.datatransport.Priority
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import fxc.dev.app.domain.model.firestick.FireConnectionManager
import fxc.dev.app.domain.model.firestick.FireDevice
import fxc.dev.app.ui.base.BaseActivity
import fxc.dev.app.ui.connectdevice.ConnectDeviceActivity
import fxc.dev.fox_billing.manager.BillingManager
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

class TaskRunnable(
    val target: Any,
    val kind: Int,
    val payload: Any,
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val holder = target as AdsHolder
                val activity = payload as BaseActivity<*, *>
                val dialog = holder.loadingDialog
                // Dismissing a dialog after its activity is destroyed can fail in the window
                // manager, so the dialog is closed only while it is showing and the activity is
                // still alive.
                if (dialog != null && dialog.isShowing && !activity.isDestroyed) {
                    holder.loadingDialog!!.dismiss()
                }
            }
            1 -> {
                val holder = target as AdsHolder
                val activity = payload as CompatActivity
                val dialog = holder.loadingDialog
                if (dialog != null && dialog.isShowing && !activity.isDestroyed) {
                    holder.loadingDialog!!.dismiss()
                }
            }
            2 -> {
                val factory = target as PriorityThreadFactory
                // Both the priority and the StrictMode policy apply to the calling thread, so they
                // are set on this thread before the wrapped payload runs on it; a null policy
                // leaves the thread's current policy in place.
                Process.setThreadPriority(factory.priority)
                val policy = factory.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                (payload as Runnable).run()
            }
            3 -> {
                val callable = target as Callable<*>
                val future: ResolvableFuture = (payload as LogTree).future as DelegatingFuture
                // Any Exception from the callable completes the future exceptionally instead of
                // escaping run; an Error is not caught.
                try {
                    future.set(callable.call())
                } catch (e: Exception) {
                    future.setException(e)
                }
            }
            4 -> {
                val tracker = payload as StateTracker
                for (check in target as List<ConstraintCheck>) {
                    // The state is read again for each check rather than once, so a check later in
                    // the list can see a newer value; an empty list does nothing.
                    val state = tracker.currentState
                    check.currentValue = state
                    check.updateCallback(check.callback, state)
                }
            }
            5 -> {
                val runnable = target as ForegroundInfoRunnable
                val foregroundFuture = payload as SettableFuture<Any?>
                if (runnable.future.value !is CancellationMarker) {
                    // setFuture makes foregroundFuture complete with whatever
                    // worker.foregroundInfoAsync produces, rather than with a value copied now.
                    foregroundFuture.setFuture(runnable.worker.foregroundInfoAsync)
                } else {
                    foregroundFuture.cancel(true)
                }
            }
            6 -> {
                val billingManager = target as BillingManager
                // With no registered listeners, this task finishes without effect.
                val iterator = billingManager.productListeners.iterator()
                // any registered product listener is rejected
                if (iterator.hasNext()) {
                    throw IteratorSupport.unexpectedElement(iterator)
                }
            }
            7 -> (target as com.google.firebase.crashlytics.internal.common.a_2).c(payload as String, false)
            8 -> {
                val worker = target as ConstraintTrackingWorker
                val innerFuture = payload as PendingResult
                // Checking areConstraintsUnmet and completing the future under one lock keeps the
                // flag from changing between the two steps for any code that also holds
                // worker.lock.
                synchronized(worker.lock) {
                    if (worker.areConstraintsUnmet) {
                        worker.future.set(RetryResult())
                    } else {
                        worker.future.setFuture(innerFuture)
                    }
                }
            }
            9 -> {
                val holder = target as z1_2
                (holder.a as ListConsumer).accept(holder.c as String, payload as List<*>)
            }
            10 -> {
                val provider = target as FcmServiceProvider
                val message = payload as String
                // Listeners run in list order on this thread, and one that throws stops the rest
                // from receiving the message.
                for (listener in provider.listeners as ArrayList<(String) -> Unit>) {
                    listener.invoke(message)
                }
            }
            11 -> {
                val tvName = target as String
                val ipAdd = payload as String
                val instance = FireConnectionManager.getInstance()
                // The shared instance gets the name and address first, so createConnection runs
                // with this device set.
                instance.configDeviceInfo(FireDevice(tvName, ipAdd))
                instance.createConnection()
            }
            12 -> {
                val activity = target as ConnectDeviceActivity
                val device = payload as ConnectableDevice
                val manager = activity.lgConnectManager
                manager.connectableTV = device
                // registerListener runs before connect, and the pairing type is chosen before
                // connect is called, so both are in place when the connection starts.
                manager.registerListener()
                val connectableTV = manager.connectableTV
                if (connectableTV != null) {
                    connectableTV.setPairingType(DeviceService.PairingType.PIN_CODE)
                    connectableTV.connect()
                }
            }
            13 -> {
                val queue = target as ReportUploadQueue
                try {
                    val transport = queue.transport
                    val context = (transport.context as DeliveryContext).withPriority(Priority.HIGHEST)
                    DeliveryRuntime.getInstance().uploader.logAndUpdateState(context, 1)
                } catch (e: Exception) {
                    // upload failures are ignored; the latch is released regardless
                }
                (payload as CountDownLatch).countDown()
            }
            else -> LevelPlayNativeAd.e(target as LevelPlayNativeAd, payload as IronSourceError)
        }
    }
}
