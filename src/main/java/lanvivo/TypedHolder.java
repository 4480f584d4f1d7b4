/*
 * Packs many unrelated behaviours into one holder of three fields, kind, payload and count, whose
 * meaning depends on which constructor built it. The uses include a bitmap transcoder, an
 * alert-dialog builder, a growable short stack, a growable long list, a variable-length number
 * reader, a word-window hash encoder, a lazily loaded codec list, a task continuation and a URL
 * ping callback. Each method casts payload to the type its own use needs, so calling it on a
 * holder built for another use fails at the cast or at first use. Only toString reads kind, to
 * pick how the holder prints.
 */
package lanvivo;

import decoded.ByteArrayResource;

import dialog.ChoiceListAdapter;
import dialog.DialogController;
import dialog.DialogHost;
import dialog.DialogParams;
import dialog.ItemClickHandler;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.util.Base64OutputStream;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import android.widget.ListView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.u_2;
import com.google.android.gms.internal.ads.A3_2;
import com.google.android.gms.internal.ads.A_2;
import com.google.android.gms.internal.ads.Bw;
import com.google.android.gms.internal.ads.D3_2;
import com.google.android.gms.internal.ads.Dh;
import com.google.android.gms.internal.ads.Hr;
import com.google.android.gms.internal.ads.Ns;
import com.google.android.gms.internal.ads.Pn;
import com.google.android.gms.internal.ads.V0_2;
import com.google.android.gms.internal.ads.Vt;
import com.google.android.gms.internal.ads.hs;
import com.google.android.gms.internal.ads.iF;
import com.google.android.gms.internal.ads.is;
import com.google.android.gms.internal.ads.m3_2;
import com.google.android.gms.internal.ads.on;
import com.google.android.gms.internal.ads.sG;
import com.google.android.gms.internal.ads.w5_2;
import com.google.android.gms.internal.ads.wr;
import com.google.android.gms.internal.ads.x5_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import accessibility.ViewCommand;

import format.StringFormatter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.PriorityQueue;

import input.DialogKeyListener;

import options.EncodeOptions;

import resource.ResourceRef;

public class TypedHolder implements Transcoder, Bw, Continuation, iF, ViewCommand {
    /**
     * Selects the use; toString renders 15 as a token and 1 as a short stack and treats others
     * generically.
     */
    public int kind;
    /**
     * The object the active use works on, cast by each method to the type it expects.
     */
    public Object payload;
    /**
     * Integer whose role depends on the use: compression quality, theme id, top index, list size,
     * queue capacity, bytes consumed, codec list kind or token code.
     */
    public int count;

    @Override
    public boolean a(String name, String origin, MediaCodecInfo.CodecCapabilities capabilities) {
        // origin is ignored; the result is whether the capabilities support the named feature.
        return capabilities.isFeatureSupported(name);
    }


    @Override
    public ResourceRef transcode(ResourceRef toTranscode, EncodeOptions options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Bitmap bitmap = (Bitmap) toTranscode.get();
        Bitmap.CompressFormat format = (Bitmap.CompressFormat) this.payload;
        // Compresses with the payload's format at quality count, for example JPEG at 100 from the
        // byte constructor, and releases the source only after its bitmap has been compressed.
        bitmap.compress(format, this.count, os);
        toTranscode.release();
        return new ByteArrayResource(os.toByteArray());
    }


    @Override
    public boolean c(String name, MediaCodecInfo.CodecCapabilities capabilities) {
        // Like a, but reports whether the feature is required rather than supported.
        return capabilities.isFeatureRequired(name);
    }


    /**
     * Builds the dialog with the theme id in count and copies each set field of the DialogParams
     * in payload to its controller; fields left null or zero keep the controller's defaults.
     */
    public DialogHost create() {
        DialogParams params = (DialogParams) this.payload;
        int themeResId = this.count;
        DialogHost dialog = new DialogHost(params.context, themeResId);
        View customTitle = params.customTitleView;
        DialogController controller = dialog.controller;
        // A custom title view takes the place of the title, the icon and the icon id entirely.
        if (customTitle != null) {
            controller.customTitleView = customTitle;
        } else {
            CharSequence title = params.title;
            if (title != null) {
                controller.title = title;
                TextView titleView = controller.titleView;
                if (titleView != null) {
                    titleView.setText(title);
                }
            }

            Drawable icon = params.icon;
            if (icon != null) {
                controller.icon = icon;
                controller.iconId = 0;
                ImageView iconView = controller.iconView;
                if (iconView != null) {
                    iconView.setVisibility(0);
                    controller.iconView.setImageDrawable(icon);
                }
            }

            // Applied after the drawable icon, so when both are set the resource id wins and the
            // drawable is cleared.
            int iconId = params.iconId;
            if (iconId != 0) {
                controller.icon = null;
                controller.iconId = iconId;
                ImageView iconView = controller.iconView;
                if (iconView != null) {
                    if (iconId != 0) {
                        iconView.setVisibility(0);
                        controller.iconView.setImageResource(controller.iconId);
                    } else {
                        iconView.setVisibility(8);
                    }
                }
            }
        }

        String message = params.message;
        if (message != null) {
            controller.message = message;
            TextView messageView = controller.messageView;
            if (messageView != null) {
                messageView.setText(message);
            }
        }

        String positiveText = params.positiveButtonText;
        if (positiveText != null) {
            // -1 and -2 are the platform's positive and negative button ids.
            controller.setButton(-1, positiveText, params.positiveButtonListener);
        }

        String negativeText = params.negativeButtonText;
        if (negativeText != null) {
            controller.setButton(-2, negativeText, params.negativeButtonListener);
        }

        // A list is built only when an adapter is given; single choice picks the single-choice
        // item layout and puts the ListView in single-choice mode.
        if (params.adapter != null) {
            ListView listView = (ListView) params.inflater.inflate(controller.listLayout, null);
            int itemLayout;
            if (params.singleChoice) {
                itemLayout = controller.singleChoiceItemLayout;
            } else {
                itemLayout = controller.listItemLayout;
            }

            Object adapter = params.adapter;
            controller.adapter = adapter == null ? new ChoiceListAdapter(params.context, itemLayout, android.R.id.text1, null) : (ListAdapter) adapter;
            controller.checkedItem = params.checkedItem;
            // Item clicks are routed only when a listener is provided.
            if (params.itemClickListener != null) {
                listView.setOnItemClickListener(new ItemClickHandler(params, controller));
            }

            if (params.singleChoice) {
                listView.setChoiceMode(1);
            }

            controller.listView = listView;
        }

        ConstraintLayout view = params.view;
        if (view != null) {
            controller.view = view;
            controller.viewSpacingSpecified = false;
        }

        dialog.setCancelable(params.cancelable);
        // A cancelable dialog also cancels on a touch outside it; the cancel and dismiss listeners
        // are always cleared.
        if (params.cancelable) {
            dialog.setCanceledOnTouchOutside(true);
        }

        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        DialogKeyListener keyListener = params.keyListener;
        if (keyListener != null) {
            dialog.setOnKeyListener(keyListener);
        }

        return dialog;
    }

    /**
     * count is the index of the top element, so it is incremented before the store; when the top
     * sits in the last slot the array doubles, for example length 4 with count 3 grows to 8.
     */
    public void push(short s) {
        if (((short[]) this.payload).length == this.count + 1) {
            short[] old = (short[]) this.payload;
            this.payload = new short[old.length * 2];
            System.arraycopy(old, 0, this.payload, 0, old.length);
        }
        ((short[]) this.payload)[++this.count] = s;
    }

    public TypedHolder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        DialogParams params = (DialogParams) this.payload;
        // The text is cast to String, so only a String may be passed.
        params.negativeButtonText = (String) text;
        params.negativeButtonListener = listener;
        return this;
    }

    @Override
    public boolean perform(View view) {
        ((BottomSheetBehavior) this.payload).setState(this.count);
        return true;
    }

    public TypedHolder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        DialogParams params = (DialogParams) this.payload;
        params.positiveButtonText = (String) text;
        params.positiveButtonListener = listener;
        return this;
    }

    /**
     * Hashes word windows from the given lines and returns the Base64 text of bytes derived from
     * the queued entries; count is the queue capacity and is also passed to hs.M.
     */
    public String computeHashBase64(ArrayList lines) {
        StringBuilder builder = new StringBuilder();
        int size = lines.size();

        for (int i = 0; i < size; ++i) {
            // Each line is lowercased in the US locale and joined with newlines, then split back
            // into lines.
            builder.append(((String) lines.get(i)).toLowerCase(Locale.US));
            builder.append('\n');
        }

        String[] contents = builder.toString().split("\n");
        // Splitting a text made only of newlines yields no elements, so a list of only empty lines
        // returns an empty string.
        if (contents.length == 0) return "";
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream(4096);
        Base64OutputStream base64Stream = new Base64OutputStream(byteStream, 10);
        sG comparator = new sG(5);
        PriorityQueue queue = new PriorityQueue(this.count, comparator);

        for (int line = 0; line < contents.length; ++line) {
            String[] words = is.z(contents[line], false);
            if (words.length != 0) {
                if (words.length >= 6) {
                    // Rolling hash over every window of six consecutive words.
                    long hash = hs.Q(words, 6);
                    hs.M(this.count, hash, hs.x(words, 0, 6), 6, queue);
                    int wordCount = words.length;

                    // Starts run from 1 up to the word count minus 6, so eight words give the
                    // window at 0 plus starts 1 and 2.
                    for (int start = 1; start < wordCount - 5; ++start) {
                        int dropped = is.c(words[start - 1]);
                        int added = is.c(words[start + 5]);
                        String window = hs.x(words, start, 6);
                        long power = hs.f(5, 16785407L);
                        // Takes the dropped word's term, (dropped + 2147483647) mod 1073807359
                        // times the value hs.f returns, off the old hash, adding the modulus first
                        // so the difference cannot go negative, then multiplies by 16785407; the
                        // next line adds the new word's term, all modulo 1073807359.
                        long shifted = (hash + 1073807359L - (dropped + 2147483647L) % 1073807359L * power % 1073807359L)
                                % 1073807359L * 16785407L % 1073807359L;
                        hash = ((added + 2147483647L) % 1073807359L + shifted) % 1073807359L;
                        hs.M(this.count, hash, window, wordCount, queue);
                    }
                } else {
                    // Lines of fewer than six words are hashed once as a whole.
                    long hash = hs.Q(words, words.length);
                    int length = words.length;
                    hs.M(this.count, hash, hs.x(words, 0, length), length, queue);
                }
            }
        }

        Iterator iterator = queue.iterator();

        while (iterator.hasNext()) {
            x5_2 entry = (x5_2) iterator.next();

            try {
                // Each queued entry's b is turned into bytes by the w5_2 in payload and written; a
                // write failure is logged and stops any further writes.
                base64Stream.write(((w5_2) this.payload).P0(entry.b));
            } catch (IOException e) {
                zzo.zzh("Error while writing hash to byteStream", e);
                break;
            }
        }

        try {
            // Closing the Base64 stream flushes its last block into byteStream, so it has to
            // happen before the bytes are read back as a string.
            base64Stream.close();
        } catch (IOException e) {
            zzo.zzh("HashManager: Unable to convert to Base64.", e);
        }

        try {
            byteStream.close();
            return byteStream.toString();
        } catch (IOException e) {
            zzo.zzh("HashManager: Unable to convert to Base64.", e);
            return "";
        }
    }


    /**
     * Valid indexes are 0 to count minus 1; slots past count are spare capacity and are rejected.
     */
    public long getLong(int index) {
        if (index < 0 || index >= this.count)
            throw new IndexOutOfBoundsException(StringFormatter.concatInts(index, this.count, "Invalid index ", ", size is "));
        return ((long[]) this.payload)[index];
    }

    /**
     * Reads one variable-length value whose length comes from the highest set bit of its first
     * byte, and adds the bytes consumed to count.
     */
    public long readVarint(A_2 input) {
        on buffer = (on) this.payload;
        // The position of the highest set bit in the first byte gives the varint's length.
        input.g(buffer.a, 0, 1, false);
        long value = buffer.a[0] & 0xFF;
        // A zero first byte has no length marker, so Long.MIN_VALUE is returned and count is
        // unchanged.
        if (value != 0) {
            int mask = 128;
            int extraBytes = 0;
            int length;
            // Scans from bit 7 downward until it finds the marker; for example a first byte of
            // 0x40 stops at mask 64 with length 2.
            while (true) {
                length = extraBytes + 1;
                if ((value & mask) != 0) {
                    break;
                }
                mask >>= 1;
                extraBytes = length;
            }

            // Clears the marker bit and reads the extra bytes into slots from 1 onward; 0x40
            // followed by 0x05 gives 0 shifted left by 8 plus 5, which is 5, and count grows by 2.
            value &= ~mask;
            input.g(buffer.a, 1, extraBytes, false);

            for (int i = 0; i < length - 1; ++i) {
                value <<= 8;
                value += (buffer.a[i + 1] & 255);
            }

            count += length;
            return value;

        } else {
            return Long.MIN_VALUE;
        }
    }

    /**
     * Appends at index count and doubles the array when it is full, for example 4 of 4 used grows
     * to 8.
     */
    public void appendLong(long value) {
        int size = this.count;
        if (size == ((long[]) this.payload).length) {
            long[] old = (long[]) this.payload;
            this.payload = Arrays.copyOf(old, size + size);
        }

        ((long[]) this.payload)[this.count++] = value;
    }

    /**
     * Grows to the larger of double the capacity and the needed size, for example capacity 4
     * holding 3 plus 6 new values grows to 9, then copies the values after the current count.
     */
    public void appendAll(long[] values) {
        int newSize = this.count + values.length;
        if (newSize > ((long[]) this.payload).length) {
            long[] old = (long[]) this.payload;
            this.payload = Arrays.copyOf(old, Math.max(old.length + old.length, newSize));
        }

        System.arraycopy(values, 0, (long[]) this.payload, this.count, values.length);
        this.count = newSize;
    }

    @Override
    public Object then(Task task) {
        // On success, passes the task result and the bytes from the payload to a new V0_2, sets
        // its b to count and calls d(); a failed task only returns FALSE.
        if (task.isSuccessful()) {
            Vt result = (Vt) task.getResult();
            byte[] bytes = ((D3_2) ((A3_2) this.payload).b()).d();
            result.getClass();
            V0_2 request = new V0_2(result, bytes);
            request.b = this.count;
            request.d();
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }
    }


    @Override
    public String toString() {
        // For kind 15, count names the token, with -1 as end of input and 0 as a value that prints
        // payload; kind 1 prints the short array with the slot at count wrapped in >> and <<; any
        // other kind uses Object.toString.
        switch (kind) {
            case 15:
                StringBuffer buffer = new StringBuffer();
                int token = count;
                switch (token) {
                    case -1:
                        buffer.append("END OF FILE");
                        return buffer.toString();
                    case 0:
                        buffer.append("VALUE(");
                        buffer.append(payload);
                        buffer.append(")");
                        return buffer.toString();
                    case 1:
                        buffer.append("LEFT BRACE({)");
                        return buffer.toString();
                    case 2:
                        buffer.append("RIGHT BRACE(})");
                        return buffer.toString();
                    case 3:
                        buffer.append("LEFT SQUARE([)");
                        return buffer.toString();
                    case 4:
                        buffer.append("RIGHT SQUARE(])");
                        return buffer.toString();
                    case 5:
                        buffer.append("COMMA(,)");
                        return buffer.toString();
                    case 6:
                        buffer.append("COLON(:)");
                        return buffer.toString();
                    // Unknown token codes give an empty string.
                    default:
                        return buffer.toString();
                }
            case 1:
                final StringBuilder builder = new StringBuilder();
                builder.append("<ShortStack vector:[");
                for (int i = 0; i < ((short[]) payload).length; i++) {
                    if (i != 0)
                        builder.append(" ");
                    if (i == count)
                        builder.append(">>");
                    builder.append(((short[]) payload)[i]);
                    if (i == count)
                        builder.append("<<");
                }
                builder.append("]>");
                return builder.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public int zza() {
        // The codec list is built on first use, with count as the MediaCodecList kind, and reused
        // after that.
        if (((MediaCodecInfo[]) payload) == null)
            payload = new MediaCodecList(count).getCodecInfos();
        return ((MediaCodecInfo[]) payload).length;
    }

    @Override
    public MediaCodecInfo zzb(int i) {
        if (((MediaCodecInfo[]) payload) == null)
            payload = new MediaCodecList(count).getCodecInfos();
        return ((MediaCodecInfo[]) payload)[i];
    }

    @Override
    public boolean zze() {
        return true;
    }

    @Override
    public void zza(Throwable error) {
        zzv.zzp().h("BufferingUrlPinger.attributionReportingManager", error);
    }

    @Override
    public void zzb(Object result) {
        String url = (String) result;
        Hr pinger = (Hr) payload;
        wr config = pinger.a;
        // When config.i0 is false, the URL goes straight to pinger.c and nothing else happens;
        // otherwise a record of the id, count, URL and current time is posted through pn.b
        // instead.
        if (!config.i0) {
            pinger.c.b(url, config.x0, pinger.e);
            return;
        }

        String id = pinger.b.b;
        Ns ns = pinger.d;
        long currentTimeMillis = System.currentTimeMillis();
        m3_2 record = new m3_2(id, count, url, currentTimeMillis);
        Pn pn = ns.a;
        pn.getClass();
        pn.b(new Dh(pn, 13, record));
    }

    /**
     * kind 2: passes the connection result to u_2.i before storing it, with the error code in
     * count.
     */
    public TypedHolder(ConnectionResult connectionResult, int errorCode) {
        kind = 2;
        u_2.i(connectionResult);
        payload = connectionResult;
        count = errorCode;
    }

    /**
     * kind 12: a dialog builder whose params hold a themed wrapper of the context, keeping the
     * requested theme id in count for create.
     */
    public TypedHolder(Context context, int themeResId) {
        kind = 12;
        payload = new DialogParams(new ContextThemeWrapper(context, DialogHost.resolveThemeId(context, themeResId)));
        count = themeResId;
    }

    public TypedHolder(Context context) {
        // Resolves the theme for 0 first and passes the result on as the requested id.
        this(context, DialogHost.resolveThemeId(context, 0));
    }

    /**
     * Generic form that stores the three values as given.
     */
    public TypedHolder(Object firstArg, int secondArg, int kind) {
        super();
        this.kind = kind;
        this.payload = firstArg;
        this.count = secondArg;
    }

    /**
     * kind 9: count is 1 when either flag is true, else 0; payload stays null.
     */
    public TypedHolder(boolean first, boolean second) {
        kind = 9;
        if (!first && !second) {
            count = 0;
        } else {
            count = 1;
        }
    }

    /**
     * kind 5 makes a long list with the given capacity and count 0; any other kind gets a w5_2
     * payload and uses the hint as count, which computeHashBase64 reads as its queue capacity.
     */
    public TypedHolder(int initialCapacityHint, int kind) {
        this.kind = kind;
        switch (kind) {
            case 5 -> {
                payload = new long[initialCapacityHint];
            }
            default -> {
                payload = new w5_2(2);
                this.count = initialCapacityHint;
            }
        }
    }

    /**
     * fill is ignored; kind 1 leaves payload and count unset, kind 3 sets the buffer readVarint
     * fills, and any other kind sets up JPEG at quality 100 for transcode.
     */
    public TypedHolder(byte fill, int kind) {
        this.kind = kind;

        switch (kind) {
            case 1 -> {
                return;
            }
            case 3 -> {
                this.payload = new on(8);
                return;
            }
            default -> {
            }
        }

        this.payload = Bitmap.CompressFormat.JPEG;
        this.count = 100;
    }

    /**
     * Same as the three-argument form, with count and payload given in the other order.
     */
    public TypedHolder(int capacity, Object payload, int kind) {
        super();
        this.kind = kind;
        this.count = capacity;
        this.payload = payload;
    }
}
