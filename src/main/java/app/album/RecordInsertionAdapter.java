/*
 * Writes one of four entity types through Room's insert machinery; kind selects which: 0 for
 * media, 1 for Tag, 2 for IndividualGroup and any other value for ExactSimilarGroup. Room compiles
 * the statement from createQuery once and then calls bind for each object. Because of that, the
 * placeholder order in each query must match the 1-based bind indexes in the matching branch.
 * owner is cast to a different holder type for each kind, and list fields are stored as Gson JSON
 * text.
 */
package app.album;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

import java.util.List;

import app.gallery.media.GroupConverter;
import app.gallery.media.GroupHolder;
import app.gallery.media.GroupListTypeToken;
import app.gallery.media.IndividualGroup;
import app.gallery.media.MediaListTypeToken;
import app.gallery.media.TagListTypeToken;
import app.groups.ExactSimilarGroup;
import app.groups.GroupBinding;
import app.tags.SlideShowBinding;
import app.tags.TagModel;

public final class RecordInsertionAdapter extends EntityInsertionAdapter {

    /**
     * Fixed at construction. Both bind and createQuery switch on it, so one adapter writes only
     * one table.
     */
    public final int kind;
    /**
     * Cast in bind to MediaDao, SlideShowBinding, GroupHolder or GroupBinding according to kind. A
     * mismatched owner throws ClassCastException on the first insert.
     */
    public final Object owner;

    public RecordInsertionAdapter(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * object must be the entity class for kind. Values are bound in the column order of
     * createQuery, with null references written as SQL NULL and booleans as 1 or 0.
     */
    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object object) {

        String _str2;
        String _str;

        switch (this.kind) {

            case 0: {
                MediaItem media = (MediaItem) object;
                // A null mediaId binds NULL, so SQLite assigns a rowid for the INTEGER PRIMARY
                // KEY. A set id replaces any existing row with that id.
                if (media.mediaId == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, media.mediaId.longValue());
                }
                // name, path, parent and md5Checksum are NOT NULL in the schema, so a null in any
                // of them makes the insert fail with a constraint error.
                if (media.name == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, media.name);
                }
                if (media.path == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, media.path);
                }
                if (media.parent == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, media.parent);
                }
                supportSQLiteStatement.bindLong(5, media.size);
                supportSQLiteStatement.bindLong(6, media.lastModified);
                supportSQLiteStatement.bindLong(7, media.dateTaken);
                supportSQLiteStatement.bindLong(8, media.type);
                supportSQLiteStatement.bindLong(9, media.duration);
                // For example, isFav true binds 1 and false binds 0 in the INTEGER column.
                supportSQLiteStatement.bindLong(10, (media.isFav ? 1 : 0));
                supportSQLiteStatement.bindLong(11, (media.isTrash ? 1 : 0));
                supportSQLiteStatement.bindLong(12, media.width);
                supportSQLiteStatement.bindLong(13, media.height);
                GroupConverter converter = (GroupConverter) ((MediaDao) this.owner).converter;
                List rgbValue = media.rgbValue;
                // Dereferences the converter so that a null converter fails at this point; the
                // JSON below is produced directly with Gson.
                converter.getClass();
                String json_i;

                // A null list stays null and binds NULL in the nullable rgbValue column. Any other
                // list becomes JSON text; an empty list, for example, becomes "[]".
                if (rgbValue == null) {
                    json_i = null;
                } else {
                    json_i = new Gson().toJson(rgbValue, new MediaListTypeToken().getType());
                }
                if (json_i == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, json_i);
                }
                if (media.md5Checksum == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, media.md5Checksum);
                }
                supportSQLiteStatement.bindLong(16, media.tagStatus);
            }
            return;
            case 1:
                TagModel tag = (TagModel) object;
                // A null id binds NULL, so AUTOINCREMENT assigns the next tag_id.
                if (tag.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, (long) tag.getId());
                }
                if (tag.getDisPlayName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, tag.getDisPlayName());
                }
                if (tag.getTag() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, tag.getTag());
                }
                GroupConverter tagConverter = (GroupConverter) ((SlideShowBinding) this.owner).converter;
                List mediaList = tag.getMediaList();
                tagConverter.getClass();

                // mediaList is nullable in Tag, so a null list is stored as NULL rather than
                // rejected.
                if (mediaList == null) {
                    _str2 = null;
                } else {
                    _str2 = new Gson().toJson(mediaList, new TagListTypeToken().getType());
                }
                if (_str2 == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, _str2);
                }
                return;
            case 2:
                IndividualGroup group = (IndividualGroup) object;
                if (group.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, group.getId().longValue());
                }
                // listHashCode has a unique index, so inserting a group whose hash already exists
                // deletes the old row and writes this one in its place.
                supportSQLiteStatement.bindLong(2, group.getListHashCode());
                GroupConverter groupConverter = (GroupConverter) ((GroupHolder) this.owner).state;
                List mediaGroups = group.getMediaGroupList();
                groupConverter.getClass();

                if (mediaGroups == null) {
                    _str = null;
                } else {
                    _str = new Gson().toJson(mediaGroups, new GroupListTypeToken().getType());
                }
                // mediaGroups is NOT NULL, so a null list here makes the insert fail.
                if (_str == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, _str);
                }
                return;
            // Every kind other than 0, 1 and 2 ends up here, so this branch writes
            // ExactSimilarGroup rows and uses GroupBinding's cache field as the converter.
            default:
                ExactSimilarGroup exactGroup = (ExactSimilarGroup) object;
                if (exactGroup.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, exactGroup.getId().longValue());
                }
                supportSQLiteStatement.bindLong(2, exactGroup.getListHashCode());
                GroupConverter exactConverter = (GroupConverter) ((GroupBinding) this.owner).cache;
                List exactMediaGroups = exactGroup.getMediaGroupList();
                exactConverter.getClass();

                if (exactMediaGroups == null) {
                    _str2 = null;
                } else {
                    _str2 = new Gson().toJson(exactMediaGroups, new GroupListTypeToken().getType());
                }
                if (_str2 == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, _str2);
                }
                return;
        }
    }

    /**
     * All four queries use INSERT OR REPLACE. A clash on the primary key or a unique index (media
     * path, Tag tag, listHashCode) deletes the existing row before the insert, so the stored row
     * can end up with a new id. Room calls this when it prepares the statement, before any bind.
     */
    @Override
    public final String createQuery() {

        switch (this.kind) {
            case 0: return "INSERT OR REPLACE INTO `media` (`mediaid`,`name`,`path`,`parent`,`size`,`last_modified`,`date_taken`,`type`,`duration`,`isfav`,`isTrash`,`width`,`height`,`rgbValue`,`md5Checksum`,`tagStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `Tag` (`tag_id`,`display_name`,`tag`,`mediaList`) VALUES (?,?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `IndividualGroup` (`id`,`listHashCode`,`mediaGroups`) VALUES (?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `ExactSimilarGroup` (`id`,`listHashCode`,`mediaGroups`) VALUES (?,?,?)";
        }
    }
}
