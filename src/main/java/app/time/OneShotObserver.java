/*
 * Observer that forwards a change to the wrapped observer only while delivered is true, and clears
 * the flag whenever it does. Each time the flag is set to true, exactly one value gets through.
 */
package app.time;

import androidx.lifecycle.Observer;

import app.livedata.ObserverFunctionWrapper;

public final class OneShotObserver implements Observer {
    public boolean delivered;
    public final ObserverFunctionWrapper observer;

    public OneShotObserver(ObserverFunctionWrapper observer) {
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object obj) {
        if (this.delivered) {
            this.delivered = false;
            this.observer.onChanged(obj);
        }
    }
}
