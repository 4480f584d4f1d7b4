// Stand-in for the Amazon WhisperLink SDK's EndpointDiscoveryService (R8-renamed internal.b_2, not on
// Maven Central): the members its callers touch. Subscribers are kept by callback service id with their
// filter; route changes are counted for them.
package com.amazon.whisperlink.internal;

import com.amazon.whisperlink.service.Description;
import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.DeviceCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.thrift.TException;

public class b_2 {
    /** Registrar client used for searches. */
    public RegistrarClient c;
    /** Guards h. */
    public final Object e = new Object();
    /** The local device last announced. */
    public Device h;
    /** Subscribers by callback service id, with their filter. */
    public final HashMap<String, Object> subscribers = new HashMap<>();
    /** Every route change reported so far. */
    public final ArrayList<Object> reported = new ArrayList<>();

    /** Searches still pending; the search timer completes them. */
    public final ArrayList<Object> f = new ArrayList<>();
    /** The last completed search's result (null when it ended empty). */
    public Object completed;

    public interface RegistrarClient {
        void b(Description description, List<String> explorerIds, boolean replace) throws TException;

        /** Cancels the given pending searches. */
        void A(List<Object> pending) throws TException;
    }

    /** Ends the search with its result; nothing is pending afterwards. */
    public synchronized void a(Object result) {
        completed = result;
        f.clear();
    }

    /** Keeps a search of the given explorers for callback as pending; the search timer completes it. */
    public static void A(b_2 service, Object options, DeviceCallback callback, ArrayList explorers) {
        synchronized (service) {
            service.f.add(new Object[] {options, callback, explorers});
        }
    }

    /** Starts the search timer in the SDK; there is no timer here: pending searches end through a(). */
    public static void B(b_2 service) {
    }

    /** Reports route changes of discovered services. */
    public synchronized void H(List<?> changes) {
        reported.addAll(changes);
    }

    public synchronized void D(String filter, DeviceCallback callback) throws TException {
        subscribers.put(callback.c.b, filter);
    }

    public synchronized void L(Object filter, DeviceCallback callback) throws TException {
        subscribers.remove(callback.c.b);
    }

    public synchronized boolean J(String filter, DeviceCallback callback) throws TException {
        return subscribers.containsKey(callback.c.b);
    }
}
