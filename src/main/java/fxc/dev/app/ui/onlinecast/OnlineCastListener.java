package fxc.dev.app.ui.onlinecast;

import cast.CastMediaListener;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Listener for media casting results and web page load progress.
 *
 * Each callback launches its handling coroutine in the activity's lifecycle scope.
 *
 * @see OnlineCastActivity
 */
public final class OnlineCastListener implements CastMediaListener {

    public final OnlineCastActivity activity;

    /**
     * Constructor for OnlineCastListener.
     *
     * @param activity The OnlineCastActivity instance that this listener will interact with.
     */
    public OnlineCastListener(OnlineCastActivity activity) {
        this.activity = activity;
    }

    /**
     * Handles the error event from the cast service.
     */
    @Override
    public void onError() {
        // Error and success differ only in which coroutine is launched, and no result flag is
        // posted from this listener.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnlineCastActivity$castMediaListener$1$onError$1(activity, null));
    }

    /**
     * Handles the success event from the cast service.
     */
    @Override
    public void onSuccess() {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnlineCastActivity$castMediaListener$1$onSuccess$1(activity, null));
    }

    /**
     * Called when the page load progress of the web view changes.
     */
    public void onProgressChanged(int newProgress) {
        // newProgress is passed into the coroutine, so each launch handles the value it was called
        // with.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnlineCastActivity$setupWebView$1$webChromeClientListener$1$onProgressChanged$1(newProgress, activity, null));
    }
}
