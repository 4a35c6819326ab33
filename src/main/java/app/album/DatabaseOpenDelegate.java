/*
 * Supplies Room's open helper with the version-2 schema: six tables (album, media,
 * IndividualGroup, ExactSimilarGroup, Tag and TagMedia), their unique indexes and the two
 * cascading foreign keys from TagMedia. Room's RoomOpenHelper decides the call order. For a fresh
 * file it runs createAllTables and then onCreate. A migration runs onPreMigrate, then the
 * migrations, then onValidateSchema and onPostMigrate. The destructive fallback uses
 * dropAllTables, and each open ends in onOpen. The DDL in createAllTables and the expected
 * TableInfo built in onValidateSchema describe the same schema, so they must change together with
 * the version and the stored identity hash.
 */
package app.album;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.BelmeNex.dataBase.AppDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class DatabaseOpenDelegate extends RoomOpenHelper.Delegate {

    /**
     * Holds the registered callbacks list that dropAllTables, onCreate and onOpen read through the
     * static AppDatabase_Impl accessors. onOpen also stores the opened connection on it and
     * initializes its invalidation tracker.
     */
    public final AppDatabase_Impl db;

    public DatabaseOpenDelegate(AppDatabase_Impl db) {
        // Passes 2 to RoomOpenHelper.Delegate as the schema version. The helper compares it with
        // the version stored in the file to decide whether migrations run, so it must rise
        // whenever the tables below change.
        super(2);
        this.db = db;
    }

    /**
     * Runs once on a new database file, before onCreate. Each statement uses IF NOT EXISTS, so
     * tables that are already present are left as they are instead of raising an error.
     * media.mediaid is a plain INTEGER PRIMARY KEY, which aliases the rowid: inserting NULL there
     * makes SQLite assign an id. The other five tables use AUTOINCREMENT, which never reuses an id
     * after a deletion.
     */
    @Override
    public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {

        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `album` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `thumb` TEXT NOT NULL, `thumb2` TEXT NOT NULL, `thumb3` TEXT NOT NULL, `thumb4` TEXT NOT NULL, `path` TEXT NOT NULL, `count` INTEGER NOT NULL, `size` INTEGER NOT NULL, `last_modified` INTEGER NOT NULL, `date_taken` INTEGER NOT NULL, `type_t1` INTEGER NOT NULL, `width_t1` INTEGER NOT NULL, `height_t1` INTEGER NOT NULL, `mediaid_t1` INTEGER NOT NULL)");
        supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_album_path` ON `album` (`path`)");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `media` (`mediaid` INTEGER, `name` TEXT NOT NULL, `path` TEXT NOT NULL, `parent` TEXT NOT NULL, `size` INTEGER NOT NULL, `last_modified` INTEGER NOT NULL, `date_taken` INTEGER NOT NULL, `type` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `isfav` INTEGER NOT NULL, `isTrash` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `rgbValue` TEXT, `md5Checksum` TEXT NOT NULL, `tagStatus` INTEGER NOT NULL, PRIMARY KEY(`mediaid`))");
        supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_media_path` ON `media` (`path`)");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `IndividualGroup` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `listHashCode` INTEGER NOT NULL, `mediaGroups` TEXT NOT NULL)");
        supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_IndividualGroup_listHashCode` ON `IndividualGroup` (`listHashCode`)");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `ExactSimilarGroup` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `listHashCode` INTEGER NOT NULL, `mediaGroups` TEXT NOT NULL)");
        supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ExactSimilarGroup_listHashCode` ON `ExactSimilarGroup` (`listHashCode`)");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Tag` (`tag_id` INTEGER PRIMARY KEY AUTOINCREMENT, `display_name` TEXT NOT NULL, `tag` TEXT NOT NULL, `mediaList` TEXT)");
        supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Tag_tag` ON `Tag` (`tag`)");
        // Deleting a Tag or media row deletes its TagMedia link rows through ON DELETE CASCADE.
        // SQLite enforces this only after onOpen switches foreign_keys on for the connection.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `TagMedia` (`tagMedia_id` INTEGER PRIMARY KEY AUTOINCREMENT, `tag_id` INTEGER, `mediaid` INTEGER, FOREIGN KEY(`tag_id`) REFERENCES `Tag`(`tag_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`mediaid`) REFERENCES `media`(`mediaid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_TagMedia_tagMedia_id` ON `TagMedia` (`tagMedia_id`)");
        // room_master_table keeps one row, id 42, holding a fixed identity hash. Room compares it
        // on open with the hash it expects for these entities, so a changed schema with a stale
        // hash is reported as a mismatch.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '345dfe51dc25e80206fecf6e8fd083d5')");
    }

    /**
     * Called by Room's destructive fallback. It drops the six app tables but not
     * room_master_table, then tells each registered RoomDatabase.Callback through
     * onDestructiveMigration, in list order. The tables are dropped even when there are no
     * callbacks; the null check only skips the notification step.
     */
    @Override
    public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {

        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `album`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `media`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `IndividualGroup`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ExactSimilarGroup`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Tag`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `TagMedia`");
        if (AppDatabase_Impl.getCallbacks(this.db) != null) {

            // The list size is read once before the loop, and callbacks are then invoked by index
            // in registration order.
            int _size = AppDatabase_Impl.getCallbacks2(this.db).size();
            for (int _i = 0; _i < _size; _i++) {

                ((RoomDatabase.Callback) AppDatabase_Impl.getCallbacks4(this.db).get(_i)).onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    /**
     * Runs right after createAllTables on a brand-new database. It creates nothing itself and only
     * forwards the event to each registered callback, in order.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        if (AppDatabase_Impl.getCallbacks5(this.db) != null) {

            int _size = AppDatabase_Impl.getCallbacks6(this.db).size();
            for (int _i = 0; _i < _size; _i++) {

                ((RoomDatabase.Callback) AppDatabase_Impl.getCallbacks7(this.db).get(_i)).onCreate(supportSQLiteDatabase);
            }
        }
    }

    /**
     * Runs on every open, after any creation or migration, and the order of steps matters. The
     * connection is stored on db first so that later work goes through it. Foreign keys are then
     * enabled for this connection, since SQLite leaves them off by default and the TagMedia
     * cascades depend on them. The invalidation tracker is set up before user callbacks see the
     * open database.
     */
    @Override
    public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {

        AppDatabase_Impl.setDatabase(this.db, supportSQLiteDatabase);
        supportSQLiteDatabase.execSQL("PRAGMA foreign_keys = ON");
        this.db.internalInitInvalidationTracker(supportSQLiteDatabase);
        if (AppDatabase_Impl.getCallbacks8(this.db) != null) {

            int _size = AppDatabase_Impl.getCallbacks9(this.db).size();
            for (int _i = 0; _i < _size; _i++) {

                ((RoomDatabase.Callback) AppDatabase_Impl.getCallbacks3(this.db).get(_i)).onOpen(supportSQLiteDatabase);
            }
        }
    }

    /**
     * Nothing is needed after migrations, because onValidateSchema has already checked the result
     * before this hook runs.
     */
    @Override
    public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {

    }

    /**
     * Removes Room's FTS content-sync triggers before migration steps alter tables. None of the
     * tables created here use FTS.
     */
    @Override
    public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {

        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    /**
     * Compares the live database with the expected schema one table at a time: album, media,
     * IndividualGroup, ExactSimilarGroup, Tag, then TagMedia. It returns at the first mismatch
     * with a message showing the expected and found TableInfo, and RoomOpenHelper turns that false
     * result into an exception. Only when all six tables match does it return a valid result.
     */
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {

        // Each Column takes a name, an SQL type, a not-null flag and a primary-key position. id
        // has position 1 as the only key column, and its not-null flag is false because its DDL
        // has no NOT NULL. Every other album column is declared NOT NULL and expected that way.
        HashMap<String, TableInfo.Column> _columnsalbum = new HashMap<>(15);
        _columnsalbum.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsalbum.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsalbum.put("thumb", new TableInfo.Column("thumb", "TEXT", true, 0, null, 1));
        _columnsalbum.put("thumb2", new TableInfo.Column("thumb2", "TEXT", true, 0, null, 1));
        _columnsalbum.put("thumb3", new TableInfo.Column("thumb3", "TEXT", true, 0, null, 1));
        _columnsalbum.put("thumb4", new TableInfo.Column("thumb4", "TEXT", true, 0, null, 1));
        _columnsalbum.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
        _columnsalbum.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
        _columnsalbum.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
        _columnsalbum.put("last_modified", new TableInfo.Column("last_modified", "INTEGER", true, 0, null, 1));
        _columnsalbum.put("date_taken", new TableInfo.Column("date_taken", "INTEGER", true, 0, null, 1));
        _columnsalbum.put("type_t1", new TableInfo.Column("type_t1", "INTEGER", true, 0, null, 1));
        _columnsalbum.put("width_t1", new TableInfo.Column("width_t1", "INTEGER", true, 0, null, 1));
        _columnsalbum.put("height_t1", new TableInfo.Column("height_t1", "INTEGER", true, 0, null, 1));
        _columnsalbum.put("mediaid_t1", new TableInfo.Column("mediaid_t1", "INTEGER", true, 0, null, 1));
        // album has no foreign keys, but an empty set is still passed because TableInfo equality
        // covers foreign keys as well as columns and indices.
        HashSet<TableInfo.ForeignKey> _foreignKeysalbum = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesalbum = new HashSet<>(1);
        // Expects a unique ascending index on path under exactly the name created in
        // createAllTables; a different index name or uniqueness counts as a mismatch.
        _indicesalbum.add(new TableInfo.Index("index_album_path", true, Arrays.asList("path"), Arrays.asList("ASC")));
        TableInfo _infoalbum = new TableInfo("album", _columnsalbum, _foreignKeysalbum, _indicesalbum);
        // TableInfo.read builds the found side from the live file, so the comparison reflects what
        // SQLite actually reports for album.
        TableInfo _existingalbum = TableInfo.read(supportSQLiteDatabase, "album");
        if (!_infoalbum.equals(_existingalbum)) {
            return new RoomOpenHelper.ValidationResult(false, "album(com.BelmeNex.dataBase.Album).\n Expected:\n" + _infoalbum + "\n Found:\n" + _existingalbum);
        }
        HashMap<String, TableInfo.Column> _columnsmedia = new HashMap<>(16);
        _columnsmedia.put("mediaid", new TableInfo.Column("mediaid", "INTEGER", false, 1, null, 1));
        _columnsmedia.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsmedia.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
        _columnsmedia.put("parent", new TableInfo.Column("parent", "TEXT", true, 0, null, 1));
        _columnsmedia.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
        _columnsmedia.put("last_modified", new TableInfo.Column("last_modified", "INTEGER", true, 0, null, 1));
        _columnsmedia.put("date_taken", new TableInfo.Column("date_taken", "INTEGER", true, 0, null, 1));
        _columnsmedia.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsmedia.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsmedia.put("isfav", new TableInfo.Column("isfav", "INTEGER", true, 0, null, 1));
        _columnsmedia.put("isTrash", new TableInfo.Column("isTrash", "INTEGER", true, 0, null, 1));
        _columnsmedia.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
        _columnsmedia.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
        // rgbValue is the only media column without NOT NULL, so it alone is expected to be
        // nullable. RecordInsertionAdapter writes NULL here for a null list.
        _columnsmedia.put("rgbValue", new TableInfo.Column("rgbValue", "TEXT", false, 0, null, 1));
        _columnsmedia.put("md5Checksum", new TableInfo.Column("md5Checksum", "TEXT", true, 0, null, 1));
        _columnsmedia.put("tagStatus", new TableInfo.Column("tagStatus", "INTEGER", true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysmedia = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesmedia = new HashSet<>(1);
        _indicesmedia.add(new TableInfo.Index("index_media_path", true, Arrays.asList("path"), Arrays.asList("ASC")));
        TableInfo _infomedia = new TableInfo("media", _columnsmedia, _foreignKeysmedia, _indicesmedia);
        TableInfo _existingmedia = TableInfo.read(supportSQLiteDatabase, "media");
        if (!_infomedia.equals(_existingmedia)) {
            return new RoomOpenHelper.ValidationResult(false, "media(com.BelmeNex.dataBase.Media).\n Expected:\n" + _infomedia + "\n Found:\n" + _existingmedia);
        }
        HashMap<String, TableInfo.Column> _columnsIndividualGroup = new HashMap<>(3);
        _columnsIndividualGroup.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsIndividualGroup.put("listHashCode", new TableInfo.Column("listHashCode", "INTEGER", true, 0, null, 1));
        _columnsIndividualGroup.put("mediaGroups", new TableInfo.Column("mediaGroups", "TEXT", true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysIndividualGroup = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesIndividualGroup = new HashSet<>(1);
        _indicesIndividualGroup.add(new TableInfo.Index("index_IndividualGroup_listHashCode", true, Arrays.asList("listHashCode"), Arrays.asList("ASC")));
        TableInfo _infoIndividualGroup = new TableInfo("IndividualGroup", _columnsIndividualGroup, _foreignKeysIndividualGroup, _indicesIndividualGroup);
        TableInfo _existingIndividualGroup = TableInfo.read(supportSQLiteDatabase, "IndividualGroup");
        if (!_infoIndividualGroup.equals(_existingIndividualGroup)) {
            return new RoomOpenHelper.ValidationResult(false, "IndividualGroup(com.BelmeNex.similar.utility.IndividualGroup).\n Expected:\n" + _infoIndividualGroup + "\n Found:\n" + _existingIndividualGroup);
        }
        HashMap<String, TableInfo.Column> _columnsExactSimilarGroup = new HashMap<>(3);
        _columnsExactSimilarGroup.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsExactSimilarGroup.put("listHashCode", new TableInfo.Column("listHashCode", "INTEGER", true, 0, null, 1));
        _columnsExactSimilarGroup.put("mediaGroups", new TableInfo.Column("mediaGroups", "TEXT", true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysExactSimilarGroup = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesExactSimilarGroup = new HashSet<>(1);
        _indicesExactSimilarGroup.add(new TableInfo.Index("index_ExactSimilarGroup_listHashCode", true, Arrays.asList("listHashCode"), Arrays.asList("ASC")));
        TableInfo _infoExactSimilarGroup = new TableInfo("ExactSimilarGroup", _columnsExactSimilarGroup, _foreignKeysExactSimilarGroup, _indicesExactSimilarGroup);
        TableInfo _existingExactSimilarGroup = TableInfo.read(supportSQLiteDatabase, "ExactSimilarGroup");
        if (!_infoExactSimilarGroup.equals(_existingExactSimilarGroup)) {
            return new RoomOpenHelper.ValidationResult(false, "ExactSimilarGroup(com.BelmeNex.similarExact.utility.ExactSimilarGroup).\n Expected:\n" + _infoExactSimilarGroup + "\n Found:\n" + _existingExactSimilarGroup);
        }
        HashMap<String, TableInfo.Column> _columnsTag = new HashMap<>(4);
        _columnsTag.put("tag_id", new TableInfo.Column("tag_id", "INTEGER", false, 1, null, 1));
        _columnsTag.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0, null, 1));
        _columnsTag.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, 1));
        _columnsTag.put("mediaList", new TableInfo.Column("mediaList", "TEXT", false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysTag = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesTag = new HashSet<>(1);
        _indicesTag.add(new TableInfo.Index("index_Tag_tag", true, Arrays.asList("tag"), Arrays.asList("ASC")));
        TableInfo _infoTag = new TableInfo("Tag", _columnsTag, _foreignKeysTag, _indicesTag);
        TableInfo _existingTag = TableInfo.read(supportSQLiteDatabase, "Tag");
        if (!_infoTag.equals(_existingTag)) {
            return new RoomOpenHelper.ValidationResult(false, "Tag(com.health_gallery.dataBase.TagModel).\n Expected:\n" + _infoTag + "\n Found:\n" + _existingTag);
        }
        HashMap<String, TableInfo.Column> _columnsTagMedia = new HashMap<>(3);
        _columnsTagMedia.put("tagMedia_id", new TableInfo.Column("tagMedia_id", "INTEGER", false, 1, null, 1));
        // tag_id and mediaid in TagMedia are nullable, and SQLite's foreign-key checks let a link
        // row keep NULL on either side.
        _columnsTagMedia.put("tag_id", new TableInfo.Column("tag_id", "INTEGER", false, 0, null, 1));
        _columnsTagMedia.put("mediaid", new TableInfo.Column("mediaid", "INTEGER", false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysTagMedia = new HashSet<>(2);
        // The ForeignKey arguments are the referenced table, ON DELETE, ON UPDATE, child columns
        // and parent columns, matching the CASCADE and NO ACTION clauses in the DDL.
        _foreignKeysTagMedia.add(new TableInfo.ForeignKey("Tag", "CASCADE", "NO ACTION", Arrays.asList("tag_id"), Arrays.asList("tag_id")));
        _foreignKeysTagMedia.add(new TableInfo.ForeignKey("media", "CASCADE", "NO ACTION", Arrays.asList("mediaid"), Arrays.asList("mediaid")));
        HashSet<TableInfo.Index> _indicesTagMedia = new HashSet<>(1);
        _indicesTagMedia.add(new TableInfo.Index("index_TagMedia_tagMedia_id", true, Arrays.asList("tagMedia_id"), Arrays.asList("ASC")));
        TableInfo _infoTagMedia = new TableInfo("TagMedia", _columnsTagMedia, _foreignKeysTagMedia, _indicesTagMedia);
        TableInfo _existingTagMedia = TableInfo.read(supportSQLiteDatabase, "TagMedia");
        if (!_infoTagMedia.equals(_existingTagMedia)) {
            return new RoomOpenHelper.ValidationResult(false, "TagMedia(com.BelmeNex.dataBase.TagMedia).\n Expected:\n" + _infoTagMedia + "\n Found:\n" + _existingTagMedia);
        }
        // Reached only when all six tables match, so there is no message to report.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
