/*
 * Room calls createQuery to build the DELETE for the kind, then calls bind for each entity passed
 * to a delete, putting that entity's key into the single placeholder. The two switches must agree,
 * because the same kind picks both the table and the cast in bind. An entity of another type than
 * the kind expects fails the cast with ClassCastException.
 */
package app.album;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.gallery.media.IndividualGroup;
import app.groups.ExactSimilarGroup;

/**
 * One deletion adapter class for four entities, chosen by kind: 0 is album, 1 is media, 3 is
 * IndividualGroup and any other value is ExactSimilarGroup. Each deletes the row by its primary
 * key.
 */
public final class AlbumDao extends EntityDeletionOrUpdateAdapter {

    public final int kind;

    public AlbumDao(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object object) {
        Long id;
        // Kind 2 has no case of its own and falls to ExactSimilarGroup, like every value besides
        // 0, 1 and 3.
        switch (this.kind) {
            case 0:
                id = ((Album) object).getId();
                break;
            case 1:
                id = ((MediaItem) object).mediaId;
                break;
            case 3:
                id = ((IndividualGroup) object).getId();
                break;
            default:
                id = ((ExactSimilarGroup) object).getId();
                break;
        }
        // A null key binds SQL NULL, and since `id = NULL` is never true in SQL, the delete then
        // matches no row.
        if (id == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindLong(1, id);
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `album` WHERE `id` = ?";
            case 1:
                return "DELETE FROM `media` WHERE `mediaid` = ?";
            case 3:
                return "DELETE FROM `IndividualGroup` WHERE `id` = ?";
            default:
                return "DELETE FROM `ExactSimilarGroup` WHERE `id` = ?";
        }
    }
}
