/*
 * Room builds the INSERT from createQuery and calls bind for each entity, filling the numbered
 * placeholders in the column order that query lists. INSERT OR REPLACE means a row whose key
 * already exists is replaced rather than rejected. The kind fixed at construction picks both the
 * SQL and the cast in bind, so the entities passed in must match it.
 */
package app.album;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Insertion adapter for the album table (kind 0) and the TagMedia table (any other kind).
 */
public final class TagMediaDao extends EntityInsertionAdapter {

    public final int kind;

    public TagMediaDao(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object object) {
        if (this.kind == 0) {
            Album album = (Album) object;
            // The check comes before binding because bindLong takes a primitive long, and unboxing
            // a null id would throw.
            if (album.getId() == null) {
                supportSQLiteStatement.bindNull(1);
            } else {
                supportSQLiteStatement.bindLong(1, album.getId());
            }
            // Placeholders follow the INSERT's column list, where path comes before count. So
            // count goes to placeholder 8, although the UPDATE in AlbumUpdateStatement lists count
            // second.
            supportSQLiteStatement.bindString(2, album.getName());
            supportSQLiteStatement.bindString(3, album.getThumb());
            supportSQLiteStatement.bindString(4, album.getThumb2());
            supportSQLiteStatement.bindString(5, album.getThumb3());
            supportSQLiteStatement.bindString(6, album.getThumb4());
            supportSQLiteStatement.bindString(7, album.getPath());
            supportSQLiteStatement.bindLong(8, album.getCount());
            supportSQLiteStatement.bindLong(9, album.getSize());
            supportSQLiteStatement.bindLong(10, album.getLastModified());
            supportSQLiteStatement.bindLong(11, album.getDateTaken());
            supportSQLiteStatement.bindLong(12, album.getType());
            supportSQLiteStatement.bindLong(13, album.getWidth());
            supportSQLiteStatement.bindLong(14, album.getHeight());
            // The fifteenth placeholder is the mediaid_t1 column, bound straight from the album's
            // media id.
            supportSQLiteStatement.bindLong(15, album.getMediaId());
            return;
        }
        // Every kind other than 0 treats the entity as a MediaRecord. Its tagMediaId, tagId and
        // mediaId go to placeholders 1 to 3, and each is null-checked before binding.
        MediaRecord record = (MediaRecord) object;
        if (record.tagMediaId == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindLong(1, record.tagMediaId);
        }
        if (record.tagId == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            // tagId is an Int and is widened to long for bindLong.
            supportSQLiteStatement.bindLong(2, record.tagId);
        }
        if (record.mediaId == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindLong(3, record.mediaId);
        }
    }

    @Override
    public final String createQuery() {
        if (this.kind == 0) {
            return "INSERT OR REPLACE INTO `album` (`id`,`name`,`thumb`,`thumb2`,`thumb3`,`thumb4`,`path`,`count`,`size`,`last_modified`,`date_taken`,`type_t1`,`width_t1`,`height_t1`,`mediaid_t1`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
        return "INSERT OR REPLACE INTO `TagMedia` (`tagMedia_id`,`tag_id`,`mediaid`) VALUES (?,?,?)";
    }
}
