/*
 * Gathers many unrelated single-method callbacks into one class, and the kind fixed at
 * construction chooses which configuration value get() returns. Most methods delegate without
 * keeping state: they log install results, rename mDNS names on conflict, build sorted maps, read
 * module versions, report wall-clock time and treat a Glide lifecycle as already started. invoke
 * performs a whole Thrift getDuration call over the channel's output and input protocols and
 * advances the channel's sequence counter. processRegistrar rewrites a registrar's component list
 * so that each named component is built through a TracedFactory.
 */
package app.profile;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.dynamite.DynamiteModule;
import alvorio.RemoteModuleFactory;

import channel.ChannelState;

import com.amazon.whisperlink.service.fling.media.SimplePlayer;
import com.amazon.whisperlink.service.fling.media.SimplePlayerException;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.google.android.gms.internal.measurement.L2_2;
import com.google.android.gms.internal.measurement.N2_2;
import com.google.android.gms.internal.measurement.O2_2;
import com.google.android.gms.internal.measurement.R3_2;
import com.google.android.gms.internal.measurement.S3_2;
import com.google.android.gms.internal.measurement.U3_2;
import com.google.android.gms.internal.measurement.b3_2;
import com.google.android.gms.internal.measurement.c3_2;
import com.google.android.gms.internal.measurement.e3_2;
import com.google.android.gms.internal.measurement.h3;
import com.google.android.gms.internal.measurement.i3;
import com.google.android.gms.internal.measurement.k3;
import com.google.android.gms.internal.measurement.v3_2;
import com.google.android.gms.internal.measurement.x3_2;
import com.google.android.gms.internal.measurement.y3_2;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import components.ComponentRegistrar;

import components.ComponentSpec;
import components.InstanceFactory;

import config.AppConfig;

import inject.DependencyContainer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import javax.jmdns.impl.NameRegister;

import layout.Anchor;

import org.apache.thrift.TApplicationException;

import profileinstall.DiagnosticsListener;

import app.thrift.protocol.AbstractProtocol;

import remote.RemoteCall;

import resolve.StringResolver;

import setup.SetupOptions;

import time.Clock;

import trace.TracedFactory;

import transport.Transport;

import util.MapFactory;
import util.ValueSupplier;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import wire.ProtocolUtil;

public final class ProfileInstallerHelper implements DiagnosticsListener, StringResolver, RemoteModuleFactory, Lifecycle, InstanceFactory, Clock, RemoteCall, ValueSupplier, MapFactory {
    /**
     * Selects the branch of get(); any value outside 23 to 28 falls to its default branch.
     */
    public final int kind;

    public ProfileInstallerHelper(int kind) {
        this.kind = kind;
    }

    @Override // profileinstall.DiagnosticsListener
    public final void onResultReceived(int i, Serializable serializable) {
        String str;
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                str = "";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        if (i != 6 && i != 7 && i != 8) {
            Log.d("ProfileInstaller", str);
        } else {
            Log.e("ProfileInstaller", str, (Throwable) serializable);
        }
    }

    @Override
    public void onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public String resolve(String first, String second) {
        return null;
    }

    // HOST names get a "-N" counter before ".local.", SERVICE names get a "(N)" counter
    public String incrementName(String str, NameRegister.NameType type) {
        StringBuilder sb;
        int iIndexOf;
        int i;
        int iLastIndexOf;
        // Ordinal 0 takes the host branch and ordinal 1 the service branch; any other type returns
        // the name unchanged.
        int iOrdinal = type.ordinal();
        Object obj = 1;
        if (iOrdinal == 0) {
            sb = new StringBuilder(str.length() + 5);
            // The name must contain ".local."; otherwise indexOf gives -1 and substring throws
            // StringIndexOutOfBoundsException, including inside the catch.
            iIndexOf = str.indexOf(".local.");
            iLastIndexOf = str.lastIndexOf(45);
            if (iLastIndexOf < 0) {
                sb.append(str.substring(0, iIndexOf));
            } else {
                // The text between the last hyphen and ".local." is read as the counter, so
                // "printer-3.local." becomes "printer-4.local.". "my-host.local." fails to parse,
                // keeps its whole prefix and, with the default 1, becomes "my-host-1.local.".
                try {
                    obj = Integer.parseInt(str.substring(iLastIndexOf + 1, iIndexOf)) + 1;
                    sb.append(str.substring(0, iLastIndexOf));
                } catch (Exception unused) {
                    sb.append(str.substring(0, iIndexOf));
                }
            }
            sb.append('-');
            sb.append(obj);
            sb.append(".local.");
            return sb.toString();
        }
        if (iOrdinal != 1) {
            return str;
        }
        sb = new StringBuilder(str.length() + 5);
        iIndexOf = str.lastIndexOf(40);
        i = str.lastIndexOf(41);
        // A pair counts only when the last '(' comes before the last ')'. "Office" becomes "Office
        // (2)" and "Office (3)" becomes "Office (4)", with the space before '(' kept.
        if (iIndexOf < 0 || iIndexOf >= i) {
            sb.append(str);
            sb.append(" (2)");
        } else {
            try {
                sb.append(str.substring(0, iIndexOf));
                sb.append('(');
                sb.append(Integer.parseInt(str.substring(iIndexOf + 1, i)) + 1);
                sb.append(')');
            } catch (NumberFormatException unused2) {
                // Drops the partly built prefix, so a non-numeric pair such as "Office (a)"
                // becomes "Office (a) (2)".
                sb.setLength(0);
                sb.append(str);
                sb.append(" (2)");
            }
        }
        return sb.toString();
    }

    @Override
    public final Object createMap() {
        // TreeMap orders keys by natural ordering, so keys must be mutually Comparable.
        return new TreeMap();
    }

    @Override
    public final Object create(DependencyContainer container) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }

    @Override
    public int getRemoteVersion(Context context, String str, boolean z) {
        return DynamiteModule.zza(context, str, z);
    }

    @Override
    public int getLocalVersion(Context context, String str) {
        return DynamiteModule.getLocalVersion(context, str);
    }

    @Override // com.bumptech.glide.manager.Lifecycle
    public void addListener(LifecycleListener listener) {
        // Calls onStart at once and keeps no reference, so a listener behaves as if it were
        // attached to a lifecycle that has already started; removeListener has nothing to undo.
        listener.onStart();
    }

    public final AppConfig getConfig() {
        // Creates the shared AppConfig lazily. The second read inside the class lock lets a thread
        // that waited reuse an instance another thread has just stored instead of making its own.
        AppConfig appConfig = AppConfig.instance;
        if (appConfig == null) {
            synchronized (ProfileInstallerHelper.class) {
                appConfig = AppConfig.instance;
                if (appConfig == null) {
                    appConfig = new AppConfig();
                    AppConfig.instance = appConfig;
                }
            }
        }
        return appConfig;
    }

    @Override
    public final Object get() {
        // Each branch first fetches a holder through its static c.get() and then reads a typed
        // value. The getClass() calls throw NullPointerException on a null value instead of
        // returning it. Kinds 23 to 26 yield Booleans, and 28 and the default yield Longs.
        switch (this.kind) {
            case 23: {
                ((U3_2) (R3_2) S3_2.c.get()).getClass();
                Boolean value = (Boolean) U3_2.i.a();
                value.getClass();
                return value;
            }
            case 24: {
                ((e3_2) (b3_2) c3_2.c.get()).getClass();
                Boolean value = (Boolean) e3_2.b.a();
                value.getClass();
                return value;
            }
            case 25: {
                ((k3) (h3) i3.c.get()).getClass();
                Boolean value = (Boolean) k3.b.a();
                value.getClass();
                return value;
            }
            case 26: {
                ((x3_2) (y3_2) v3_2.c.get()).getClass();
                Boolean value = (Boolean) x3_2.a.a();
                value.getClass();
                return value;
            }
            case 27: {
                ((N2_2) (O2_2) L2_2.c.get()).getClass();
                // Narrows the Long to an int, boxed as Integer, keeping only the low 32 bits, so
                // 4294967297 becomes 1.
                return (int) ((Long) N2_2.W.a()).longValue();
            }
            case 28: {
                ((N2_2) (O2_2) L2_2.c.get()).getClass();
                Long value = (Long) N2_2.b.a();
                value.getClass();
                return value;
            }
            default: {
                ((N2_2) (O2_2) L2_2.c.get()).getClass();
                Long value = (Long) N2_2.w.a();
                value.getClass();
                return value;
            }
        }
    }

    @Override // com.bumptech.glide.manager.Lifecycle
    public void removeListener(LifecycleListener listener) {
    }

    @Override
    public long getTime() {
        return System.currentTimeMillis();
    }

    @Override
    public Object invoke(ChannelState channelState) {
        try {
            // Pre-increments the channel's counter so this request carries a new sequence id,
            // which is checked against the reply below; type 1 is Thrift's call message type.
            TMessage request = new TMessage("getDuration", (byte) 1, ++channelState.size);
            AbstractProtocol output = channelState.tail;
            output.writeMessageBegin(request);
            new SimplePlayer.getDuration_args();
            // getDuration takes no arguments, so the args struct is written empty: begin, stop
            // marker, end.
            output.writeStructBegin();
            output.writeFieldStop();
            output.writeStructEnd();
            output.writeMessageEnd();
            ((Transport) output.obj).flush();
            AbstractProtocol input = channelState.head;
            protocol.MessageHeader reply = input.readMessageBegin();
            // message type 3 carries an application exception
            if (reply.type == 3) {
                TApplicationException exception = ProtocolUtil.readApplicationException(input);
                input.readMessageEnd();
                throw exception;
            }
            // A reply whose sequence id differs from the one just sent fails with code 4, Thrift's
            // bad sequence id.
            if (reply.sequenceId != channelState.size) {
                throw new TApplicationException(4, "getDuration failed: out of sequence response");
            }
            SimplePlayer.getDuration_result durationResult = new SimplePlayer.getDuration_result();
            input.readStructBegin();
            // Reads fields in any order until the stop marker. Field 0 of type 10 (i64) is the
            // duration, field 1 of type 12 (struct) is the SimplePlayerException, and any other
            // id, or a known id with the wrong type, is skipped.
            while (true) {
                TField field = input.readFieldBegin();
                byte fieldType = field.type;
                // field type 0 marks the end of the struct
                if (fieldType == 0) {
                    input.readStructEnd();
                    input.readMessageEnd();
                    // Success depends on the isset flag rather than the value, so a duration of 0
                    // is still returned. With neither a result nor an exception set, the call
                    // fails with code 5, Thrift's missing result.
                    if (durationResult.d[0]) {
                        return durationResult.b;
                    }
                    SimplePlayerException failure = durationResult.c;
                    if (failure != null) {
                        throw failure;
                    }
                    throw new TApplicationException(5, "getDuration failed: unknown result");
                }
                short fieldId = field.id;
                if (fieldId != 0) {
                    if (fieldId != 1) {
                        ProtocolUtil.skip(input, fieldType);
                    } else if (fieldType == 12) {
                        (durationResult.c = new SimplePlayerException()).a(input);
                    } else {
                        ProtocolUtil.skip(input, fieldType);
                    }
                } else if (fieldType == 10) {
                    durationResult.b = input.readI64();
                    durationResult.d[0] = true;
                } else {
                    ProtocolUtil.skip(input, fieldType);
                }
                input.readFieldEnd();
            }
        } catch (Throwable thrown) {
            // Rethrows any failure unchanged, including checked Thrift exceptions and
            // SimplePlayerException, because invoke declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // rebuilds every named component around a factory that wraps the original one
    public List processRegistrar(ComponentRegistrar registrar) {
        ArrayList list = new ArrayList<>();
        // Keeps the registrar's order, and adds unnamed components as they are.
        for (ComponentSpec component : (List<ComponentSpec>) registrar.getComponents()) {
            String name = component.name;
            if (name != null) {
                // The original component goes to the factory; the copy keeps every other attribute
                // and replaces only the factory.
                TracedFactory factory = new TracedFactory(name, 14, component);
                int type = component.type;
                Set events = component.events;
                Set interfaces = component.interfaces;
                Set dependencies = component.dependencies;
                int instantiation = component.instantiation;
                component = new ComponentSpec(name, interfaces, dependencies, instantiation, type, factory, events);
            }
            list.add(component);
        }
        return list;
    }

    public ProfileInstallerHelper(SetupOptions setupOptions) {
        this.kind = 9;
    }

    public ProfileInstallerHelper(Anchor first, Anchor second) {
        this.kind = 1;
        // getClass() throws NullPointerException if either anchor is null.
        first.getClass();
        second.getClass();
        if (!(((double) 0.0f) <= 0.0d)) {
            throw new IllegalArgumentException();
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable itself propagates; the RuntimeException return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
