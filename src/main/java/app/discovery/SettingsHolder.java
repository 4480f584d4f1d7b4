/*
 * Four untyped fields, connection, initialized, cachedValue and owner, serve several unrelated
 * jobs. Each method casts them to the types its own constructor or create stored. Calling a method
 * on an instance built another way fails with a ClassCastException or a NullPointerException. The
 * jobs include building per-track requests, tracking slot changes, timed reports chained on a
 * task, spatializer checks, a cache-edit handle, the Firebase messaging auto-init flag and a
 * lazily read string preference.
 */
package app.discovery;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.Spatializer;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.z1_2;

import appcore.AppInstance;
import diskcache.CacheEntry;
import diskcache.ConnectionHolder;
import eventbus.EventBus;
import eventhandlers.SwitchHandler;
import lanvivo.TypedHolder;
import metadata.KeyValueStore;
import subscription.Subscriber;

import com.google.android.gms.common.internal.u_2;
import com.google.android.gms.internal.ads.Cm;
import com.google.android.gms.internal.ads.D3_2;
import com.google.android.gms.internal.ads.Gn;
import com.google.android.gms.internal.ads.Mj;
import com.google.android.gms.internal.ads.P5_2;
import com.google.android.gms.internal.ads.Pr;
import com.google.android.gms.internal.ads.T2_2;
import com.google.android.gms.internal.ads.W2_2;
import com.google.android.gms.internal.ads.Yn;
import com.google.android.gms.internal.ads.Yo;
import com.google.android.gms.internal.ads.iG;
import com.google.android.gms.internal.ads.jG;
import com.google.android.gms.internal.ads.nG;
import com.google.android.gms.internal.ads.oG;
import com.google.android.gms.internal.ads.pv;
import com.google.android.gms.internal.ads.qB;
import com.google.android.gms.internal.ads.qG;
import com.google.android.gms.internal.ads.uG;
import com.google.android.gms.internal.ads.xb;
import com.google.android.gms.internal.ads.zzapv;
import com.google.android.gms.internal.ads.zzfxn;
import com.google.android.gms.internal.measurement.N1_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import storage.PreferenceStore;

/**
 * Multi-purpose holder; what its fields hold depends on the constructor used.
 */
public final class SettingsHolder implements qG {
    /**
     * Static and volatile, so a value set on any thread is copied into every report that
     * sendReport builds afterwards.
     */
    public static volatile int clientVersion = 1;
    public Object connection;
    public boolean initialized;
    public Object cachedValue;
    public Object owner;

    /**
     * Builds one jG request for each position from 0 up to group.a, exclusive. All requests share
     * one iG wrapper and this holder's cachedValue parameters and initialized flag.
     * supportFlags[position] gives each request its support value. owner must be an int array:
     * owner[index] is read first, so an index out of range throws before any request is built.
     */
    @Override
    public final List b(int index, xb group, int[] supportFlags) {
        uG ug = (uG) this.connection;
        iG iGroup = new iG(ug);
        int preferred = ((int[]) this.owner)[index];
        Pr.s(4, "initialCapacity");
        Object[] items = new Object[4];
        int count = 0;
        for (int position = 0; position < group.a; position++) {
            int support = supportFlags[position];
            nG parameters = (nG) this.cachedValue;
            boolean enabled = this.initialized;
            jG request = new jG(index, group, position, parameters, support, enabled, iGroup);
            int next = count + 1;
            int length = items.length;
            int capacity = pv.d(length, next);
            // items is copied into a larger array only when the value returned for the needed size
            // exceeds the current length. The starting size of 4 therefore grows only as positions
            // pass it.
            if (capacity > length) {
                items = Arrays.copyOf(items, capacity);
            }
            items[count] = request;
            count = next;
        }
        return zzfxn.t(count, items);
    }

    /**
     * Returns per-slot changes since the last call (0 unchanged, 1 became active, 2 became inactive),
     * or null when nothing was marked as changed.
     */
    public final int[] collectChanges() {
        // Runs under the instance lock. Here initialized works as a dirty mark and is reset at the
        // end, so a second call with no new mark returns null.
        synchronized (this) {
            if (!this.initialized) {
                return null;
            }
            // connection holds the live per-slot counts, cachedValue the last reported active
            // states and owner the output codes. The two boolean and int arrays must be at least
            // as long as stats.
            long[] stats = (long[]) this.connection;
            int i = 0;
            for (long currentCount : stats) {
                int next = i + 1;
                boolean[] states = (boolean[]) this.cachedValue;
                boolean isActive = currentCount > 0;
                // Example: a count of 3 with a stored false gives 1 and stores true. A count of 0
                // with a stored true gives 2. Matching states give 0.
                if (isActive != states[i]) {
                    ((int[]) this.owner)[i] = isActive ? 1 : 2;
                } else {
                    ((int[]) this.owner)[i] = 0;
                }
                // Storing the new state means the next call reports only changes made after this
                // one.
                states[i] = isActive;
                i = next;
            }
            this.initialized = false;
            // The clone keeps the owner array, which later calls overwrite, apart from what the
            // caller receives.
            return ((int[]) this.owner).clone();
        }
    }

    /**
     * Needs an instance from create: connection is a Context, cachedValue an ExecutorService,
     * owner the Task from create and initialized its didSucceed flag. In every case the result is
     * a continuation of that task on the executor.
     */
    public final Task sendReport(int eventCode, long durationMs, Exception exception, String detail, String extra) {
        boolean enabled = this.initialized;
        ExecutorService executor = (ExecutorService) this.cachedValue;
        // When create was told setup failed, no report is built and the continuation uses a fixed
        // Mj action.
        if (!enabled) {
            return ((Task) this.owner).continueWith(
                    executor,
                    new Mj((byte) 0, 28));
        }
        Context context = (Context) this.connection;
        qB builder = D3_2.y();
        String packageName = context.getPackageName();
        builder.d();
        D3_2.z((D3_2) builder.c, packageName);
        builder.d();
        D3_2.D((D3_2) builder.c, durationMs);
        // clientVersion is read into a local once, so the report gets a single consistent value.
        int version = clientVersion;
        builder.d();
        D3_2.F((D3_2) builder.c, version);
        // The stack trace and the exception's class name are added only when an exception is
        // given. extra and detail are each skipped when null.
        if (exception != null) {
            StringWriter stringWriter = new StringWriter();
            exception.printStackTrace(new PrintWriter(stringWriter));
            String stackTrace = stringWriter.toString();
            builder.d();
            D3_2.E((D3_2) builder.c, stackTrace);
            String name = exception.getClass().getName();
            builder.d();
            D3_2.C((D3_2) builder.c, name);
        }
        if (extra != null) {
            builder.d();
            D3_2.A((D3_2) builder.c, extra);
        }
        if (detail != null) {
            builder.d();
            D3_2.B((D3_2) builder.c, detail);
        }
        // The builder and the event code go to the continuation, which runs after the task from
        // create completes.
        return ((Task) this.owner).continueWith(executor, new TypedHolder(builder, eventCode, 8));
    }

    /**
     * Registers a spatializer state listener at most once: while owner or cachedValue is set,
     * repeat calls do nothing. connection must be a Spatializer. A new Handler on the given looper
     * is passed to W2_2, and the result becomes the executor for the listener.
     */
    public final void attachListener(uG ug, Looper looper) {
        if ((oG) this.owner == null && ((Handler) this.cachedValue) == null) {
            this.owner = new oG(ug);
            Handler handler = new Handler(looper);
            this.cachedValue = handler;
            Spatializer spatializer = (Spatializer) this.connection;
            W2_2 executor = new W2_2(handler, 2);
            oG listener = (oG) this.owner;
            spatializer.addOnSpatializerStateChangedListener(executor, listener);
        }
    }

    /**
     * Asks the Spatializer held in connection whether this format can be spatialized under the
     * audio attributes taken from gn.
     */
    public final boolean canSpatialize(com.google.android.gms.internal.ads.p_2 format, Gn gn) {
        boolean equals = Objects.equals(format.m, "audio/eac3-joc");
        int channelCount = format.B;
        // Two formats get a different channel count first: E-AC-3 JOC that reports 16 channels is
        // treated as 12, and IAMF with an unknown count (-1) is treated as 6.
        if (equals && channelCount == 16) {
            channelCount = 12;
        } else if (Objects.equals(format.m, "audio/iamf") && channelCount == -1) {
            channelCount = 6;
        }
        int channelMask = Yo.m(channelCount);
        // When Yo.m gives 0 for the channel count, the method returns false without asking the
        // Spatializer.
        if (channelMask == 0) {
            return false;
        }
        // Encoding 2 is AudioFormat.ENCODING_PCM_16BIT.
        AudioFormat.Builder builder = new AudioFormat.Builder()
                .setEncoding(2)
                .setChannelMask(channelMask);
        int sampleRate = format.C;
        // An unknown sample rate (-1) is left unset on the builder.
        if (sampleRate != -1) {
            builder.setSampleRate(sampleRate);
        }
        return ((Spatializer) this.connection).canBeSpatialized(
                (AudioAttributes) gn.a().c,
                builder.build());
    }

    /**
     * Starts the setup work on the executor at once and stores its Task in owner, so sendReport
     * calls chain after it. didSucceed picks which runnable completes the task and is kept in
     * initialized.
     */
    public static SettingsHolder create(Context context, ExecutorService executorService, boolean didSucceed) {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        if (didSucceed) {
            executorService.execute(new Yn(context, 11, taskCompletionSource));
        } else {
            executorService.execute(new Cm(taskCompletionSource, 15));
        }
        Task task = taskCompletionSource.getTask();
        // The int constructor sets nothing, so all four fields are filled here.
        SettingsHolder holder = new SettingsHolder(0);
        holder.connection = context;
        holder.cachedValue = executorService;
        holder.owner = task;
        holder.initialized = didSucceed;
        return holder;
    }

    /**
     * Synchronizes on owner, so owner must not be null. A null connection makes the call a no-op.
     * Clearing connection after disconnect keeps a second call from disconnecting again.
     */
    public static void disconnectSafely(SettingsHolder settingsHolder) {
        synchronized (settingsHolder.owner) {
            P5_2 client = (P5_2) settingsHolder.connection;
            if (client != null) {
                client.disconnect();
                settingsHolder.connection = null;
                // Sends any binder commands this thread has queued to the kernel right after the
                // disconnect.
                Binder.flushPendingCommands();
            }
        }
    }

    /**
     * True only when initialized is set and the list in cachedValue has entries. The list is not
     * read when initialized is false.
     */
    public static boolean hasPending(SettingsHolder holder) {
        return holder.initialized && !((ArrayList) holder.cachedValue).isEmpty();
    }

    /**
     * Belongs to the cache-edit form built from a ConnectionHolder and a CacheEntry. It passes
     * false to completeEdit for this editor.
     */
    public void abort() throws IOException {
        ConnectionHolder.completeEdit((ConnectionHolder) owner, this, false);
    }

    /**
     * Holds the cache lock for the whole call. Throws IllegalStateException when the entry now has
     * a different editor. Otherwise returns the entry's first dirty file.
     */
    public File getFile() {
        File file;
        synchronized ((ConnectionHolder) owner) {
            CacheEntry entry = (CacheEntry) this.connection;
            if (entry.currentEditor != this) {
                throw new IllegalStateException();
            }
            // The flag is set only for an entry that is not readable. The constructor allocates
            // this boolean array only for such entries.
            if (!entry.readable) {
                ((boolean[]) cachedValue)[0] = true;
            }
            file = entry.dirtyFiles[0];
            ((ConnectionHolder) owner).directory.mkdirs();
        }
        return file;
    }

    /**
     * Synchronized, and only the first call does work: it loads the stored flag into cachedValue,
     * and later calls return at once.
     */
    public synchronized void initialize() {
        if (initialized) {
            return;
        }
        if ((cachedValue = readEnabledFlag()) == null) {
            // No stored setting: follow later changes of the default instead.
            SwitchHandler handler = new SwitchHandler(29);
            // connection must be an EventBus here, reached through a cast to Subscriber.
            EventBus bus = (EventBus) (Subscriber) this.connection;
            bus.subscribe(bus.defaultExecutor, handler);
        }
        initialized = true;
    }

    /**
     * Calls initialize first, so the stored flag is loaded on first use. When that flag is null,
     * the app's default is asked for again on each call.
     */
    public synchronized boolean isEnabled() {
        initialize();
        Boolean enabled = (Boolean) this.cachedValue;
        return enabled != null ? enabled.booleanValue() : new AppInstance(FirebaseApp.getInstance()).isDefaultEnabled();
    }

    /**
     * Checks two places and returns the first value found: the auto_init key in the messaging
     * SharedPreferences, then the firebase_messaging_auto_init_enabled manifest metadata. Returns
     * null when neither is set, which initialize treats as no stored setting.
     */
    public Boolean readEnabledFlag() {
        AppInstance app = new AppInstance(FirebaseApp.getInstance());
        app.ensureActive();
        Context context = app.context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", 0);
        if (sharedPreferences.contains("auto_init")) {
            return sharedPreferences.getBoolean("auto_init", false);
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                // Flag 128 is PackageManager.GET_META_DATA, which is needed for metaData to be
                // filled in.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                if (applicationInfo != null) {
                    BaseBundle metaData = applicationInfo.metaData;
                    if (metaData != null && metaData.containsKey("firebase_messaging_auto_init_enabled")) {
                        return applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // falls through: no manifest setting
        }
        return null;
    }

    /**
     * Each flag factory wraps this holder, the name and the boxed default into N1_2. Only the last
     * argument differs by type: 0 for long, 3 for string and 2 for boolean.
     */
    public N1_2 longFlag(long defaultValue, String name) {
        Long boxed = defaultValue;
        Object sharedState = N1_2.g;
        return new N1_2(this, name, boxed, 0);
    }

    public N1_2 stringFlag(String name, String defaultValue) {
        Object sharedState = N1_2.g;
        return new N1_2(this, name, defaultValue, 3);
    }

    public N1_2 booleanFlag(String name, boolean defaultValue) {
        Boolean boxed = defaultValue;
        Object sharedState = N1_2.g;
        return new N1_2(this, name, boxed, 2);
    }

    /** Reads the stored value once and caches it. */
    public String get() {
        // initialized is set before the read, so a missing preference caches null. Later calls
        // then return null without reading again until set stores a value.
        if (!initialized) {
            initialized = true;
            cachedValue = ((PreferenceStore) owner).getPreferences().getString((String) connection, null);
        }
        return (String) cachedValue;
    }

    /**
     * apply writes to disk in the background, and cachedValue is updated directly so get returns
     * the new value. initialized is not changed, so if get has not run yet it still reads the
     * preference once.
     */
    public void set(String value) {
        SharedPreferences.Editor editor = ((PreferenceStore) owner).getPreferences().edit();
        editor.putString((String) connection, value);
        editor.apply();
        this.cachedValue = value;
    }

    /**
     * Leaves detail and extra null, so those fields are left out of the report.
     */
    public void reportError(int eventCode, long durationMs, Exception exception) {
        sendReport(eventCode, durationMs, exception, null, null);
    }

    /**
     * Same as reportError, but with no exception, so there is no stack trace or class name.
     */
    public void report(int eventCode, long durationMs) {
        sendReport(eventCode, durationMs, null, null, null);
    }

    /**
     * Sets nothing; create fills every field after calling it.
     */
    public SettingsHolder(int marker) {
    }

    public SettingsHolder(zzapv zzapVar) {
        this.initialized = false;
        this.connection = null;
        this.cachedValue = null;
        this.owner = zzapVar;
    }

    public SettingsHolder(Object connection, T2_2 value) {
        this.initialized = false;
        this.connection = connection;
        this.cachedValue = value;
        this.owner = null;
    }

    /**
     * Form used by get and set: owner is the preference store and connection the key. initialized
     * starts false, so the first get reads the preference.
     */
    public SettingsHolder(PreferenceStore store, String key) {
        this.owner = store;
        u_2.i(key);
        this.connection = key;
    }

    public SettingsHolder(Uri uri, String first, String second, boolean flag, boolean secondaryFlag) {
        this.connection = uri;
        this.cachedValue = first;
        this.owner = second;
        this.initialized = flag;
    }

    /**
     * cachedValue gets an empty AtomicReference. connection gets a new KeyValueStore, sized 8192
     * when large and 1024 otherwise, with the mark false.
     */
    public SettingsHolder(z1_2 metadataOwner, boolean large) {
        this.owner = metadataOwner;
        this.cachedValue = new AtomicReference<>(null);
        this.initialized = large;
        KeyValueStore store = new KeyValueStore(large ? 8192 : 1024);
        this.connection = new AtomicMarkableReference<>(store, false);
    }

    public SettingsHolder() {
        this.initialized = false;
    }

    /**
     * Cache-edit form used by abort and getFile. A readable entry needs no flags. An unreadable
     * one gets one boolean per value, cache.valueCount of them, in cachedValue.
     */
    public SettingsHolder(ConnectionHolder cache, CacheEntry entry) {
        this.owner = cache;
        this.connection = entry;
        this.cachedValue = entry.readable ? null : new boolean[cache.valueCount];
    }

}
