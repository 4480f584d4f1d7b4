/*
 * Runs one database or measurement operation chosen by kind and returns its result to a Callable
 * caller. Kinds 0 and 2 run a RoomSQLiteQuery and map every cursor row to a HistoryEntity or a
 * Media. Kind 1 inserts a Media inside a transaction. Kinds 3 and 4 call into the engine of a
 * ClientRequest. Any other kind returns an app instance ID only when analytics storage consent is
 * granted. The two query kinds release their query only when this object is finalized.
 */
package mediadb;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import kotlin.Unit;

import android.database.Cursor;

import com.google.android.gms.common.internal.u_2;
import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzje$zza;
import com.google.android.gms.measurement.internal.zzo;

import fxc.dev.app.domain.model.HistoryEntity;
import fxc.dev.app.domain.model.Media;
import fxc.dev.app.utils.constants.MediaType;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import measure.ClientRequest;
import measure.ConsentSettings;
import measure.EventStore;

public final class MediaQueryCallable implements Callable {
    /**
     * Fixes the types of source and argument: 0 HistoryDao and RoomSQLiteQuery, 1 MediaDao and
     * Media, 2 MediaDao and RoomSQLiteQuery, 3 ClientRequest and zzo, 4 ClientRequest and String,
     * otherwise b_2 and zzo; any other pairing throws ClassCastException in call.
     */
    public final int kind;
    public final Object source;
    public final Object argument;

    public MediaQueryCallable(Object source, int kind, Object argument) {
        this.kind = kind;
        this.source = source;
        this.argument = argument;
    }


    @Override
    public final Object call() {
        String instanceId = null;
        ArrayList arrayList;
        MediaType mediaType;
        switch (this.kind) {
            case 0:
                Cursor cursor = ((HistoryDao)this.source).database.query((RoomSQLiteQuery) this.argument, null);
                try {
                    // Column indexes are looked up by name once before the loop, and a missing
                    // column throws IllegalArgumentException before any row is read.
                    int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int urlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int iconColumn = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    // The list is sized to the row count; an empty result returns an empty list,
                    // never null.
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new HistoryEntity(cursor.getString(titleColumn), cursor.getString(urlColumn), cursor.getString(iconColumn), cursor.getLong(createdAtColumn)));
                    }
                    return arrayList;
                } finally {
                    // Closing in finally frees the cursor even if a row fails to convert.
                    cursor.close();
                }

            case 1:
                MediaDao mediaDao = (MediaDao) this.source;
                RoomDatabase database = mediaDao.database;
                database.beginTransaction();
                try {
                    mediaDao.insertAdapter.insert((Media) this.argument);
                    // As with the history insert, an exception from insert skips this mark and
                    // endTransaction rolls the insert back.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }

            case 2:
                Cursor mediaCursor = ((MediaDao)this.source).database.query((RoomSQLiteQuery) this.argument, null);
                try {
                    int pathColumn = CursorUtil.getColumnIndexOrThrow(mediaCursor, "path");
                    int displayNameColumn = CursorUtil.getColumnIndexOrThrow(mediaCursor, "displayName");
                    int albumNameColumn = CursorUtil.getColumnIndexOrThrow(mediaCursor, "albumName");
                    int mediaTypeColumn = CursorUtil.getColumnIndexOrThrow(mediaCursor, "mediaType");
                    int createTimeColumn = CursorUtil.getColumnIndexOrThrow(mediaCursor, "createTime");
                    int durationColumn = CursorUtil.getColumnIndexOrThrow(mediaCursor, "duration");
                    int sizeColumn = CursorUtil.getColumnIndexOrThrow(mediaCursor, "size");
                    int isSelectColumn = CursorUtil.getColumnIndexOrThrow(mediaCursor, "isSelect");
                    int createdAtColumn2 = CursorUtil.getColumnIndexOrThrow(mediaCursor, "createdAt");
                    arrayList = new ArrayList(mediaCursor.getCount());

                    while (mediaCursor.moveToNext()) {

                        String path = mediaCursor.getString(pathColumn);
                        String displayName = mediaCursor.getString(displayNameColumn);
                        String albumName = mediaCursor.getString(albumNameColumn);
                        String typeName = mediaCursor.getString(mediaTypeColumn);
                        // A null mediaType column throws NullPointerException here, before the
                        // hash switch.
                        typeName.getClass();
                        int typeIndex = -1;
                        // Switching on hashCode and then confirming with equals maps the text to a
                        // local index, which is separate from MediaType ordinals; for "IMAGE" the
                        // hash matches 69775675, equals succeeds, typeIndex becomes 1 and the row
                        // gets MediaType.IMAGE.
                        switch (typeName.hashCode()) {
                            case 62628790:
                                if (typeName.equals("AUDIO")) {
                                    typeIndex = 0;
                                    break;
                                }
                                break;
                            case 69775675:
                                if (typeName.equals("IMAGE")) {
                                    typeIndex = 1;
                                    break;
                                }
                                break;
                            case 81665115:
                                if (typeName.equals("VIDEO")) {
                                    typeIndex = 2;
                                    break;
                                }
                                break;
                        }
                        switch (typeIndex) {
                            case 0:
                                mediaType = MediaType.AUDIO;
                                break;
                            case 1:
                                mediaType = MediaType.IMAGE;
                                break;
                            case 2:
                                mediaType = MediaType.VIDEO;
                                break;
                            default:
                                // Any text other than the three names, including a different case
                                // such as "image", aborts the whole query with this exception.
                                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(typeName));
                        }

                        arrayList.add(new Media(path, displayName, albumName, mediaType, mediaCursor.getLong(createTimeColumn), mediaCursor.getLong(durationColumn), mediaCursor.getLong(sizeColumn), mediaCursor.getInt(isSelectColumn) != 0, mediaCursor.getLong(createdAtColumn2)));

                    }
                    return arrayList;
                } finally {
                    mediaCursor.close();
                }

            case 3:
                ClientRequest request = (ClientRequest)this.source;
                // Both ClientRequest kinds call Z on the engine before any other engine access.
                request.engine.Z();
                return new zzaj(request.engine.b(((zzo)this.argument).zza));

            case 4:
                ClientRequest storeRequest = (ClientRequest)this.source;
                storeRequest.engine.Z();
                EventStore store = storeRequest.engine.d;
                com.google.android.gms.measurement.internal.b_2.v(store);
                return store.lookup((String)this.argument);

            default:
                zzo appInfo = (zzo)this.argument;
                String appId = appInfo.zza;
                u_2.i(appId);
                com.google.android.gms.measurement.internal.b_2 engine = (com.google.android.gms.measurement.internal.b_2)this.source;
                ConsentSettings consent = engine.E(appId);
                // Both must grant ANALYTICS_STORAGE: the settings the engine holds for this app ID
                // and those parsed from the request's zzt field; if either denies it, a message is
                // logged instead.
                if (consent.isGranted(zzje$zza.ANALYTICS_STORAGE) && ConsentSettings.parse(100, appInfo.zzt).isGranted(zzje$zza.ANALYTICS_STORAGE)) {
                    instanceId = engine.h(appInfo).g();
                } else {
                    engine.zzj().q.e("Analytics storage consent denied. Returning null app instance id");
                }
                // instanceId stays null on the denied path, so callers receive null rather than an
                // exception.
                return instanceId;
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Kinds 0 and 2 release their RoomSQLiteQuery here, when the garbage collector finalizes
        // this callable, not when call returns; the query stays held until then, so call can run
        // again with it.
        switch (kind) {
            case 0:
                ((RoomSQLiteQuery)argument).release();
                break;
            case 2:
                ((RoomSQLiteQuery)argument).release();
                break;
            default:
                super.finalize();
                break;
        }

    }
}
