/*
 * Adapts one wrapped object, kept in target, to many callback, listener and provider interfaces,
 * with kind recording which role a given instance plays. Each constructor sets kind and target
 * once, and each interface method casts target to the single type it needs, so a delegate only
 * works for the methods that match how it was built. Larger flows are the network file cache
 * (buildCacheFileName, getNetworkCacheDir, writeCacheFile), registrar calls decoded by
 * processThriftRequest, device add and remove events that edit a shared DeviceRegistry under its
 * locks, and a streamed download written into a RandomAccessFile. The rest forward to or read from
 * the target, and only toString and zza_3 branch on kind.
 */
package app.delegate;

import D6.p_2;
import D6.q_2;
import D6.v_2;

import E6.d_2;

import app.network.callback.DeviceAddedListener;
import app.network.callback.DeviceRemovedListener;
import app.network.callback.DeviceRegistry;
import app.network.callback.DeviceEntry;

import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.profileinstaller.ProfileInstallReceiver;

import dagger.hilt.android.internal.managers.ComponentSupplier;

import ba.k_2;

import com.airbnb.lottie.network.FileExtension;
import com.amazon.whisperlink.service.Registrar$addRegistrarListener_args;
import com.amazon.whisperlink.service.Registrar$addRegistrarListener_result;
import com.amazon.whisperlink.service.Registrar$cancelSearch_args;
import com.amazon.whisperlink.service.Registrar$cancelSearch_result;
import com.amazon.whisperlink.service.Registrar$clearDiscoveredCache_args;
import com.amazon.whisperlink.service.Registrar$clearDiscoveredCache_result;
import com.amazon.whisperlink.service.Registrar$deregisterCallback_args;
import com.amazon.whisperlink.service.Registrar$deregisterCallback_result;
import com.amazon.whisperlink.service.Registrar$deregisterDataExporter_args;
import com.amazon.whisperlink.service.Registrar$deregisterDataExporter_result;
import com.amazon.whisperlink.service.Registrar$deregisterService_args;
import com.amazon.whisperlink.service.Registrar$deregisterService_result;
import com.amazon.whisperlink.service.Registrar$getAllServices_args;
import com.amazon.whisperlink.service.Registrar$getAllServices_result;
import com.amazon.whisperlink.service.Registrar$getAppId_args;
import com.amazon.whisperlink.service.Registrar$getAppId_result;
import com.amazon.whisperlink.service.Registrar$getAvailableExplorers_args;
import com.amazon.whisperlink.service.Registrar$getAvailableExplorers_result;
import com.amazon.whisperlink.service.Registrar$getConnectionInfo2_args;
import com.amazon.whisperlink.service.Registrar$getConnectionInfo2_result;
import com.amazon.whisperlink.service.Registrar$getConnectionInfo_args;
import com.amazon.whisperlink.service.Registrar$getConnectionInfo_result;
import com.amazon.whisperlink.service.Registrar$getDevice_args;
import com.amazon.whisperlink.service.Registrar$getDevice_result;
import com.amazon.whisperlink.service.Registrar$getDevicesAndAllExplorerRoutes_args;
import com.amazon.whisperlink.service.Registrar$getDevicesAndAllExplorerRoutes_result;
import com.amazon.whisperlink.service.Registrar$getFilteredServices_args;
import com.amazon.whisperlink.service.Registrar$getFilteredServices_result;
import com.amazon.whisperlink.service.Registrar$getKnownDevices_args;
import com.amazon.whisperlink.service.Registrar$getKnownDevices_result;
import com.amazon.whisperlink.service.Registrar$getLocalRegisteredServices_args;
import com.amazon.whisperlink.service.Registrar$getLocalRegisteredServices_result;
import com.amazon.whisperlink.service.Registrar$getServicesByDevice_args;
import com.amazon.whisperlink.service.Registrar$getServicesByDevice_result;
import com.amazon.whisperlink.service.Registrar$registerCallback_args;
import com.amazon.whisperlink.service.Registrar$registerCallback_result;
import com.amazon.whisperlink.service.Registrar$registerDataExporter_args;
import com.amazon.whisperlink.service.Registrar$registerDataExporter_result;
import com.amazon.whisperlink.service.Registrar$registerService_args;
import com.amazon.whisperlink.service.Registrar$registerService_result;
import com.amazon.whisperlink.service.Registrar$removeRegistrarListener_args;
import com.amazon.whisperlink.service.Registrar$removeRegistrarListener_result;
import com.amazon.whisperlink.service.Registrar$searchAll_args;
import com.amazon.whisperlink.service.Registrar$searchAll_result;
import com.amazon.whisperlink.service.Registrar$search_args;
import com.amazon.whisperlink.service.Registrar$search_result;
import com.amazon.whisperlink.service.Registrar$setDiscoverable_args;
import com.amazon.whisperlink.service.Registrar$setDiscoverable_result;
import com.amazon.whisperlink.service.Registrar$verifyConnectivity_args;
import com.amazon.whisperlink.service.Registrar$verifyConnectivity_result;
import com.amazon.whisperlink.service.Registrar$whisperlinkConsumerInit_args;
import com.amazon.whisperlink.service.Registrar$whisperlinkConsumerInit_result;
import com.bytedance.sdk.component.tLa.nF.jeH;
import com.bytedance.sdk.component.tLa.nF.kpA;
import com.bytedance.sdk.component.tLa.nF.sZS;
import com.bytedance.sdk.component.tLa.nF.tLa_2;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.A_2;
import com.koushikdutta.async.http.ConnectionClosedException;

import f.r_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.CopyOnWriteArrayList;

import k.h;
import k.j_2;

import app.collect2.B_2;
import app.collect2.C_2;
import app.collect2.CallbackAdapter;

import app.shared.DispatchAdapter;
import app.shared.TaggedHolder;

import app.discovery.ServiceRegistrar;

import d1.ActivityComponentHolder;

import I0.StringFormatter;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

import t2.e_2;

import z2.s;

/**
 * One class serves every interface listed here, so the same instance can be handed out as any of
 * them; which methods actually work depends on the type stored in target, and calling a method
 * whose cast does not match throws ClassCastException.
 */
public final class TypedDelegate
        implements s,
        RewardItem,
        e_2,
        d_2,
        E6.a_2,
        E6.c_2,
        v_2,
        N0.c_2,
        DeviceRemovedListener,
        DeviceAddedListener,
        h,
        aa.c_2,
        A_2,
        com.google.android.gms.common.internal.b_2,
        U4.c_2,
        jeH,
        k.v_2,
        g0.h,
        C_2,
        ComponentSupplier {
    /**
     * Role tag set by the constructor and never changed afterwards; toString reads it for 6 and 25
     * and zza_3 reads it for 19 and 28, and every other value takes their default branches.
     */
    public final int kind;
    /**
     * The wrapped object every method casts before use; it is not final, and the (int, boolean)
     * constructor leaves it null.
     */
    public Object target;

    /**
     * Only the role is stored; the boolean is not read and target stays null, so any method that
     * casts and dereferences target fails until target is assigned from outside.
     */
    public TypedDelegate(int i1, boolean z1) {
        this.kind = i1;
    }

    // Names longer than the limit are replaced by their MD5 hex digest.
    public static String buildCacheFileName(String fileName, FileExtension extension, boolean temp) {
        // The extension's text becomes the suffix; for a temporary file ".temp" is put in front of
        // it, so the temp and final names of one key differ only in that suffix.
        String suffix = extension.extension;
        if (temp) {
            suffix = ".temp".concat(suffix);
        }
        // Every run of non-word characters is removed, so for example "a/b-c.json" becomes
        // "abcjson"; different keys can therefore collapse to the same name.
        String name = fileName.replaceAll("\\W+", "");
        // The room left for the name is 242 minus the suffix length; a five-character suffix
        // leaves 237 characters, and a temp name with it leaves 232.
        int maxLength = 242 - suffix.length();
        if (name.length() > maxLength) {
            int i2 = 0;
            MessageDigest instance;
            try {
                instance = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                // Without an MD5 provider the long name is cut to the allowed length instead of
                // hashed, so the result still fits the same limit.
                name = name.substring(0, maxLength);
                return StringFormatter.C("lottie_cache_", name, suffix);
            }
            // The bytes come from getBytes with the platform default charset, so the hash of a
            // non-ASCII name depends on that charset.
            byte[] bs = instance.digest(name.getBytes());
            StringBuilder builder = new StringBuilder();
            for (; i2 < bs.length; i2++) {
                // Formatting a Byte with %02x treats negative values as unsigned, giving exactly
                // two hex digits per byte, so the 16-byte digest always yields a 32-character
                // name.
                builder.append(String.format("%02x", Byte.valueOf(bs[i2])));
            }
            name = builder.toString();
        }
        // Short names and hashed names both go to StringFormatter.C with the "lottie_cache_"
        // prefix and the suffix.
        return StringFormatter.C("lottie_cache_", name, suffix);
    }

    /**
     * Drops one user of the shared DeviceRegistry; only when the count in registry.e reaches zero
     * or below does it prune registry.b, either fully or by moving out entries listed in
     * registry.c.
     */
    public void releaseCacheReference() {
        DeviceRegistry registry = (DeviceRegistry) this.target;
        // The decrement happens outside the registry lock, so concurrent releases on the same
        // registry are not serialised by this method.
        if (--registry.e <= 0) {
            if (registry.h) {
                // With registry.h set, h is cleared first and put back only if some entry in b
                // still has a_5 set; when none has it, b is emptied.
                synchronized (registry) {
                    int i1 = 0;
                    registry.h = false;
                    // The scan stops at the first entry with a_5 true, since one such entry is
                    // enough to keep the list.
                    for (DeviceEntry entry : (ArrayList<DeviceEntry>) registry.b) {
                        if (entry.a_5) {
                            i1 = 1;
                            break;
                        }
                    }
                    if (i1 == 0) {
                        registry.b.clear();
                    } else {
                        registry.h = true;
                    }
                }
            } else {
                // Without registry.h, only entries that are also in registry.c are considered, and
                // each leaves b and c together, and only if its a_5 is false and it was really
                // present in b.
                synchronized (registry) {
                    if (!registry.c.isEmpty()) {
                        // The loop walks a copy of c because it removes from c while iterating,
                        // which would break an iterator over c itself.
                        for (DeviceEntry entry : new ArrayList<>(registry.c)) {
                            if (!entry.a_5 && registry.b.remove(entry)) {
                                registry.c.remove(entry);
                            }
                        }
                    }
                }
            }
            ((DeviceRegistry) this.target).getClass();
        }
    }

    /**
     * Returns a directory named "lottie_network_cache" under the cache directory of holder.c,
     * creating it on demand, so every call gives a usable folder or the same path if creation
     * failed.
     */
    public File getNetworkCacheDir() {
        A2.d_2 holder = (A2.d_2) this.target;
        holder.getClass();
        File file = new File(holder.c.getCacheDir(), "lottie_network_cache");
        // A plain file with the directory's name would block mkdirs, so it is deleted first; the
        // results of delete and mkdirs are not checked.
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    // Reads one registrar call from the input protocol, runs it and writes the reply.
    public boolean processThriftRequest(H6.a_2 input, H6.a_2 output) throws IOException, TException {
        // The header is read before anything else; message.a selects the branch by method name and
        // message.c is kept to echo back in the reply header.
        k_2 message = input.F();
        int seqId = message.c;
        Throwable e;
        boolean equals = message.a.equals("registerService");
        ServiceRegistrar registrar = (ServiceRegistrar) this.target;
        // Only TProtocolException is caught here; any other TException, IOException or runtime
        // error from the registrar leaves the method without a reply being written.
        try {
            if (equals) {
                // Every branch follows the same order: read the argument struct, call input.G(),
                // call one registrar method, then write a header of type 2 (Thrift REPLY) with the
                // same name and sequence id, the result struct, output.a0() and output.m().c().
                Registrar$registerService_args service_args = new Registrar$registerService_args();
                service_args.a(input);
                input.G();
                Registrar$registerService_result service_result = new Registrar$registerService_result();
                service_result.b = registrar.registerService(service_args.b, service_args.c);
                // Echoing the method name and seqId lets the caller match this reply to its
                // request.
                output.Z(new k_2("registerService", (byte) 2, seqId));
                service_result.a(output);
                output.a0();
                output.m().c();
            } else if (message.a.equals("deregisterService")) {
                Registrar$deregisterService_args service_args = new Registrar$deregisterService_args();
                service_args.a(input);
                input.G();
                // Void calls build an empty result object and then write through the static result
                // writer, so the reply carries no value.
                new Registrar$deregisterService_result();
                registrar.removeService(service_args.b);
                output.Z(new k_2("deregisterService", (byte) 2, seqId));
                Registrar$deregisterService_result.a(output);
                output.a0();
                output.m().c();
            } else if (message.a.equals("registerCallback")) {
                Registrar$registerCallback_args callback_args = new Registrar$registerCallback_args();
                callback_args.a(input);
                input.G();
                Registrar$registerCallback_result callback_result = new Registrar$registerCallback_result();
                callback_result.b = ((ServiceRegistrar) this.target)
                        .createCallback(callback_args.b, callback_args.c, callback_args.d, callback_args.f, callback_args.g);
                output.Z(new k_2("registerCallback", (byte) 2, seqId));
                callback_result.a(output);
                output.a0();
                output.m().c();
            } else if (message.a.equals("deregisterCallback")) {
                Registrar$deregisterCallback_args callback_args = new Registrar$deregisterCallback_args();
                callback_args.a(input);
                input.G();
                new Registrar$deregisterCallback_result();
                registrar.unregisterCallback(callback_args.b);
                output.Z(new k_2("deregisterCallback", (byte) 2, seqId));
                Registrar$deregisterCallback_result.a(output);
                output.a0();
                output.m().c();
            } else if (message.a.equals("getLocalRegisteredServices")) {
                // Calls without arguments read through the static args reader, which still
                // consumes the argument struct from input.
                new Registrar$getLocalRegisteredServices_args();
                Registrar$getLocalRegisteredServices_args.a(input);
                input.G();
                Registrar$getLocalRegisteredServices_result services_result = new Registrar$getLocalRegisteredServices_result();
                services_result.b = registrar.getDevices();
                output.Z(new k_2("getLocalRegisteredServices", (byte) 2, seqId));
                services_result.a(output);
                output.a0();
                output.m().c();
            } else if (message.a.equals("search")) {
                Registrar$search_args search_args = new Registrar$search_args();
                search_args.a(input);
                input.G();
                new Registrar$search_result();
                registrar.searchAll(search_args.b, search_args.c);
                output.Z(new k_2("search", (byte) 2, seqId));
                Registrar$search_result.a(output);
                output.a0();
                output.m().c();
            } else if (message.a.equals("searchAll")) {
                Registrar$searchAll_args all_args = new Registrar$searchAll_args();
                all_args.a(input);
                input.G();
                new Registrar$searchAll_result();
                registrar.addService(all_args.b, all_args.c, all_args.d);
                output.Z(new k_2("searchAll", (byte) 2, seqId));
                Registrar$searchAll_result.a(output);
                output.a0();
                output.m().c();
            } else if (message.a.equals("cancelSearch")) {
                Registrar$cancelSearch_args search_args = new Registrar$cancelSearch_args();
                search_args.a(input);
                input.G();
                new Registrar$cancelSearch_result();
                registrar.cancelSearch(search_args.b);
                output.Z(new k_2("cancelSearch", (byte) 2, seqId));
                Registrar$cancelSearch_result.a(output);
                output.a0();
                output.m().c();
            } else if (message.a.equals("addRegistrarListener")) {
                Registrar$addRegistrarListener_args listener_args = new Registrar$addRegistrarListener_args();
                listener_args.a(input);
                input.G();
                new Registrar$addRegistrarListener_result();
                registrar.registerCallback(listener_args.b);
                output.Z(new k_2("addRegistrarListener", (byte) 2, seqId));
                Registrar$addRegistrarListener_result.a(output);
                output.a0();
                output.m().c();
            } else if (message.a.equals("removeRegistrarListener")) {
                Registrar$removeRegistrarListener_args listener_args = new Registrar$removeRegistrarListener_args();
                listener_args.a(input);
                input.G();
                new Registrar$removeRegistrarListener_result();
                registrar.removeDeviceCallback(listener_args.b);
                output.Z(new k_2("removeRegistrarListener", (byte) 2, seqId));
                Registrar$removeRegistrarListener_result.a(output);
                output.a0();
                output.m().c();
            } else if (message.a.equals("getKnownDevices")) {
                Registrar$getKnownDevices_args devices_args = new Registrar$getKnownDevices_args();
                devices_args.a(input);
                input.G();
                Registrar$getKnownDevices_result devices_result = new Registrar$getKnownDevices_result();
                devices_result.b = registrar.findServices(devices_args.b);
                output.Z(new k_2("getKnownDevices", (byte) 2, seqId));
                devices_result.a(output);
                output.a0();
                output.m().c();
            } else if (message.a.equals("verifyConnectivity")) {
                Registrar$verifyConnectivity_args connectivity_args = new Registrar$verifyConnectivity_args();
                connectivity_args.a(input);
                input.G();
                new Registrar$verifyConnectivity_result();
                registrar.verifyConnectivity(connectivity_args.b);
                output.Z(new k_2("verifyConnectivity", (byte) 2, seqId));
                Registrar$verifyConnectivity_result.a(output);
                output.a0();
                output.m().c();
            } else if (message.a.equals("getFilteredServices")) {
                Registrar$getFilteredServices_args services_args = new Registrar$getFilteredServices_args();
                services_args.a(input);
                input.G();
                Registrar$getFilteredServices_result services_result = new Registrar$getFilteredServices_result();
                services_result.b = registrar.searchServices(services_args.b);
                output.Z(new k_2("getFilteredServices", (byte) 2, seqId));
                services_result.a(output);
                output.a0();
                output.m().c();
            } else if (message.a.equals("getAllServices")) {
                new Registrar$getAllServices_args();
                Registrar$getAllServices_args.a(input);
                input.G();
                Registrar$getAllServices_result services_result = new Registrar$getAllServices_result();
                services_result.b = registrar.getDeviceServices();
                output.Z(new k_2("getAllServices", (byte) 2, seqId));
                services_result.a(output);
                output.a0();
                output.m().c();
            } else if (message.a.equals("getServicesByDevice")) {
                Registrar$getServicesByDevice_args device_args = new Registrar$getServicesByDevice_args();
                device_args.a(input);
                input.G();
                Registrar$getServicesByDevice_result device_result = new Registrar$getServicesByDevice_result();
                device_result.b = registrar.getServicesForDevice(device_args.b);
                output.Z(new k_2("getServicesByDevice", (byte) 2, seqId));
                device_result.a(output);
                output.a0();
                output.m().c();
            } else if (message.a.equals("getDevice")) {
                Registrar$getDevice_args device_args = new Registrar$getDevice_args();
                device_args.a(input);
                input.G();
                Registrar$getDevice_result device_result = new Registrar$getDevice_result();
                device_result.b = registrar.getDevice(device_args.b);
                output.Z(new k_2("getDevice", (byte) 2, seqId));
                device_result.a(output);
                output.a0();
                output.m().c();
            } else if (message.a.equals("getDevicesAndAllExplorerRoutes")) {
                new Registrar$getDevicesAndAllExplorerRoutes_args();
                Registrar$getDevicesAndAllExplorerRoutes_args.a(input);
                input.G();
                Registrar$getDevicesAndAllExplorerRoutes_result routes_result = new Registrar$getDevicesAndAllExplorerRoutes_result();
                routes_result.b = registrar.getAllDeviceServices();
                output.Z(new k_2("getDevicesAndAllExplorerRoutes", (byte) 2, seqId));
                routes_result.a(output);
                output.a0();
                output.m().c();
            } else if (message.a.equals("getConnectionInfo")) {
                Registrar$getConnectionInfo_args info_args = new Registrar$getConnectionInfo_args();
                info_args.a(input);
                input.G();
                Registrar$getConnectionInfo_result info_result = new Registrar$getConnectionInfo_result();
                info_result.b = registrar.getConnectionInfo(info_args.b);
                output.Z(new k_2("getConnectionInfo", (byte) 2, seqId));
                info_result.a(output);
                output.a0();
                output.m().c();
            } else if (message.a.equals("getConnectionInfo2")) {
                Registrar$getConnectionInfo2_args info2_args = new Registrar$getConnectionInfo2_args();
                info2_args.a(input);
                input.G();
                Registrar$getConnectionInfo2_result info2_result = new Registrar$getConnectionInfo2_result();
                info2_result.b = registrar.getConnectionInfo2(info2_args.b);
                output.Z(new k_2("getConnectionInfo2", (byte) 2, seqId));
                info2_result.a(output);
                output.a0();
                output.m().c();
            } else if (message.a.equals("clearDiscoveredCache")) {
                new Registrar$clearDiscoveredCache_args();
                Registrar$clearDiscoveredCache_args.a(input);
                input.G();
                new Registrar$clearDiscoveredCache_result();
                registrar.clearExternalDevices2();
                output.Z(new k_2("clearDiscoveredCache", (byte) 2, seqId));
                Registrar$clearDiscoveredCache_result.a(output);
                output.a0();
                output.m().c();
            } else if (message.a.equals("getAvailableExplorers")) {
                new Registrar$getAvailableExplorers_args();
                Registrar$getAvailableExplorers_args.a(input);
                input.G();
                Registrar$getAvailableExplorers_result explorers_result = new Registrar$getAvailableExplorers_result();
                explorers_result.b = registrar.getServices();
                output.Z(new k_2("getAvailableExplorers", (byte) 2, seqId));
                explorers_result.a(output);
                output.a0();
                output.m().c();
            } else if (message.a.equals("setDiscoverable")) {
                Registrar$setDiscoverable_args discoverable_args = new Registrar$setDiscoverable_args();
                discoverable_args.a(input);
                input.G();
                new Registrar$setDiscoverable_result();
                registrar.setDiscoverable(discoverable_args.b, discoverable_args.c, discoverable_args.d);
                output.Z(new k_2("setDiscoverable", (byte) 2, seqId));
                Registrar$setDiscoverable_result.a(output);
                output.a0();
                output.m().c();
            } else if (message.a.equals("registerDataExporter")) {
                Registrar$registerDataExporter_args exporter_args = new Registrar$registerDataExporter_args();
                exporter_args.a(input);
                input.G();
                new Registrar$registerDataExporter_result();
                registrar.associateDataExporter(exporter_args.b, exporter_args.c);
                output.Z(new k_2("registerDataExporter", (byte) 2, seqId));
                Registrar$registerDataExporter_result.a(output);
                output.a0();
                output.m().c();
            } else if (message.a.equals("deregisterDataExporter")) {
                Registrar$deregisterDataExporter_args exporter_args = new Registrar$deregisterDataExporter_args();
                exporter_args.a(input);
                input.G();
                new Registrar$deregisterDataExporter_result();
                registrar.removeDataExporter(exporter_args.b);
                output.Z(new k_2("deregisterDataExporter", (byte) 2, seqId));
                Registrar$deregisterDataExporter_result.a(output);
                output.a0();
                output.m().c();
            } else if (message.a.equals("whisperlinkConsumerInit")) {
                Registrar$whisperlinkConsumerInit_args init_args = new Registrar$whisperlinkConsumerInit_args();
                init_args.a(input);
                input.G();
                new Registrar$whisperlinkConsumerInit_result();
                registrar.cleanupConsumer(init_args.b);
                output.Z(new k_2("whisperlinkConsumerInit", (byte) 2, seqId));
                Registrar$whisperlinkConsumerInit_result.a(output);
                output.a0();
                output.m().c();
            } else if (message.a.equals("getAppId")) {
                Registrar$getAppId_args id_args = new Registrar$getAppId_args();
                id_args.a(input);
                input.G();
                Registrar$getAppId_result id_result = new Registrar$getAppId_result();
                id_result.b = registrar.getAppId(id_args.b);
                output.Z(new k_2("getAppId", (byte) 2, seqId));
                id_result.a(output);
                output.a0();
                output.m().c();
            } else {
                // Type 12 is Thrift's STRUCT, so the whole argument struct is skipped to keep the
                // input stream aligned for the next message.
                org.apache.thrift.protocol.TProtocolUtil.skip(input, (byte) 12);
                input.G();
                // Code 1 is Thrift's UNKNOWN_METHOD; the exception goes out with message type 3
                // (EXCEPTION) and the request's own sequence id, and the method still returns
                // true.
                TApplicationException e1 = new TApplicationException(1, "Invalid method name: '" + message.a + "'");
                output.Z(new k_2(message.a, (byte) 3, message.c));
                e1.write(output);
                output.a0();
                output.m().c();
            }
            // True means a reply of type 2 or 3 was written for a message that was read to its
            // end.
            return true;
        } catch (TProtocolException e1) {
            e = e1;
        }
        // A protocol error in any branch ends here: input.G() is called, then an exception of code
        // 7 (Thrift's PROTOCOL_ERROR) with the error's message is written as type 3, and the
        // method returns false.
        input.G();
        TApplicationException e1 = new TApplicationException(7, e.getMessage());
        output.Z(new k_2(message.a, (byte) 3, seqId));
        e1.write(output);
        output.a0();
        output.m().c();
        return false;
    }

    /**
     * Copies the stream into the cache directory under the temporary name from buildCacheFileName
     * and returns that file; any later rename to the final name is not done here.
     */
    public File writeCacheFile(String fileName, InputStream stream, FileExtension extension) throws IOException {
        String name = buildCacheFileName(fileName, extension, true);
        File file = new File(getNetworkCacheDir(), name);
        try {
            // If opening the output fails, the outer finally still closes the input stream, so the
            // caller's stream is closed on every path.
            OutputStream stream1 = new FileOutputStream(file);
            try {
                // The copy uses a 1 KiB buffer and writes exactly the count each read returns,
                // stopping at -1.
                byte[] bs = new byte[1024];
                while (true) {
                    int read = stream.read(bs);
                    if (read == -1) {
                        break;
                    }
                    stream1.write(bs, 0, read);
                }
                stream1.flush();
            } finally {
                // The output is closed in its own finally, so a write failure still releases the
                // file handle before the input is closed.
                stream1.close();
            }
        } finally {
            stream.close();
        }
        return file;
    }

    /**
     * Turns a profile install result code into its name, logs it and hands the code to the
     * ProfileInstallReceiver in target as its result code.
     */
    @Override
    public void a(int i1, Serializable serializable) {
        String s1;
        switch (i1) {
            case 1:
                s1 = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                s1 = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                s1 = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                s1 = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                s1 = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                s1 = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                s1 = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                s1 = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                s1 = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                s1 = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                // Code 9 and any value not listed get an empty name but are still logged and
                // stored as the result code.
                s1 = "";
                break;
        }
        // Codes 6, 7 and 8 are logged as errors with the serializable cast to Throwable, so for
        // those codes it must be a Throwable or null; other codes ignore it.
        if (i1 != 6 && i1 != 7 && i1 != 8) {
            Log.d("ProfileInstaller", s1);
        } else {
            Log.e("ProfileInstaller", s1, (Throwable) serializable);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i1);
    }

    /**
     * Finds the panel in c1.O whose menu is the given item's root, as returned by item.k(), and
     * calls c1.x on it; when the item was a sub-item, c1.v runs first and x is called with true.
     */
    @Override
    public void b(j_2 item, boolean z1) {
        // i2 becomes 1 when k() returns a different object, meaning the call came for a sub-item
        // and the lookup must use the root instead.
        j_2 item1 = item.k();
        int i1 = 0;
        int i2;
        if (item1 != item) {
            i2 = 1;
        } else {
            i2 = 0;
        }
        if (i2 != 0) {
            item = item1;
        }
        f.s c1 = (f.s) this.target;
        r_2[] r_s = c1.O;
        // A null panel array is treated as length zero, so no panel is found and nothing is
        // called.
        int i3 = r_s != null ? r_s.length : 0;
        r_2 r_;
        while (true) {
            if (i1 >= i3) {
                r_ = null;
                break;
            }
            r_ = r_s[i1];
            // Matching is by identity against r_.h, and the first match wins.
            if (r_ != null && r_.h == item) {
                break;
            }
            i1++;
        }
        if (r_ != null) {
            // For a sub-item the second argument to x is always true; for a root it is the z1
            // passed in.
            if (i2 != 0) {
                c1.v(r_.a, r_, item1);
                c1.x(r_, true);
            } else {
                c1.x(r_, z1);
            }
        }
    }

    @Override
    public void c(Exception e) {
        app.net.http.ResponseHandler handler = (app.net.http.ResponseHandler) this.target;
        // A non-null error is wrapped as a closed connection only while handler.failed is false. A null
        // error is passed on unchanged.
        if (e != null && !handler.failed) {
            handler.report(new ConnectionClosedException("connection closed before response completed.", e));
        } else {
            handler.report(e);
        }
    }

    @Override
    public void d(Bundle bundle) {
    }

    /**
     * Adds the key bytes to the digest and then the eight bytes of the Long; a key of 1
     * contributes bytes 00 00 00 00 00 00 00 01, since a ByteBuffer is big-endian by default.
     */
    @Override
    public void e(byte[] bs, Object o, MessageDigest digest) {
        Long l = (Long) o;
        digest.update(bs);
        // The 8-byte buffer from kind 3 is shared by every call on this delegate, so its rewind
        // and fill are done under its lock to keep two threads from mixing their values.
        synchronized ((ByteBuffer) this.target) {
            ((Buffer) (ByteBuffer) this.target).position(0);
            // position(0) before putLong is needed because putLong advances the position; a second
            // call without it would find no room and throw BufferOverflowException. array() hands
            // over the whole backing array.
            digest.update(((ByteBuffer) this.target).putLong(l.longValue()).array());
        }
    }

    /**
     * Decodes one header byte into handler fields: the top bit goes to handler.d, the low seven
     * bits to handler.h, then handler.b and, for long values, handler.g are set before handler.i()
     * runs.
     */
    @Override
    public void f(q_2 emitter, p_2 bb) {
        byte d2 = bb.d();
        G6.w_2 handler = (G6.w_2) this.target;
        handler.getClass();
        boolean z1;
        // 0x85 has the top bit set, so d is true and the low bits give 5; 0x05 gives d false and
        // also 5.
        if ((d2 & 0x80) == 128) {
            z1 = true;
        } else {
            z1 = false;
        }
        handler.d = z1;
        // After masking, i1 is always between 0 and 127, so the lower bound test always holds and
        // only values above 125 take the else branch.
        int i1 = d2 & 0x7f;
        handler.h = i1;
        // Values 0 to 125 are complete in this byte, and b becomes 3 when the top bit was set and
        // 4 when it was not, so 0x85 leads to b = 3.
        if (i1 >= 0 && i1 <= 125) {
            handler.b = z1 ? 3 : 4;
        } else {
            // 126 sets g to 2 and 127 sets g to 8, and both set b to 2, so 0x7E leads to g = 2, b
            // = 2.
            handler.g = i1 == 126 ? 2 : 8;
            handler.b = 2;
        }
        handler.i();
    }

    /**
     * Logs the compressed-profile diagnostic at debug level and does nothing else.
     */
    @Override
    public void g() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Reports the wrapped reward item's amount through the RewardItem interface; getType below
     * does the same for its name.
     */
    @Override
    public int getAmount() {
        return ((PAGRewardItem) this.target).getRewardAmount();
    }

    @Override
    public String getType() {
        return ((PAGRewardItem) this.target).getRewardName();
    }

    /**
     * Always throws, whatever j_ is, so work can never be queued through this state.
     */
    @Override
    public T3.j_2 h(T3.j_2 j_) {
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    /**
     * Disconnects every client held in c1.h and then sets c1.o.r to an empty set, replacing
     * whatever set was there.
     */
    @Override
    public void i() {
        com.google.android.gms.common.api.internal.C_2 c1 = (com.google.android.gms.common.api.internal.C_2) this.target;
        // The loop walks the live values view of c1.h and removes nothing from it, so every client
        // stays in the map after disconnect.
        for (com.google.android.gms.common.api.Api.Client c_ : (Iterable<com.google.android.gms.common.api.Api.Client>) (r.j_2) c1.h.values()) {
            c_.disconnect();
        }
        c1.o.r = Collections.emptySet();
    }

    /**
     * Removes the first stored service equal to b_ under the i list's lock and, only when one was
     * removed and registry.k is set, posts a task with code 16; then drops b_ from each entry's
     * list when registry.f is set and b_.g is false.
     */
    @Override
    public void onServiceRemoved(com.samsung.multiscreen.b_2 b_) {
        DeviceRegistry registry = (DeviceRegistry) this.target;
        l1:
        {
            // A null b_ skips both the removal and the later cleanup, because the second condition
            // also tests for null.
            if (b_ != null) {
                // The scan and the remove are done under the list's lock so an add cannot slip in
                // between them.
                synchronized (registry.i) {
                    int i1 = 0;
                    while (true) {
                        if (i1 >= registry.i.size()) {
                            // Leaving through l1 when no match exists skips the notification, but
                            // the per-entry cleanup below still runs.
                            break l1;
                        }
                        if (((com.samsung.multiscreen.b_2) registry.i.get(i1)).e(b_)) {
                            registry.i.remove(i1);
                            break;
                        }
                        i1++;
                    }
                }
                if (registry.k != null) {
                    O6.c_2.b(new a5.a_2(registry, false, b_, 16));
                }
            }
        }
        // This part runs whether or not b_ was found in registry.i; it iterates registry.b without
        // the registry lock and locks each entry's list in turn.
        if (b_ != null && registry.f != null && !b_.g) {
            for (DeviceEntry entry : (ArrayList<DeviceEntry>) registry.b) {
                CopyOnWriteArrayList b1;
                b1 = entry.b;
                synchronized (b1) {
                    entry.b.remove(b_);
                }
            }
        }
    }

    /**
     * Returns the wrapped ContentInfo itself; l, n and x read its source, clip and flags.
     */
    @Override
    public ContentInfo k() {
        return (ContentInfo) this.target;
    }

    @Override
    public int l() {
        return ((ContentInfo) this.target).getSource();
    }

    /**
     * Forwards to the m field of the target when set; a null m makes the call a no-op.
     */
    @Override
    public void m() {
        d_2 m = ((D6.e_2) this.target).m;
        if (m != null) {
            m.m();
        }
    }

    @Override
    public ClipData n() {
        return ((ContentInfo) this.target).getClip();
    }

    /**
     * Failure callback: marks the transfer as not going on and sets the expected length to -1, the
     * same reset used when a response is missing or unusable.
     */
    @Override
    public void nF(tLa_2 la_, IOException e) {
        ((d3.a_2) this.target).g = false;
        ((d3.a_2) this.target).a = -1L;
    }

    /**
     * Builds a new A2.a_2 around the CallbackAdapter in target on each call; the argument is not
     * used.
     */
    @Override
    public z2.r_2 o(z2.x x1) {
        return new A2.a_2((CallbackAdapter) this.target);
    }

    /**
     * Pass-through to the wrapped callbacks; onConnectionSuspended below does the same with the
     * cause code.
     */
    @Override
    public void onConnected(Bundle bundle) {
        ((com.google.android.gms.common.api.internal.ConnectionCallbacks) this.target).onConnected(bundle);
    }

    @Override
    public void onConnectionSuspended(int i1) {
        ((com.google.android.gms.common.api.internal.ConnectionCallbacks) this.target).onConnectionSuspended(i1);
    }

    /**
     * Only for a root menu, and only when c1.I is true and c1.T is false, tells the window
     * callback that menu 108 opened; every path returns true.
     */
    @Override
    public boolean p(j_2 item) {
        if (item == item.k()) {
            f.s c1 = (f.s) this.target;
            if (c1.I) {
                Window.Callback callback = c1.n.getCallback();
                // A window without a callback is skipped silently.
                if (callback != null && !c1.T) {
                    callback.onMenuOpened(108, item);
                }
            }
        }
        return true;
    }

    /**
     * Swaps in a new state object for c1.m, starts it with i() and wakes every thread waiting on
     * c1.c, all while holding c1.b.
     */
    @Override
    public void q() {
        com.google.android.gms.common.api.internal.C_2 c1 = (com.google.android.gms.common.api.internal.C_2) this.target;
        // The lock must be held here: Condition.signalAll throws IllegalMonitorStateException
        // without it, and waiters must not see c1.m half set.
        c1.b.lock();
        try {
            c1.m = new com.google.android.gms.common.api.internal.w_2(c1, c1.j, c1.k, c1.f, c1.l, c1.b, c1.d);
            c1.m.i();
            // Waiters are woken only after the new state has run i(), so they observe it already
            // started.
            c1.c.signalAll();
        } finally {
            // The unlock is in finally so an exception from building or starting the state cannot
            // leave the lock held.
            c1.b.unlock();
        }
    }

    /**
     * Returns false, so the menu item is reported as not handled here.
     */
    @Override
    public boolean r(j_2 item, MenuItem menuItem) {
        ((Toolbar) this.target).getClass();
        return false;
    }

    /**
     * Adds b_ to registry.i unless an element already equal to it by e() is there, and for a new
     * service posts a task with code 15 built from this delegate.
     */
    @Override
    public void onServiceAdded(com.samsung.multiscreen.b_2 b_) {
        DeviceRegistry registry = (DeviceRegistry) this.target;
        // A null service adds nothing; the getClass call only fails when the target itself is
        // null.
        if (b_ == null) {
            registry.getClass();
        } else {
            synchronized (registry.i) {
                Boolean b1 = Boolean.valueOf(false);
                // The duplicate check and the add share one lock, so two threads cannot both add
                // the same service.
                for (int i1 = 0; i1 < registry.i.size(); i1++) {
                    if (((com.samsung.multiscreen.b_2) registry.i.get(i1)).e(b_)) {
                        b1 = Boolean.valueOf(true);
                        break;
                    }
                }
                // A duplicate returns at once, so no task is posted for it.
                if (b1.booleanValue()) {
                    return;
                }
                registry.i.add(b_);
            }
            // The task is posted after the lock is released and, unlike onServiceRemoved, receives
            // this delegate rather than the registry.
            O6.c_2.b(new a5.a_2(this, false, b_, 15));
        }
    }

    @Override
    public void t(j_2 item) {
        Toolbar toolbar = (Toolbar) this.target;
        // The menu view and menu-host helper are package-private in appcompat: the public overflow
        // check stands in for the first, and invalidateMenu re-runs the menu providers.
        if (!toolbar.isOverflowMenuShowing()) {
            toolbar.invalidateMenu();
        }
    }

    /**
     * Kind 6 yields a fixed cache description and kind 25 wraps the ContentInfo's own text; every
     * other kind uses Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 6: {
                String s1;
                synchronized ((V5.b_2) this.target) {
                    // The sum is always zero, so the rate expression takes its zero branch and the
                    // string never changes between calls.
                    int i1 = 0 + 0;
                    s1 = "LruCache[maxSize=16,hits=0,misses=0,hitRate=" + (i1 != 0 ? (0 * 100) / i1 : 0) + "%]";
                }
                return s1;
            }
            // The result is "ContentInfoCompat{" plus the ContentInfo's toString plus "}".
            case 25:
                return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Thrift processor entry point; the whole work is done by processThriftRequest.
     */
    @Override
    public boolean u(H6.a_2 input, H6.a_2 output) throws IOException, TException {
        return processThriftRequest(input, output);
    }

    /**
     * Both this callback and w below ignore their arguments and do nothing.
     */
    @Override
    public void v(ConnectionResult result, com.google.android.gms.common.api.e_2 e_, boolean z1) {
    }

    @Override
    public void w(int i1) {
    }

    @Override
    public int x() {
        return ((ContentInfo) this.target).getFlags();
    }

    /**
     * Always answers true, with no state consulted.
     */
    @Override
    public boolean y() {
        return true;
    }

    // Compares the trailing CRC16 of the gzip header with the computed one.
    @Override
    public void z(Object o) {
        // The stored checksum is read from the given bytes as a little-endian 16-bit value.
        short m = J6.d_2.m((byte[]) o, ByteOrder.LITTLE_ENDIAN);
        J6.c_2 parser = (J6.c_2) this.target;
        // Only the low 16 bits of the running value are compared: a value of 0x1234ABCD becomes
        // the short 0xABCD.
        short s1 = (short) (int) parser.g.k.getValue();
        J6.d_2 g = parser.g;
        if (s1 != m) {
            g.k(new IOException("CRC mismatch"));
        } else {
            // On a match the checksum is reset and g.j cleared before parsing continues with
            // parser.d; on a mismatch g gets the IOException instead and parsing does not
            // continue.
            g.k.reset();
            g.j = false;
            g.l(parser.d);
        }
    }

    /**
     * Builds a new object on each call for kinds 19 and 28; all other kinds defer to the B_2 in
     * target.
     */
    @Override
    public Object zza_3() {
        switch (this.kind) {
            case 19: {
                // Kind 19 reaches a Context through two levels of the target and builds the app
                // update object from it, as set up by the A2.b_2 constructor.
                Context c1 = ((A2.b_2) ((d6.c_2) this.target).c).c;
                return new com.google.android.play.core.appupdate.b_2(c1);
            }
            case 28: {
                // Kind 28 builds the consent object from the Application found in the target's b
                // field.
                Application b1 = (Application) ((P4.e_2) this.target).b;
                return new com.google.android.gms.internal.consent_sdk.a_2(b1);
            }
            default: {
                B_2 c1 = (B_2) this.target;
                // A null target fails with IllegalStateException rather than a
                // NullPointerException.
                if (c1 == null) {
                    throw new IllegalStateException();
                }
                return c1.zza_3();
            }
        }
    }

    // Kind 24 supplies the application's Hilt singleton component.
    @Override
    public Object get() {
        // A new component and module are built on every call from the Application in target, with
        // no caching here, and kind is not checked.
        return new app.di.SingletonComponent(new modules.ApplicationModule((Application) this.target));
    }

    /**
     * General constructor: any role and target pair, with no check that the target suits the
     * methods that will be called.
     */
    public TypedDelegate(Object o, int i1) {
        this.kind = i1;
        this.target = o;
    }

    /**
     * Builds a chain of objects around one d6.c_2 of kind 19; each step is passed through
     * U4.b_2.a, and target keeps the last result, wrapped with role 21.
     */
    public TypedDelegate(A2.b_2 b_) {
        this.kind = 20;
        d6.c_2 c_ = new d6.c_2(b_, 19);
        U4.c_2 c_1 = U4.b_2.a(new DispatchAdapter(c_, 22));
        U4.c_2 c_3 = U4.b_2.a(new TaggedHolder(c_, 16, c_1));
        // This kind-19 delegate is the one whose zza_3 creates the app update object from the
        // context behind c_.
        U4.c_2 c_4 = U4.b_2.a(new TypedDelegate(c_, 19));
        U4.c_2 c_5 = U4.b_2.a(new com.google.android.play.core.appupdate.d_2(c_3, c_4, c_, 0));
        this.target = U4.b_2.a(new ActivityComponentHolder(c_5, 21));
    }

    // Streams the response body into the cache file in 8 KiB chunks.
    @Override
    public void nF(tLa_2 la_, sZS zs) {
        // A null response skips all streaming and only resets the state, as at the end of the
        // method.
        if (zs != null) {
            InputStream stream = null;
            kpA a = null;
            l1:
            {
                l2:
                {
                    try {
                        ((d3.a_2) this.target).g = zs.JMV();
                        // When the response reports no success, g stays false and a becomes -1
                        // before the shared close block runs.
                        if (!((d3.a_2) this.target).g) {
                            ((d3.a_2) this.target).g = false;
                            d3.a_2 c1 = (d3.a_2) this.target;
                            c1.getClass();
                            c1.a = -1L;
                            a = null;
                            break l1;
                        }
                        // An exception from here on jumps to l2, which resets g and a before
                        // closing.
                        a = zs.uQ();
                    } catch (Throwable e) {
                        break l2;
                    }
                    try {
                        if (((d3.a_2) this.target).g && a != null) {
                            ((d3.a_2) this.target).a = a.nF() + ((d3.a_2) this.target).e;
                            // The expected end a is the body length reported by a.nF() plus the
                            // start offset e, so a 5000-byte body resumed at 1000 gives a = 6000.
                            stream = a.jeH();
                        }
                    } catch (Throwable e) {
                        break l2;
                    }
                    // Without a body stream the resources are closed at once and the method
                    // returns; completion is still signalled if g holds and the file length
                    // already equals a.
                    if (stream == null) {
                        try {
                            if (stream != null) {
                                stream.close();
                            }
                            if (a != null) {
                                a.close();
                            }
                            zs.close();
                            if (((d3.a_2) this.target).g && ((d3.a_2) this.target).c.length() == ((d3.a_2) this.target).a) {
                                d3.a_2.a((d3.a_2) this.target);
                            }
                        } catch (Throwable e) {
                        }
                        return;
                    }
                    try {
                        // Bytes gather in an 8 KiB buffer, with i1 counting how many are waiting
                        // and l counting all read so far.
                        byte[] bs = new byte[8192];
                        long e = ((d3.a_2) this.target).e;
                        int i1 = 0;
                        long l = 0;
                        while (true) {
                            // Each read only fills the free part of the buffer, so several short
                            // reads can build up one block before it is written.
                            int read = stream.read(bs, i1, 8192 - i1);
                            if (read == -1) {
                                break;
                            }
                            i1 += read;
                            l += read;
                            // A write happens when l is a multiple of 8192 or equals the remaining
                            // length a minus e; with e = 0 and a = 20000, blocks go out at 0, 8192
                            // and 16384, the last one 3616 bytes long.
                            int i2 = (l % ((long) 8192) != 0) && l != ((d3.a_2) this.target).a - ((d3.a_2) this.target).e ? 0 : 1;
                            long a1 = ((d3.a_2) this.target).a;
                            d3.a_2 c1 = (d3.a_2) this.target;
                            long e1 = c1.e;
                            c1.i.WF();
                            ((d3.a_2) this.target).i.jIy();
                            if (i2 != 0) {
                                synchronized (((d3.a_2) this.target).b) {
                                    RandomAccessFile h1 = ((d3.a_2) this.target).h;
                                    // The offset is cast to int before seek, so positions are only
                                    // correct up to Integer.MAX_VALUE.
                                    int intValue = Long.valueOf(e).intValue();
                                    ((d3.a_2) this.target).i.WF();
                                    long l1 = intValue;
                                    // The seek and write are done under lock b, so writes from
                                    // other threads into the same file cannot interleave with this
                                    // one.
                                    h1.seek(l1);
                                    h1.write(bs, 0, i1);
                                    // Only the local e advances after each write; the target's e
                                    // field is left unchanged by this loop.
                                    e += i1;
                                    i1 = 0;
                                }
                            }
                        }
                        d3.a_2 c1 = (d3.a_2) this.target;
                        long e1 = c1.e;
                        long a1 = c1.a;
                        long a2 = ((d3.a_2) this.target).a;
                        d3.a_2 c2 = (d3.a_2) this.target;
                        long e2 = c2.e;
                        c2.i.jIy();
                        // A normal end of stream goes to the close block without resetting g or a,
                        // so completion can still be signalled there.
                        break l1;
                    } catch (Throwable e) {
                    }
                }
                // Reached on any exception while streaming: g is cleared and a set to -1, so the
                // close block below will not signal completion.
                try {
                    ((d3.a_2) this.target).g = false;
                    d3.a_2 c1 = (d3.a_2) this.target;
                    c1.getClass();
                    c1.a = -1L;
                } finally {
                    try {
                        if (stream != null) {
                            stream.close();
                        }
                        if (a != null) {
                            a.close();
                        }
                        zs.close();
                        // Completion via d3.a_2.a needs g still true and c.length() exactly equal
                        // to a.
                        if (((d3.a_2) this.target).g && ((d3.a_2) this.target).c.length() == ((d3.a_2) this.target).a) {
                            d3.a_2.a((d3.a_2) this.target);
                        }
                    } catch (Throwable e) {
                    }
                }
                return;
            }
            try {
                if (stream != null) {
                    stream.close();
                }
                if (a != null) {
                    a.close();
                }
                zs.close();
                if (((d3.a_2) this.target).g && ((d3.a_2) this.target).c.length() == ((d3.a_2) this.target).a) {
                    d3.a_2.a((d3.a_2) this.target);
                }
            } catch (Throwable e) {
            }
            return;
        }
        ((d3.a_2) this.target).g = false;
        // The null-response path ends with the same reset as the failure callback.
        d3.a_2 c1 = (d3.a_2) this.target;
        c1.getClass();
        c1.a = -1L;
    }

    /**
     * Role-only constructor that also creates a fresh target for known roles.
     */
    public TypedDelegate(int i1) {
        this.kind = i1;
        switch (i1) {
            case 3:
                // Kind 3 gets the 8-byte buffer that e() writes each Long into.
                this.target = ByteBuffer.allocate(8);
                return;
            case 6:
                // Kind 6 gets a V5.b_2 of size 4, which toString locks on.
                this.target = new V5.b_2(4);
                new HashMap(0, 0.75f);
                new LinkedHashSet();
                return;
            case 12:
                this.target = new LinkedHashSet();
                return;
            case 26:
                this.target = new HashMap();
                return;
            // Any other kind, 0 included, gets a new CallbackAdapter with role 14.
            default:
                this.target = new CallbackAdapter(14);
                return;
        }
    }

    /**
     * Holds the Vizio API client for the connect and remote view models, which read it back from
     * target. Kind 0 takes no branch of its own.
     */
    public TypedDelegate(api.RouterApiService service) {
        this.kind = 0;
        this.target = service;
    }

    public TypedDelegate(ContentInfo info) {
        this.kind = 25;
        // getClass fails fast with a NullPointerException for a null ContentInfo, so the
        // ContentInfo accessors never see a null target.
        info.getClass();
        this.target = (ContentInfo) info;
    }

    /**
     * Kind 23 keeps only c1 as target; the second argument is not stored.
     */
    public TypedDelegate(g2.k_2 c1, com.amazon.whisperlink.services.a_2 a_) {
        this.kind = 23;
        this.target = c1;
    }
}
