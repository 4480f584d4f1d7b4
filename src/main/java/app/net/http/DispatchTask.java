/*
 * One Runnable type carries many unrelated jobs: a constructor stores up to five untyped operands
 * and an integer kind, and run() casts the operands according to kind and performs that single
 * job. Kinds 0 and 1 serve the HTTP client (a request timeout and delivery of a parsed response),
 * 2 exchanges services with a discovered device, 3 reports a cancelled precache, 4 and 5 serve the
 * ads library, 6 refreshes consent information, 7 moves work into the foreground, and 8 and every
 * other value fetch measurement conditional properties. What each field means depends only on
 * kind, so each creator must put every operand in the field its case reads.
 */
package app.net.http;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.work.impl.model.WorkSpec;

import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.DeviceServices;
import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.client.zzv;
import com.google.android.gms.internal.ads.Cc;
import com.google.android.gms.internal.ads.Dm;
import com.google.android.gms.internal.ads.Em;
import com.google.android.gms.internal.ads.Hg;
import com.google.android.gms.internal.ads.Nr;
import com.google.android.gms.internal.ads.Qs;
import com.google.android.gms.internal.ads.Ye;
import com.google.android.gms.internal.ads.d7_2;
import com.google.android.gms.internal.ads.wc;
import com.google.android.gms.internal.ads.zzfcq;
import com.google.android.gms.internal.ads.zzfvl;
import com.google.android.gms.internal.consent_sdk.zzg;
import com.google.android.gms.internal.measurement.T_2;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import client.HttpEngine;
import text.StringFormatter;
import consent.ConsentState;
import consent.ConsentUpdater;
import consent.DeviceHashes;
import consent.FailureNotifier;
import consent.StateResolver;
import app.discovery.DiscoveryStore;
import app.discovery.ProtocolRoute;
import app.discovery.RouteHandler;
import dispatch.ErrorNotifier;
import dispatch.StatusNotifier;
import com.google.android.gms.dynamic.ObjectWrapper;
import app.discovery2.AppUtils;
import androidx.work.ForegroundInfo;
import future.CancelHandle;
import future.ResultFuture;
import androidx.work.impl.utils.futures.SettableFuture;
import app.holder.TaggedHolder;
import lifecycle.DataSource;
import lifecycle.DeferredTask;
import listener.RequestCallback;
import measurement.MeasurementService;
import measurement.PropertyLists;
import measurement.ServiceClient;
import model.ConsentResponse;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import app.shared.ProviderFactory;
import tasks.ResultTask;
import util.MapParser;
import work.ForegroundUpdater;

/**
 * Runnable that performs one of several tasks, selected by {@link #kind}.
 */
public final class DispatchTask implements Runnable {
    /**
     * Chooses the branch in run(); any value other than 0 to 8 runs the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object source;
    public final Object data;
    public final Object extra;
    public final Object payload;

    /**
     * Stores each operand in the field of the same name; the case for kind decides how each one is
     * cast.
     */
    public DispatchTask(Object target, Object source, Object data, Object extra, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
        this.data = data;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * Shifts every operand by one field: target goes to source, source to data, data to extra,
     * extra to payload and payload to target. The boolean is not stored; it only selects this
     * overload.
     */
    public DispatchTask(Object target, Object source, Object data, Object extra, Object payload, int kind, boolean classTag) {
        this.kind = kind;
        this.source = target;
        this.data = source;
        this.extra = data;
        this.payload = extra;
        this.target = payload;
    }

    /**
     * Kind 1: provider goes to source, future to data, handler to extra, error to payload, and
     * extra, the response value, to target, which case 1 reads as the body text. The client
     * argument is not stored.
     */
    public DispatchTask(HttpEngine client, ProviderFactory provider, ResultFuture future, ResponseHandler handler,
            Exception error, Object extra) {
        this.kind = 1;
        this.source = provider;
        this.data = future;
        this.extra = handler;
        this.payload = error;
        this.target = extra;
    }

    /**
     * Kind 2: holder goes to target, route handler to source, device to extra, hash to data and
     * the route URI to payload.
     */
    public DispatchTask(TaggedHolder params2, Device clean, RouteHandler results, String hashValue, String rawRoute) {
        this.kind = 2;
        this.target = params2;
        this.source = results;
        this.extra = clean;
        this.data = hashValue;
        this.payload = rawRoute;
    }
    @Override

    public final void run() {
        switch (this.kind) {
                case 0:
                            // Request timed out: cancel it and report a timeout
                            RequestContext st = (RequestContext) this.source;
                            // The connect future is cancelled and the response socket closed only
                            // while a future is held; the timeout is reported to the engine in
                            // either case.
                            CancelHandle futureCb = st.future;
                            if (futureCb != null) {
                                futureCb.cancel();
                                DataSource sk = st.response;
                                if (sk != null) {
                                    sk.close();
                                }
                            }
                            HttpEngine owner = (HttpEngine) this.target;
                            CancelableRequest fut = (CancelableRequest) this.data;
                            RequestCallback cb = (RequestCallback) this.payload;
                            // The engine gets a new TimeoutException and no result value, along
                            // with the request and callback this task was built with.
                            owner.reportResult(fut, new TimeoutException(), null, (HttpRequest) this.extra, cb);
                break;
                case 1:
                            // Complete the future and post the parsed result to the provider
                            ResponseHandler handler = (ResponseHandler) this.extra;
                            Object value = this.target;
                            ResultFuture fut1 = (ResultFuture) this.data;
                            Exception err = (Exception) this.payload;
                            // complete reports whether this call finished the future;
                            // notifications are built and posted only when it returns true.
                            boolean notifyResult;

                            if (err != null) {
                                notifyResult = fut1.complete(err, null);
                            } else {
                                notifyResult = fut1.complete(null, value);
                            }

                            if (notifyResult) {
                                ProviderFactory provider = (ProviderFactory) this.source;
                                String urlStr = (String) value;
                                Runnable callback;

                                if (err != null) {
                                    callback = new ErrorNotifier(provider, err, 0);
                                } else {
                                    try {
                                        // A status other than 200, for example 404, goes to
                                        // StatusNotifier with the parsed body and the code;
                                        // exactly 200 goes to ResultTask with the parsed map.
                                        long code = handler.statusCode;
                                        Map content = MapParser.parse(urlStr);

                                        if (code != 200L) {
                                            callback = new StatusNotifier(provider, content, code, handler);
                                        } else {
                                            callback = new ResultTask(provider, false, content, 13);
                                        }
                                    } catch (Exception e) {
                                        // A failure while parsing the body is posted as an
                                        // ErrorNotifier with mode 1, kept apart from mode 0, which
                                        // is used for the transport error passed in.
                                        callback = new ErrorNotifier(provider, e, 1);
                                    }
                                }

                                // The chosen notifier is handed to O6.c_2.b rather than run on
                                // this thread.
                                O6.c_2.b(callback);
                            }
                break;
                case 2:
                            // Exchange services with a discovered device, once at a time per device
                            TaggedHolder holder = (TaggedHolder) this.target;
                            RouteHandler route = (RouteHandler) this.source;
                            Set pendingSet = (Set) holder.fourth;
                            pendingSet = (Set) holder.fourth;
                            Device clientDevice = (Device) this.extra;
                            // The set holds device ids that have an exchange in progress; add
                            // returns false for an id already in it, so a second task for the same
                            // device only logs and returns.
                            if (pendingSet.add(clientDevice.c)) {
                                try {
                                    String uuid = (String) this.data;
                                    String uri = (String) this.payload;
                                    // checkServiceHash is tried first; exchangeServices over the
                                    // route URI runs only when that returns null.
                                    DeviceServices hashResult = AppUtils.checkServiceHash(clientDevice, uuid, (DiscoveryStore) holder.second, holder, route,
                                            false);
                                    DeviceServices result = hashResult;
                                    if (result == null) {
                                        result = AppUtils.exchangeServices(clientDevice, holder, uri, route,
                                                (DiscoveryStore) holder.second);
                                    }
                                    if (result != null) {
                                        TaggedHolder localHolder = (TaggedHolder) holder.fifth;
                                        ProtocolRoute dataType = null;
                                        // Picks the first ProtocolRoute among the explorers whose
                                        // route equals the URI; if none matches, onServicesAdded
                                        // receives null as the route.
                                        for (RouteHandler r : (Collection<RouteHandler>) (Collection) TaggedHolder.Companion.explorers()) {
                                            if (r instanceof ProtocolRoute) {
                                                ProtocolRoute dt = (ProtocolRoute) r;
                                                if (dt.route.equals(uri)) {
                                                    dataType = dt;
                                                    break;
                                                }
                                            }
                                        }
                                        localHolder.onServicesAdded(dataType, result);
                                    }
                                } finally {
                                    // Removing the id in finally frees it even when the exchange
                                    // throws, so later tasks for this device are not turned away.
                                    pendingSet.remove(clientDevice.c);
                                }
                            } else {
                                connection.AppUtils.debug("DiscoveryManager",
                                        "Services already being exchanged for :" + clientDevice.c, null);
                            }
                break;
                case 3:
                    // Report a cancelled precache with its classified reason
                    Map<String, String> event = StringFormatter.newMap("event", "precacheCanceled");
                    event.put("src", (String) this.source);
                    String cachedSrc = (String) this.data;
                    // cachedSrc and message are added only when non-empty; src, type and reason
                    // are always put.
                    if (!TextUtils.isEmpty(cachedSrc)) {
                        event.put("cachedSrc", cachedSrc);
                    }
                    String reason = (String) this.extra;
                    String type;
                    // Each reason maps to a type: for example "badUrl" gives network, "noCacheDir"
                    // gives io and "sizeExceeded" gives policy, while any unlisted string reaches
                    // default and gives internal. A null reason makes the string switch throw
                    // NullPointerException.
                    switch (reason) {
                        case "playerFailed":
                        case "inProgress":
                        case "error":
                        case "noop":
                        case "contentLengthMissing":
                        case "interrupted":
                        default:
                            type = "internal";
                            break;
                        case "sizeExceeded":
                        case "externalAbort":
                            type = "policy";
                            break;
                        case "noCacheDir":
                        case "expireFailed":
                            type = "io";
                            break;
                        case "downloadTimeout":
                        case "badUrl":
                            type = "network";
                            break;

                    }
                    event.put("type", type);
                    event.put("reason", reason);
                    String message = (String) this.payload;
                    if (!TextUtils.isEmpty(message)) {
                        event.put("message", message);
                    }
                    Ye.h((Ye) this.target, event);
                break;
                case 4:
                            // Record the attribution reporting failure, then ping the click URL
                            boolean useV2 = (Boolean) zzbe.zzc().a(d7_2.ha);
                            if (useV2) {
                                ((Hg) ((wc) this.source).f).i = Cc.f(((Hg) ((wc) this.source).f).a);
                                ((Hg) ((wc) this.source).f).i
                                        .a("AttributionReporting.registerSourceAndPingClickUrl", (Throwable) this.data);
                            } else {
                                ((Hg) ((wc) this.source).f).h = Cc.d(((Hg) ((wc) this.source).f).a);
                                ((Hg) ((wc) this.source).f).h
                                        .a("AttributionReportingSampled.registerSourceAndPingClickUrl",
                                                (Throwable) this.data);
                            }
                            ((Qs) this.extra).b((String) this.payload, (zzv) this.target, null);
                break;
                case 5:
                            // Initialize a mediation adapter
                            String adapterClass = (String) this.data;
                            Dm listener = (Dm) this.extra;
                            Nr adapterEntry = (Nr) this.payload;
                            ArrayList configList = (ArrayList) this.target;
                            Em serviceInfo = (Em) this.source;
                            try {
                                // An adapter whose class name equals the built-in one is not
                                // initialized: zzf is called on the listener directly, and break
                                // leaves the switch.
                                if (Objects.equals(adapterClass, "com.google.ads.mediation.admob.AdMobAdapter")) {
                                    listener.zzf();
                                    break;
                                }
                                // The context from serviceInfo.g is used when present;
                                // serviceInfo.f is the fallback when that yields null.
                                Context activityCtx = (Context) serviceInfo.g.get();
                                if (activityCtx == null) {
                                    activityCtx = serviceInfo.f;
                                }
                                try {
                                    // Run initialization
                                    // function on provider adapter
                                    adapterEntry.a.Z0(ObjectWrapper.wrap(activityCtx),
                                            listener, configList);
                                } catch (Throwable exception) {
                                    // Any throwable from the adapter, checked or not, is wrapped
                                    // so that the outer catch turns it into a failure message for
                                    // the listener.
                                    throw new zzfcq(exception);
                                }
                            } catch (zzfcq e) {
                                try {
                                    listener.zze("Failed to initialize adapter. "
                                            + adapterClass
                                            + " does not implement the initialize() method.");
                                } catch (RemoteException e2) {
                                    // If sending that failure message itself fails remotely, the
                                    // error is only logged.
                                    zzo.zzh("", e2);
                                }
                            } catch (RemoteException e) {
                                // Any other RemoteException leaves run() wrapped in the unchecked
                                // zzfvl.
                                throw new zzfvl(e);
                            }
                break;
                case 6:
                            // Request a consent info update
                            Activity activity                                       = (Activity) this.data;
                            ConsentRequestParameters requestParameters              = (ConsentRequestParameters) this.extra;
                            ConsentInformation.OnConsentInfoUpdateSuccessListener successListener = (ConsentInformation.OnConsentInfoUpdateSuccessListener) this.payload;
                            ConsentInformation.OnConsentInfoUpdateFailureListener failureListener = (ConsentInformation.OnConsentInfoUpdateFailureListener) this.target;
                            ConsentUpdater updater   = (ConsentUpdater)    this.source;
                            Handler successHandler = updater.mainHandler;
                            com.google.android.gms.internal.consent_sdk.a_2 store      = updater.store;

                            // Success is handed to the background executor, while both failure
                            // paths post to mainHandler, so the two listeners are reached through
                            // different routes.
                            try {
                                // Debug warning if not a test device
                                ConsentDebugSettings debugSettings = requestParameters.getConsentDebugSettings();
                                // The hint with this device's hashed id is logged unless the debug
                                // settings mark it as a test device; missing settings also log it.
                                if (debugSettings == null || !debugSettings.isTestDevice()) {
                                    Log.i("UserMessagingPlatform",
                                            "Use new ConsentDebugSettings.Builder().addTestDeviceHashedId(\"" + DeviceHashes.hashedId(updater.application) + "\") to set this as a debug device.");
                                }

                                // The request is built from the activity and parameters, then
                                // fetched, and the response is resolved against the device info
                                // into a ConsentState.
                                ConsentResponse response = updater.fetch(updater.requestFactory.create(activity, requestParameters));

                                K_2_resolve:
                                {
                                }
                                // The consent status and the privacy-options requirement are
                                // written, and the form settings stored, before any listener is
                                // notified, so code reached from the success listener already sees
                                // the new values.
                                ConsentState state = new StateResolver(updater.deviceInfo, response).resolve();

                                // Cache state in store
                                store.b.edit().putInt(    "consent_status", state.consentStatus).apply();
                                store.b.edit().putString("privacy_options_requirement_status", state.privacyOptionsStatus.name()).apply();
                                 updater.formHolder.current.set(state.formSettings);

                                // Notify success on separate executor
                                updater.executors.background.execute(new DeferredTask(14, updater, successListener, state, false));

                            } catch (zzg error) {
                                // Known form of failure
                                successHandler.post(new FailureNotifier(failureListener, error, 0));

                            } catch (RuntimeException ex) {
                                // Any other runtime-type failure
                                zzg error = new zzg(
                                        1,
                                        "Caught exception when trying to request consent info update: " + Log.getStackTraceString(ex)
                                );
                                // Any other runtime exception is wrapped in zzg with code 1 and
                                // the full stack trace, so the failure listener only ever receives
                                // zzg.
                                successHandler.post(new FailureNotifier(failureListener, error, 1));
                            }
                break;
                case 7:
                            // Move the work into the foreground unless the future was cancelled
                            try {
                                // A cancelled future skips the foreground start but still reaches
                                // set(null). Any throwable, including the IllegalStateException
                                // below, fails the future instead of escaping run().
                                if (!((SettableFuture) this.source).isCancelled()) {
                                    String idStr = ((UUID) this.data).toString();
                                    WorkSpec spec = ((ForegroundUpdater) this.target).specStore.getWorkSpec(idStr);
                                    // A missing spec, or one whose state is finished, throws. The
                                    // catch turns that into a failed future.
                                    if (spec == null || spec.state.isFinished()) {
                                        throw new IllegalStateException(
                                                "Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                                    }
                                    ((ForegroundUpdater) this.target).processor.startForeground(idStr, (ForegroundInfo) this.extra);
                                    // The processor is told first; then the intent built by
                                    // SystemForegroundDispatcher for the spec's generational id is
                                    // sent with startService from the context in payload.
                                    Intent intent = SystemForegroundDispatcher.createStartForegroundIntent((Context) this.payload,
                                            androidx.work.impl.model.WorkSpecKt.generationalId(spec), (ForegroundInfo) this.extra);
                                    ((Context) this.payload).startService(intent);
                                }

                                ((SettableFuture) this.source).set(null);
                            } catch (Throwable th) {
                                ((SettableFuture) this.source).setException(th);
                            }
                break;
                case 8:
                            // Fetch conditional properties into the shared reference and wake the waiter
                            synchronized (this.source) {
                                // The synchronized block holds the reference's monitor, which
                                // notify() in finally requires; a thread waiting on the same
                                // reference wakes after a value is set. When the service is not
                                // connected, or a RemoteException occurs, that value is an empty
                                // list.
                                try {
                                    String packageName = null;

                                    ServiceClient helper = (ServiceClient) this.target;
                                    MeasurementService service = helper.service;
                                    if (service != null) {
                                        if (TextUtils.isEmpty(packageName)) {
                                            com.google.android.gms.measurement.internal.zzo policy =
                                                    (com.google.android.gms.measurement.internal.zzo) this.payload;
                                            ((AtomicReference)this.source).set(
                                                    service.getConditionalProperties((String) this.data, (String) this.extra, policy)
                                            );
                                        } else {
                                            Object legacyResult = service.getConditionalPropertiesForApp(null, (String) this.data, (String) this.extra);
                                            ((AtomicReference)this.source).set(legacyResult);
                                        }
                                         ((ServiceClient) this.target).recordActivity();
                                    } else {
                                        // Service not connected
                                         ((ServiceClient) this.target).getLog().error.log(
                                                null,
                                                "(legacy) Failed to get conditional properties; not connected to service",
                                                (String) this.data,
                                                (String) this.extra
                                        );
                                        ((AtomicReference)this.source).set(Collections.emptyList());
                                    }
                                } catch (RemoteException e) {
                                     ((ServiceClient) this.target).getLog().error.log(
                                            null,
                                            "(legacy) Failed to get conditional properties; remote exception",
                                            (String) this.data,
                                            e
                                    );
                                    ((AtomicReference)this.source).set(Collections.emptyList());
                                } finally {
                                    ((AtomicReference)this.source).notify();
                                }
                            }
                break;
                // The results arrive as a list here rather than through a shared reference, and
                // nothing waits on a monitor.
                default:
                            // Fetch conditional properties and deliver them to the receiver
                            com.google.android.gms.measurement.internal.zzo policy =
                                    (com.google.android.gms.measurement.internal.zzo) this.extra;
                            String eventName    = (String) this.data;
                            String rawField    = (String) this.source;
                            T_2 receiver  = (T_2) this.payload;
                            ServiceClient helper           = (ServiceClient) this.target;
                            // out starts empty and is delivered in finally, so the receiver gets
                            // the converted properties on success and an empty list when
                            // disconnected or after a RemoteException.
                            ArrayList out       = new ArrayList();

                            try {
                                MeasurementService service = helper.service;
                                if (service != null) {
                                    List raw = service.getConditionalProperties(rawField, eventName, policy);
                                    out = PropertyLists.toArrayList(raw);
                                    helper.recordActivity();
                                } else {
                                    helper.getLog().error.logValues(rawField, eventName,
                                            "Failed to get conditional properties; not connected to service");
                                }
                            } catch (RemoteException e) {
                                helper.getLog().error.log(rawField, "Failed to get conditional properties; remote exception",
                                        eventName, e);
                            } finally {
                                helper.results().deliver(receiver, out);
                            }
        }
    }
}
