/*
 * Room insertion adapter for the media table. It supplies the insert SQL and binds one Media
 * object's nine fields to its placeholders, storing the media type as text that MediaQueryCallable
 * parses back.
 */
package mediadb;

import androidx.room.EntityInsertionAdapter;

import fxc.dev.app.data.source.AppDatabase_Impl;
import fxc.dev.app.domain.model.Media;
import fxc.dev.app.utils.constants.MediaType;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class MediaInsertAdapter extends EntityInsertionAdapter {
    public final MediaDao owner;

    public MediaInsertAdapter(MediaDao mediaDao, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.owner = mediaDao;
    }


    @Override
    public final String createQuery() {
        // OR REPLACE makes an insert that conflicts with an existing row's unique key replace that
        // row instead of failing.
        return "INSERT OR REPLACE INTO `media` (`path`,`displayName`,`albumName`,`mediaType`,`createTime`,`duration`,`size`,`isSelect`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?)";
    }


    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        Media media = (Media) entity;
        statement.bindString(1, media.getPath());
        statement.bindString(2, media.getDisplayName());
        statement.bindString(3, media.getAlbumName());
        MediaType mediaType = media.getMediaType();

        owner.getClass();
        String str;

        // The stored text comes from the enum's ordinal, so it depends on MediaType declaring
        // VIDEO, IMAGE, AUDIO in that order; for example, ordinal 1 is stored as "IMAGE".
        switch (mediaType.ordinal()) {
            case 0:
                str = "VIDEO";
                break;
            case 1:
                str = "IMAGE";
                break;
            case 2:
                str = "AUDIO";
                break;
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + mediaType);
        }

        statement.bindString(4, str);
        statement.bindLong(5, media.getCreateTime());
        statement.bindLong(6, media.getDuration());
        statement.bindLong(7, media.getSize());
        // Booleans are stored as 1 or 0; the reader in MediaQueryCallable treats any non-zero
        // value as true.
        statement.bindLong(8, media.isSelect() ? 1 : 0);
        statement.bindLong(9, media.getCreatedAt());

    }
}
