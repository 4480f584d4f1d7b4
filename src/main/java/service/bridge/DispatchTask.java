/*
 * Runs one of several fixed actions picked by the kind code given at construction, so a single
 * Runnable type can be posted for different jobs. Kind 6 loads emoji support inside a tracing
 * section, and kind 7 stops the platform manager. Kind 11 finishes the WhisperLink controller
 * setup and then wakes threads waiting on the adapter lock.
 */
package service.bridge;

import android.util.Log;

import com.google.android.gms.internal.measurement.N1_2;

import connection.AppUtils;
import platform.PlatformManager;
import app.transport.BaseProcessor;
import androidx.tracing.Trace;
import android.os.Build;
import wpadapter.ConnectionProcessor;
import wpadapter.ServiceProcessor;
import wpadapter.WpControllerAdapter;

import java.util.EventObject;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch taken in run; being final, a task repeats the same action if it is run
     * again.
     */
    public final int kind;

    public DispatchTask(final EventObject eventObject, final int kind) {
        this.kind = kind;
    }

    public DispatchTask(final int kind) {
        this.kind = kind;
    }

    private final void emptyStepA() {
    }

    private final void emptyStepB() {
    }

    private final void emptyStepC() {
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                throw null;
            case 1:
                throw null;
            case 2:
                throw null;
            case 3: {
                com.samsung.multiscreen.b_2.h = false;
                return;
            }
            case 4:
                throw null;
            case 5:
                throw null;
            // beginSection must be matched by endSection on the same thread, so the catch ends the
            // section before rethrowing and a failed load does not leave it open.
            case 6: {
                try {
                    final int mode = Build.VERSION.SDK_INT;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // Loading is skipped when no EmojiCompat configuration exists.
                    if (androidx.emoji2.text.EmojiCompat.isConfigured()) {
                        androidx.emoji2.text.EmojiCompat.get().load();
                    }
                } catch (Throwable e) {
                    final int mode = Build.VERSION.SDK_INT;
                    Trace.endSection();
                    throw e;
                }
                Trace.endSection();
                return;
            }
            case 7: {
                PlatformManager.getInstance().stop();
                return;
            }
            // Kinds 8 to 10 do nothing.
            case 8:
            case 9:
            case 10:
                break;
            case 11: {
                try {
                    Log.i("WPControllerAdapter", "WhisperLinkPlatform connected");
                    final String processorName = WpControllerAdapter.processorName;
                    final ConnectionProcessor connectionProcessor = new ConnectionProcessor();
                    // The name goes into a static field shared by every ConnectionProcessor, not
                    // into this instance alone.
                    ConnectionProcessor.name = processorName;
                    WpControllerAdapter.controller = AppUtils.createController(new BaseProcessor[]{connectionProcessor, new ServiceProcessor()});
                    Log.i("WPControllerAdapter", "WhisperLinkPlatform connected - start callback handler");
                    WpControllerAdapter.controller.start();
                    Log.i("WPControllerAdapter", "WhisperLinkPlatform connected - init registrarListener");
                    WpControllerAdapter.initRegistrarListener();
                    // The flag is set and notifyAll called only after the controller has started
                    // and the registrar listener is set up, so waiting threads wake to a ready
                    // controller. Holding the lock also stops a waiter from missing the signal
                    // between its check and its wait.
                    final Object lock = WpControllerAdapter.lock;
                    synchronized (lock) {
                        Log.i("WPControllerAdapter", "WhisperLinkPlatform connected - synchronized enter");
                        WpControllerAdapter.connected = true;
                        lock.notifyAll();
                        Log.i("WPControllerAdapter", "WhisperLinkPlatform connected - synchronized exit");
                    }
                }
                catch (Exception ex) {
                    Log.e("WPControllerAdapter", "Exception: ", ex);
                }
                break;
            }
            // Any kind outside 0 to 11 only increments the static counter.
            default: {
                N1_2.i.incrementAndGet();
                return;
            }
        }
    }
}
