/*
 * Holds ten untyped slots that four unrelated roles read back through casts: a Room data-access
 * layer over the Media table, a validating builder for AppInfo, a component builder that returns
 * e6_2, and a view binding for a tag list screen. The Room constructor fills the slots with the
 * database, an insertion adapter, a delete adapter, a GroupConverter and shared statements, and
 * every query and update method reads them back by cast. The no-argument constructor leaves them
 * null, so the builder and binding roles can fill them through setters or direct field writes.
 * Because each role casts the same slot to a different type, an instance works only for the role
 * whose values it holds; reading a slot through another role throws ClassCastException wherever
 * the held type differs. Every write method runs inside beginTransaction, setTransactionSuccessful
 * and endTransaction, so a failure before the success mark rolls the change back.
 */
package app.album;

import android.database.Cursor;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.viewbinding.ViewBinding;

import app.gallery.media.GroupConverter;
import report.AppInfo;
import report.ExitInfo;
import report.ReportPayload;
import report.ReportSession;
import util.StringFormatter;

import com.google.android.gms.internal.ads.e6_2;
import com.google.android.gms.internal.ads.z5_2;
import com.google.android.gms.internal.ads.zzcpa;
import com.google.android.gms.internal.ads.zzcpz;
import com.google.android.gms.internal.ads.zzcqx;
import com.google.android.gms.internal.ads.zzcso;
import com.google.android.gms.internal.ads.zzctz;
import com.google.android.gms.internal.ads.zzcuo;
import com.google.android.gms.internal.ads.zzcus;
import com.google.android.gms.internal.ads.zzdav;
import com.google.android.gms.internal.ads.zzdfh;
import com.google.android.gms.internal.ads.zzdqp;
import com.google.android.gms.internal.ads.zzefr;
import com.google.android.gms.internal.ads.zzeho;
import com.google.android.gms.internal.ads.zzewd;
import com.google.android.gms.internal.ads.zzexa;
import com.google.android.gms.internal.ads.zzfbe;
import com.google.android.gms.internal.ads.zzgvw;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements zzcpz for the component-builder role and ViewBinding for the binding role; queries
 * and statements are written out by hand with RoomSQLiteQuery, SharedSQLiteStatement and
 * compileStatement.
 */
public final class MediaDao implements zzcpz, ViewBinding {
    // Untyped slots shared by the media DAO, the report builder, the ad component builder and the view binding.
    public Object database;
    /**
     * Per role: the RecordInsertionAdapter used by insertMedia, the required gmpAppId string for
     * build, the zzexa value stored by d, and the app bar of the binding.
     */
    public Object insertAdapter;
    /**
     * Per role: the AlbumDao used by deleteMedia, the required installationUuid, the zzdav passed
     * to e6_2, and the banner container.
     */
    public Object deleteAdapter;
    /**
     * Per role: the statement built with kind 6, the optional ReportSession for AppInfo, the zzefr
     * that zzh creates when missing, and the header text.
     */
    public Object lazyDependency;
    /**
     * Per role: the statement used by updateTagById, an unchecked string passed to AppInfo, the
     * zzcus for e6_2, and the media list.
     */
    public Object updateTagStatement;
    /**
     * Per role: the statement used by deleteByParent, the required buildVersion, the zzeho for
     * e6_2, and the tag list.
     */
    public Object deleteByParentStatement;
    /**
     * Per role: the statement used by deleteById, the required displayVersion, the zzcqx for e6_2,
     * and the fast scroller.
     */
    public Object deleteByIdStatement;
    /**
     * Per role: the GroupConverter used when reading rows, the required platform Integer, the
     * zzewd stored by c, and the title text.
     */
    public Object converter;
    /**
     * Per role: the statement built with kind 7, the optional ReportPayload, the zzcpa module for
     * e6_2, and the subtitle text.
     */
    public Object configModule;
    /**
     * Per role: the statement used by updateFavoriteById, the optional ExitInfo, the zzdfh
     * component for e6_2, and the toolbar.
     */
    public Object updateFavoriteStatement;

    /**
     * Builds the DAO role, with every adapter and statement tied to the one RoomDatabase; the
     * statements differ only by the integer argument, so each method below binds parameters in an
     * order that must match the statement built for its slot.
     */
    public MediaDao(RoomDatabase roomDatabase) {
        this.converter = new GroupConverter();
        this.database = roomDatabase;
        this.insertAdapter = new RecordInsertionAdapter(this, roomDatabase, 0);
        this.deleteAdapter = new AlbumDao(roomDatabase, 1);
        new AlbumUpdateStatement(roomDatabase, 2);
        // updateTagById binds the tag value at position 1 and the id at position 2, so the kind 3
        // statement must have those two placeholders in that order.
        this.updateTagStatement = new AlbumUpdateStatement(roomDatabase, 3);
        // deleteByParent binds a single string at position 1 of this statement.
        this.deleteByParentStatement = new AlbumUpdateStatement(roomDatabase, 4);
        // deleteById binds a single id at position 1 of this statement.
        this.deleteByIdStatement = new AlbumUpdateStatement(roomDatabase, 5);
        this.lazyDependency = new AlbumUpdateStatement(roomDatabase, 6);
        this.configModule = new AlbumUpdateStatement(roomDatabase, 7);
        // updateFavoriteById binds the favourite value at position 1 and the id at position 2.
        this.updateFavoriteStatement = new AlbumUpdateStatement(roomDatabase, 8);
    }

    /**
     * AppInfo builder role: checks six required slots, collects a name for each missing one, and
     * only then builds AppInfo from all ten slots; updateTagStatement, lazyDependency,
     * configModule and updateFavoriteStatement are passed unchecked and may be null. Example: with
     * database and insertAdapter null, the text grows from " sdkVersion" to " sdkVersion gmpAppId"
     * and the exception reads "Missing required properties: sdkVersion gmpAppId".
     */
    public final AppInfo build() {
        // The cast binds tighter than ==, so this is a plain null test on the database slot; each
        // missing name is added with its own leading space.
        String string = (String) this.database == null ? " sdkVersion" : "";
        if (((String) this.insertAdapter) == null) {
            string = string.concat(" gmpAppId");
        }
        // platform is the only required value held as an Integer; on a DAO-role instance this cast
        // meets the GroupConverter and throws ClassCastException.
        if (((Integer) this.converter) == null) {
            string = StringFormatter.append(string, " platform");
        }
        if (((String) this.deleteAdapter) == null) {
            string = StringFormatter.append(string, " installationUuid");
        }
        if (((String) this.deleteByParentStatement) == null) {
            string = StringFormatter.append(string, " buildVersion");
        }
        if (((String) this.deleteByIdStatement) == null) {
            string = StringFormatter.append(string, " displayVersion");
        }
        // build returns only when the accumulated text is still empty.
        if (string.isEmpty()) {
            return new AppInfo(((String) this.database), ((String) this.insertAdapter), ((Integer) this.converter), ((String) this.deleteAdapter), ((String) this.updateTagStatement), ((String) this.deleteByParentStatement), ((String) this.deleteByIdStatement), ((ReportSession) this.lazyDependency), ((ReportPayload) this.configModule), ((ExitInfo) this.updateFavoriteStatement));
        }
        // The names follow the prefix with no separator beyond their own leading spaces.
        throw new IllegalStateException("Missing required properties:" + string);
    }

    /**
     * Stores the zzexa argument in insertAdapter and returns this so calls can be chained before
     * zzh; the value becomes the ninth argument to e6_2.
     */
    @Override
    public final zzcuo d(zzexa value) {
        this.insertAdapter = value;
        return this;
    }

    /**
     * Stores the zzewd argument in converter and returns this; zzh passes it as the last argument
     * to e6_2.
     */
    @Override
    public final zzcuo c(zzewd value) {
        this.converter = value;
        return this;
    }

    /**
     * Passes four slots to zzgvw.b with their expected classes, fills lazyDependency when needed,
     * does the same for configModule and updateFavoriteStatement, and then builds e6_2 from
     * database plus the other nine slots. insertAdapter and converter are read without checks, so
     * d and c must run first for their values to reach e6_2.
     */
    @Override
    public final e6_2 zzh() {
        zzgvw.b(((com.google.android.gms.internal.ads.zzdav) this.deleteAdapter), com.google.android.gms.internal.ads.zzdav.class);
        zzgvw.b(((com.google.android.gms.internal.ads.zzcus) this.updateTagStatement), com.google.android.gms.internal.ads.zzcus.class);
        zzgvw.b(((com.google.android.gms.internal.ads.zzeho) this.deleteByParentStatement), com.google.android.gms.internal.ads.zzeho.class);
        zzgvw.b(((com.google.android.gms.internal.ads.zzcqx) this.deleteByIdStatement), com.google.android.gms.internal.ads.zzcqx.class);
        // lazyDependency is the only slot given a default here, so a builder that never set it
        // still yields an e6_2 with a fresh zzefr.
        if (((zzefr) this.lazyDependency) == null) {
            this.lazyDependency = new zzefr();
        }
        zzgvw.b(((zzcpa) this.configModule), zzcpa.class);
        zzgvw.b(((zzdfh) this.updateFavoriteStatement), zzdfh.class);
        // These locals are read after their class checks and become the second and third
        // constructor arguments.
        zzcpa module = (zzcpa) this.configModule;
        zzdfh component = (zzdfh) this.updateFavoriteStatement;
        new zzcso();
        new zzfbe();
        new zzctz();
        new zzdqp();
        // Argument order: database as z5_2, module, component, the zzdav and zzcus slots, the
        // zzefr, the zzeho and zzcqx slots, then insertAdapter and converter.
        return new e6_2(((z5_2) this.database), module, component, ((zzdav) this.deleteAdapter), ((zzcus) this.updateTagStatement), ((zzefr) this.lazyDependency), ((zzeho) this.deleteByParentStatement), ((zzcqx) this.deleteByIdStatement), ((zzexa) this.insertAdapter), ((zzewd) this.converter));
    }

    /**
     * Deletes every Media row whose mediaid is in the list with one statement compiled per call;
     * three ids give "DELETE FROM Media WHERE mediaid IN(?,?,?) COLLATE NOCASE".
     */
    public void deleteByIds(List idsToDelete) {
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("DELETE FROM Media WHERE mediaid IN(");
        // The placeholder count equals the list size, and the loop below walks the same list, so
        // positions 1..n stay aligned with list order.
        StringUtil.appendPlaceholders(builder, idsToDelete.size());
        builder.append(") COLLATE NOCASE");
        SupportSQLiteStatement statement = roomDatabase.compileStatement(builder.toString());
        // SQLite bind positions start at 1.
        int index = 1;
        for(Object id_obj: idsToDelete) {
            // Each element must be a Long; any other type throws ClassCastException while binding,
            // before the transaction begins.
            Long id = (Long)id_obj;
            // A null id binds SQL NULL, which an IN comparison never matches, so that entry
            // deletes nothing.
            if(id == null) {
                statement.bindNull(index);
                index++;
            }
            else {
                statement.bindLong(index, ((long)id));
                index++;
            }
        }
        // Only execution runs inside the transaction; compiling and binding happen before it, and
        // endTransaction rolls back unless setTransactionSuccessful was reached.
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        }
        finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Deletes by a single id using the shared statement in deleteByIdStatement; acquire hands out
     * the shared compiled statement, or a new one while that is in use.
     */
    public void deleteById(Long id) {
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        // Room's guard that throws when this blocking call is made inside a suspending
        // transaction.
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedStatement = (AlbumUpdateStatement) this.deleteByIdStatement;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        // A null id is bound as SQL NULL rather than rejected.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, ((long)id));
        }
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        }
        finally {
            roomDatabase.endTransaction();
            // Release runs in finally after endTransaction, so the statement returns to its slot
            // even when execution throws; without it later calls would keep compiling fresh
            // statements.
            sharedStatement.release(statement);
        }
    }

    /**
     * Same acquire, bind, execute and release pattern as deleteById, with a string key bound at
     * position 1.
     */
    public void deleteByParent(String parent) {
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedStatement = (AlbumUpdateStatement) this.deleteByParentStatement;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        if (parent == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, parent);
        }
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        }
        finally {
            roomDatabase.endTransaction();
            sharedStatement.release(statement);
        }
    }

    /**
     * Deleting a whole MediaItem is left to the AlbumDao in deleteAdapter; the surrounding
     * transaction rolls that call back if handle throws.
     */
    public void deleteMedia(MediaItem item) {
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            ((AlbumDao) this.deleteAdapter).handle(item);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * The binding root is the database slot set by setRoot; it must hold a RelativeLayout, so on a
     * DAO-role instance, where it holds the RoomDatabase, the cast throws.
     */
    @Override
    public View getRoot() {
        return (RelativeLayout)this.database;
    }


    /**
     * Loads every Media row, highest mediaid first, into MediaItem objects; the four query methods
     * below repeat this mapping and differ only in their SQL and bound argument.
     */
    public ArrayList<MediaItem> getAll() {
        // The second argument is the number of bind arguments; zero here because the SQL has no
        // placeholder.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Media ORDER BY mediaid DESC", 0);
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        // The false and null arguments ask for no cursor copy and no cancellation signal.
        Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
        try {
            // Column positions are looked up once by name, so the mapping does not depend on table
            // column order; a missing column throws IllegalArgumentException before any row is
            // read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaid");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int parentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parent");
            int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
            int lastModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_modified");
            int dateTakenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date_taken");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int favIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isfav");
            int trashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isTrash");
            int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "width");
            int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
            int rgbValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rgbValue");
            int md5Index = CursorUtil.getColumnIndexOrThrow(cursor, "md5Checksum");
            int tagStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tagStatus");
            // Presized to the row count so the list does not grow while rows are added.
            ArrayList result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Columns that may hold NULL (id, name, path, parent, rgbValue, md5Checksum) are
                // checked with isNull; the rest are read straight into primitives.
                Long id = cursor.isNull(idIndex) ? null : cursor.getLong(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                String parentPath = cursor.isNull(parentIndex) ? null : cursor.getString(parentIndex);
                long size = cursor.getLong(sizeIndex);
                long lastModified = cursor.getLong(lastModifiedIndex);
                long dateTaken = cursor.getLong(dateTakenIndex);
                int type = cursor.getInt(typeIndex);
                long duration = cursor.getLong(durationIndex);
                // Any nonzero stored value reads as true, so 2 becomes true and only 0 is false.
                boolean isFav = cursor.getInt(favIndex) != 0;
                boolean isTrash = cursor.getInt(trashIndex) != 0;
                int width = cursor.getInt(widthIndex);
                int height = cursor.getInt(heightIndex);
                String rgbValue = cursor.isNull(rgbValueIndex) ? null : cursor.getString(rgbValueIndex);
                ((GroupConverter) this.converter).getClass();
                // The getClass call just before this line only forces a NullPointerException when
                // the converter slot is null; the work is done by the static toList, which turns
                // the rgbValue text, possibly null, into the groups list.
                List groups = GroupConverter.toList(rgbValue);
                String md5Checksum = cursor.isNull(md5Index) ? null : cursor.getString(md5Index);
                int tagStatus = cursor.getInt(tagStatusIndex);
                // The argument order must match MediaItem's constructor: id and strings, size,
                // times, type, duration, the two flags, dimensions, groups, checksum and tag
                // status.
                result.add(new MediaItem(id, name, path, parentPath, size, lastModified, dateTaken, type, duration, isFav, isTrash, width, height, groups, md5Checksum, tagStatus));
            }
            return result;
        }
        finally {
            // The cursor is closed and the query returned to Room's pool even when mapping throws.
            cursor.close();
            query.release();
        }
    }
    

    /**
     * Same mapping as getAll, limited to rows whose parent equals the argument exactly.
     */
    public ArrayList<MediaItem> getByParent(String parent) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Media WHERE  parent =? ORDER BY mediaid DESC", 1);
        // A null parent binds NULL, and parent = NULL is never true in SQL, so null yields an
        // empty list rather than the rows that have no parent.
        if (parent == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, parent);
        }
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaid");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int parentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parent");
            int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
            int lastModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_modified");
            int dateTakenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date_taken");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int favIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isfav");
            int trashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isTrash");
            int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "width");
            int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
            int rgbValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rgbValue");
            int md5Index = CursorUtil.getColumnIndexOrThrow(cursor, "md5Checksum");
            int tagStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tagStatus");
            ArrayList result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Long id = cursor.isNull(idIndex) ? null : cursor.getLong(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                String parentPath = cursor.isNull(parentIndex) ? null : cursor.getString(parentIndex);
                long size = cursor.getLong(sizeIndex);
                long lastModified = cursor.getLong(lastModifiedIndex);
                long dateTaken = cursor.getLong(dateTakenIndex);
                int type = cursor.getInt(typeIndex);
                long duration = cursor.getLong(durationIndex);
                boolean isFav = cursor.getInt(favIndex) != 0;
                boolean isTrash = cursor.getInt(trashIndex) != 0;
                int width = cursor.getInt(widthIndex);
                int height = cursor.getInt(heightIndex);
                String rgbValue = cursor.isNull(rgbValueIndex) ? null : cursor.getString(rgbValueIndex);
                ((GroupConverter) this.converter).getClass();
                List groups = GroupConverter.toList(rgbValue);
                String md5Checksum = cursor.isNull(md5Index) ? null : cursor.getString(md5Index);
                int tagStatus = cursor.getInt(tagStatusIndex);
                result.add(new MediaItem(id, name, path, parentPath, size, lastModified, dateTaken, type, duration, isFav, isTrash, width, height, groups, md5Checksum, tagStatus));
            }
            return result;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Selects only rows whose isfav equals exactly 1; a row storing another nonzero value reads as
     * a favourite in the mapping but is not returned here.
     */
    public ArrayList<MediaItem> getFavorites() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Media WHERE isfav=1 ORDER BY mediaid DESC", 0);
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaid");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int parentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parent");
            int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
            int lastModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_modified");
            int dateTakenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date_taken");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int favIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isfav");
            int trashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isTrash");
            int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "width");
            int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
            int rgbValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rgbValue");
            int md5Index = CursorUtil.getColumnIndexOrThrow(cursor, "md5Checksum");
            int tagStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tagStatus");
            ArrayList result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Long id = cursor.isNull(idIndex) ? null : cursor.getLong(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                String parentPath = cursor.isNull(parentIndex) ? null : cursor.getString(parentIndex);
                long size = cursor.getLong(sizeIndex);
                long lastModified = cursor.getLong(lastModifiedIndex);
                long dateTaken = cursor.getLong(dateTakenIndex);
                int type = cursor.getInt(typeIndex);
                long duration = cursor.getLong(durationIndex);
                boolean isFav = cursor.getInt(favIndex) != 0;
                boolean isTrash = cursor.getInt(trashIndex) != 0;
                int width = cursor.getInt(widthIndex);
                int height = cursor.getInt(heightIndex);
                String rgbValue = cursor.isNull(rgbValueIndex) ? null : cursor.getString(rgbValueIndex);
                ((GroupConverter) this.converter).getClass();
                List groups = GroupConverter.toList(rgbValue);
                String md5Checksum = cursor.isNull(md5Index) ? null : cursor.getString(md5Index);
                int tagStatus = cursor.getInt(tagStatusIndex);
                result.add(new MediaItem(id, name, path, parentPath, size, lastModified, dateTaken, type, duration, isFav, isTrash, width, height, groups, md5Checksum, tagStatus));
            }
            return result;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Matches parent with SQL LIKE, so the caller supplies the wildcards: "%Camera%" returns rows
     * whose parent contains Camera, and without % or _ it acts as an exact match except that
     * SQLite's LIKE ignores ASCII case by default.
     */
    public ArrayList<MediaItem> getByParentLike(String pattern) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Media WHERE  parent LIKE ? ORDER BY mediaid DESC", 1);
        // A null pattern binds NULL, for which LIKE is never true, giving an empty list.
        if (pattern == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, pattern);
        }
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaid");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int parentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parent");
            int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
            int lastModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_modified");
            int dateTakenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date_taken");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int favIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isfav");
            int trashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isTrash");
            int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "width");
            int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
            int rgbValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rgbValue");
            int md5Index = CursorUtil.getColumnIndexOrThrow(cursor, "md5Checksum");
            int tagStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tagStatus");
            ArrayList result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Long id = cursor.isNull(idIndex) ? null : cursor.getLong(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                String parentPath = cursor.isNull(parentIndex) ? null : cursor.getString(parentIndex);
                long size = cursor.getLong(sizeIndex);
                long lastModified = cursor.getLong(lastModifiedIndex);
                long dateTaken = cursor.getLong(dateTakenIndex);
                int type = cursor.getInt(typeIndex);
                long duration = cursor.getLong(durationIndex);
                boolean isFav = cursor.getInt(favIndex) != 0;
                boolean isTrash = cursor.getInt(trashIndex) != 0;
                int width = cursor.getInt(widthIndex);
                int height = cursor.getInt(heightIndex);
                String rgbValue = cursor.isNull(rgbValueIndex) ? null : cursor.getString(rgbValueIndex);
                ((GroupConverter) this.converter).getClass();
                List groups = GroupConverter.toList(rgbValue);
                String md5Checksum = cursor.isNull(md5Index) ? null : cursor.getString(md5Index);
                int tagStatus = cursor.getInt(tagStatusIndex);
                result.add(new MediaItem(id, name, path, parentPath, size, lastModified, dateTaken, type, duration, isFav, isTrash, width, height, groups, md5Checksum, tagStatus));
            }
            return result;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Takes no argument and filters on the fixed type value 2.
     */
    public ArrayList<MediaItem> getByType() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Media WHERE type = 2 ORDER BY mediaid DESC", 0);
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaid");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int parentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parent");
            int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
            int lastModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_modified");
            int dateTakenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date_taken");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int favIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isfav");
            int trashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isTrash");
            int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "width");
            int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
            int rgbValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rgbValue");
            int md5Index = CursorUtil.getColumnIndexOrThrow(cursor, "md5Checksum");
            int tagStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tagStatus");
            ArrayList result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Long id = cursor.isNull(idIndex) ? null : cursor.getLong(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                String parentPath = cursor.isNull(parentIndex) ? null : cursor.getString(parentIndex);
                long size = cursor.getLong(sizeIndex);
                long lastModified = cursor.getLong(lastModifiedIndex);
                long dateTaken = cursor.getLong(dateTakenIndex);
                int type = cursor.getInt(typeIndex);
                long duration = cursor.getLong(durationIndex);
                boolean isFav = cursor.getInt(favIndex) != 0;
                boolean isTrash = cursor.getInt(trashIndex) != 0;
                int width = cursor.getInt(widthIndex);
                int height = cursor.getInt(heightIndex);
                String rgbValue = cursor.isNull(rgbValueIndex) ? null : cursor.getString(rgbValueIndex);
                ((GroupConverter) this.converter).getClass();
                List groups = GroupConverter.toList(rgbValue);
                String md5Checksum = cursor.isNull(md5Index) ? null : cursor.getString(md5Index);
                int tagStatus = cursor.getInt(tagStatusIndex);
                result.add(new MediaItem(id, name, path, parentPath, size, lastModified, dateTaken, type, duration, isFav, isTrash, width, height, groups, md5Checksum, tagStatus));
            }
            return result;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Inserts through the RecordInsertionAdapter in insertAdapter inside its own transaction, so a
     * failure in the adapter leaves nothing committed.
     */
    public void insertMedia(MediaItem item) {
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            ((RecordInsertionAdapter) this.insertAdapter).insert(item);
            roomDatabase.setTransactionSuccessful();
        }
        finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Sets the tag status of one row through the shared statement; the int tag is widened to long
     * at position 1 and the id goes to position 2.
     */
    public void updateTagById(Long id, int tagStatus) {
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedStatement = (AlbumUpdateStatement) this.updateTagStatement;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        statement.bindLong(1, ((long)tagStatus));
        if (id == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, ((long)id));
        }
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        }
        finally {
            roomDatabase.endTransaction();
            sharedStatement.release(statement);
        }
    }

    /**
     * Sets tagStatus to 0 for every listed id with one statement compiled per call: ids [5, 9]
     * build "UPDATE Media SET tagStatus = ? WHERE mediaid IN (?,?)" and bind 0, 5, 9 at positions
     * 1, 2 and 3.
     */
    public void resetTagStatusByIds(List idsList) {
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("UPDATE Media SET tagStatus = ");
        builder.append("?");
        builder.append(" WHERE mediaid IN (");
        StringUtil.appendPlaceholders(builder, idsList.size());
        builder.append(")");
        SupportSQLiteStatement statement = roomDatabase.compileStatement(builder.toString());
        statement.bindLong(1, 0);
        // Id binding starts at 2 because position 1 holds the new tag value.
        int index = 2;
        for(Object id_obj: idsList) {
            // Elements must be Long, as in deleteByIds; a null binds NULL and matches no row.
            Long id = (Long)id_obj;
            if(id == null) {
                statement.bindNull(index);
                index++;
            }
            else {
                statement.bindLong(index, ((long)id));
                index++;
            }
        }
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        }
        finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Same two-parameter pattern as updateTagById, with the favourite value widened to long at
     * position 1.
     */
    public void updateFavoriteById(Long id, int favorite) {
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedStatement = (AlbumUpdateStatement) this.updateFavoriteStatement;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        statement.bindLong(1, ((long)favorite));
        if (id == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, ((long)id));
        }
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        }
        finally {
            roomDatabase.endTransaction();
            sharedStatement.release(statement);
        }
    }

    /**
     * Leaves every slot null for the builder and binding roles; build on such an instance fails
     * all six checks, and each DAO method throws NullPointerException on its first call through
     * the null database.
     */
    public MediaDao() {
    }

    // The activity_tag_list binding role: root in the database slot, then one view per slot.
    public void setRoot(View v) { this.database = v; }
    /**
     * Each binding getter casts its slot on every call, so it returns null before its setter has
     * run and throws ClassCastException on an instance filled by another role.
     */
    public com.google.android.material.appbar.AppBarLayout getAppBar() { return (com.google.android.material.appbar.AppBarLayout) this.insertAdapter; }
    public void setAppBar(com.google.android.material.appbar.AppBarLayout v) { this.insertAdapter = v; }
    /**
     * The banner container shares its slot with the AlbumDao, so setting it on a DAO instance
     * makes deleteMedia fail its cast.
     */
    public android.widget.LinearLayout getBannerContainer() { return (android.widget.LinearLayout) this.deleteAdapter; }
    public void setBannerContainer(android.widget.LinearLayout v) { this.deleteAdapter = v; }
    public android.widget.TextView getHeaderText() { return (android.widget.TextView) this.lazyDependency; }
    public void setHeaderText(android.widget.TextView v) { this.lazyDependency = v; }
    /**
     * The media and tag lists have the same type but sit in different slots, so swapping their
     * setters would swap the lists without any error.
     */
    public androidx.recyclerview.widget.RecyclerView getMediaRecycler() { return (androidx.recyclerview.widget.RecyclerView) this.updateTagStatement; }
    public void setMediaRecycler(androidx.recyclerview.widget.RecyclerView v) { this.updateTagStatement = v; }
    public androidx.recyclerview.widget.RecyclerView getTagRecycler() { return (androidx.recyclerview.widget.RecyclerView) this.deleteByParentStatement; }
    public void setTagRecycler(androidx.recyclerview.widget.RecyclerView v) { this.deleteByParentStatement = v; }
    /**
     * The fast scroller shares its slot with the deleteById statement.
     */
    public com.BelmeNex.customView.MediaFastScroller getFastScroller() { return (com.BelmeNex.customView.MediaFastScroller) this.deleteByIdStatement; }
    public void setFastScroller(com.BelmeNex.customView.MediaFastScroller v) { this.deleteByIdStatement = v; }
    /**
     * The title text lives in the converter slot, which the DAO constructor fills with a
     * GroupConverter.
     */
    public android.widget.TextView getTitleText() { return (android.widget.TextView) this.converter; }
    public void setTitleText(android.widget.TextView v) { this.converter = v; }
    public android.widget.TextView getSubtitleText() { return (android.widget.TextView) this.configModule; }
    public void setSubtitleText(android.widget.TextView v) { this.configModule = v; }
    /**
     * The toolbar shares its slot with updateFavoriteById's statement, so setToolbar on a DAO
     * instance makes favourite updates throw ClassCastException.
     */
    public androidx.appcompat.widget.Toolbar getToolbar() { return (androidx.appcompat.widget.Toolbar) this.updateFavoriteStatement; }
    public void setToolbar(androidx.appcompat.widget.Toolbar v) { this.updateFavoriteStatement = v; }
}
