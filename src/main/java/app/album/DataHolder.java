/*
 * Packs several unrelated roles into one final class: a kind number fixed by the constructor says
 * which role an instance plays, and four untyped slots, first to fourth, hold that role's state.
 * Most methods cast the slots to the types their role expects without checking kind, so a caller
 * must pair a constructor with the methods that read the same slot layout, or a ClassCastException
 * follows. The roles here include Room access to TagMedia links and tagged media, a request
 * builder whose setters fill the url, method, header and body slots before build, a serial task
 * queue, a weighted picker with time-limited exclusions, a configuration normalizer, loader
 * factories, a throwable snapshot chain and a view binding root. The task queue takes a lock
 * around its slot; no other role locks.
 */
package app.album;

import android.content.Context;
import android.database.Cursor;
import android.os.SystemClock;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.viewbinding.ViewBinding;

import callbacks.TaskContinuation;

import continuations.CallableContinuation;

import errors.DialogHolder;

import app.gallery.media.GroupConverter;

import app.gallery.tasks.ActionRunner;
import app.gallery.tasks.MediaComparator;

import util.StringFormatter;

import com.bumptech.glide.e_2;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.h3_2;
import com.google.android.gms.internal.ads.h6_2;
import com.google.android.gms.internal.ads.k6_2;
import com.google.android.gms.internal.ads.z5_2;
import com.google.android.gms.internal.ads.zzbih;
import com.google.android.gms.internal.ads.zzblo;
import com.google.android.gms.internal.ads.zzbme;
import com.google.android.gms.internal.ads.zzbml;
import com.google.android.gms.internal.ads.zzbnc;
import com.google.android.gms.internal.ads.zzbzt;
import com.google.android.gms.internal.ads.zzcal;
import com.google.android.gms.internal.ads.zzcap;
import com.google.android.gms.internal.ads.zzcup;
import com.google.android.gms.internal.ads.zzdrd;
import com.google.android.gms.internal.ads.zzdrg;
import com.google.android.gms.internal.ads.zzdrn;
import com.google.android.gms.internal.ads.zzdrr;
import com.google.android.gms.internal.ads.zzfbm;
import com.google.android.gms.internal.measurement.x_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.smaato.sdk.core.config.ButtonDelays;
import com.smaato.sdk.core.config.Configuration;
import com.smaato.sdk.core.config.ErrorLoggingRate;
import com.smaato.sdk.core.config.UnifiedBidding;
import com.smaato.sdk.core.config.f_2;
import com.smaato.sdk.core.util.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import kd.b0_2;
import kd.u;
import kd.v_2;

import util.ListUtils;

import selection.Candidate;

import org.json.JSONObject;

public final class DataHolder implements zzcap, zzdrd, ViewBinding {

    /**
     * Set once by the constructor; getRoot is the only method here that reads it.
     */
    public final int kind;
    /**
     * The meaning of these four slots depends on kind, for example the database in kind 0, the
     * executor in kind 5 and the excluded-key map in kind 10.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    /**
     * View binding layout: getRoot casts first to LinearLayout when kind is 7 and to
     * RelativeLayout otherwise, so the ViewGroup passed must match that type.
     */
    public DataHolder(ViewGroup viewGroup, View view, View view2, View view3, int kind) {
        this.kind = kind;
        this.first = viewGroup;
        this.second = view;
        this.third = view2;
        this.fourth = view3;
    }

    /**
     * Serial queue: second starts as an already completed task so the first submit can chain onto
     * it at once, and third is the lock that submit and submitTask hold while swapping the tail in
     * second.
     */
    public DataHolder(Executor executor) {
        this.kind = 5;
        this.second = Tasks.forResult(null);
        this.third = new Object();
        this.fourth = new ThreadLocal();
        this.first = executor;
        // Schedules an ActionRunner bound to this holder on the executor before the constructor
        // returns.
        executor.execute(new ActionRunner(this, 9));
    }

    /**
     * Slot layout read back by zza when it is called with its argument.
     */
    public DataHolder(zzbnc zzbncVar, zzbme zzbmeVar, Object obj, zzcal zzcalVar) {
        this.kind = 1;
        this.fourth = zzbncVar;
        this.first = zzbmeVar;
        this.second = obj;
        this.third = zzcalVar;
    }

    public DataHolder(zzfbm zzfbmVar, zzcup zzcupVar, Executor executor) {
        this.kind = 3;
        this.first = zzfbmVar;
        this.second = zzcupVar;
        this.third = executor;
    }

    /**
     * Kind 0: first is the database every query method uses, second serves insertTagMedia and
     * third keeps one prepared update statement.
     */
    public DataHolder(RoomDatabase appDatabase) {
        this.kind = 0;
        this.fourth = new GroupConverter();
        this.first = appDatabase;
        this.second = new TagMediaDao(appDatabase, 1);
        new AlbumUpdateStatement(appDatabase, 9);
        this.third = new AlbumUpdateStatement(appDatabase, 10);
        new AlbumUpdateStatement(appDatabase, 11);
    }

    /**
     * The boolean is ignored and every slot stays null, which is the starting state
     * buildConfiguration accepts, since it replaces each null slot with a default.
     */
    public DataHolder(boolean z) {
        this.kind = 6;
    }

    /**
     * Captures a throwable as plain values, recursing on the cause so fourth links the next level;
     * an exception wrapping one cause gives a two-level chain whose inner holder has fourth null.
     */
    public DataHolder(Throwable th, DialogHolder callStackSerializer) {
        this.kind = 9;
        this.first = th.getLocalizedMessage();
        this.second = th.getClass().getName();
        this.third = callStackSerializer.formatStackTrace(th.getStackTrace());
        Throwable cause = th.getCause();
        this.fourth = null;
        if (cause != null) {
            this.fourth = new DataHolder(cause, callStackSerializer);
        }
    }

    /**
     * Kind 2: createLoader and createInterstitialLoader read this layout, so first must be a
     * non-null Long for their unboxing to succeed.
     */
    public DataHolder(z5_2 requestConfig, h6_2 environment, Long l, String str) {
        this.kind = 2;
        this.third = requestConfig;
        this.fourth = environment;
        this.first = l;
        this.second = str;
    }

    /**
     * Kind 6 starts a request builder with method GET and a fresh header map; kind 10 sets up the
     * picker's two exclusion maps, its memo map and its random source; any other kind leaves every
     * slot null.
     */
    public DataHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                this.second = "GET";
                this.third = new d1.d_2(4, (byte) 0);
                return;
            case 10:
                Random random = new Random();
                this.third = new HashMap();
                this.fourth = random;
                this.first = new HashMap();
                this.second = new HashMap();
                return;
            default:
        }
    }

    /**
     * Normalizes the holder in place, writing defaults back into its slots and nested settings,
     * then builds an immutable Configuration from the cleaned values, so calling it twice gives
     * the same result.
     */
    public static Configuration buildConfiguration(DataHolder dataHolder) {
        Long l = (Long) dataHolder.first;
        // Keeps first in 0 to 86400000 inclusive, one day in milliseconds; null, -1 or 90000000
        // all become 86400000.
        if (l == null || l < 0 || ((Long) dataHolder.first).longValue() > 86400000) {
            dataHolder.first = 86400000L;
        }
        // Each nested settings object is replaced by a fresh default when null, so the reads below
        // never see a null holder.
        x_2 it = (x_2) dataHolder.second;
        dataHolder.second = (it == null ? new x_2(29) : it);
        f_2 it2 = (f_2) dataHolder.third;
        dataHolder.third = (it2 == null ? new f_2() : it2);
        k6_2 it3 = (k6_2) dataHolder.fourth;
        dataHolder.fourth = (it3 == null ? new k6_2(7) : it3);
        x_2 delaySettings = (x_2) dataHolder.second;
        Integer num = (Integer) delaySettings.d;
        // A missing or negative first delay becomes 5, and the second below becomes 3; zero is
        // kept.
        if (num == null || num.intValue() < 0) {
            delaySettings.d = 5;
        }
        Integer num2 = (Integer) delaySettings.e_3;
        if (num2 == null || num2.intValue() < 0) {
            delaySettings.e_3 = 3;
        }
        ButtonDelays buttonDelays = new ButtonDelays(((Integer) delaySettings.d).intValue(), ((Integer) delaySettings.e_3).intValue(), null);
        f_2 biddingSettings = (f_2) dataHolder.third;
        Double d = biddingSettings.a;
        // Outside 0.01 to 10 the value resets to 0.1, so 12.5 becomes 0.1 while 0.01 and 10 are
        // kept.
        if (d == null || d < 0.01d || biddingSettings.a.doubleValue() > 10.0d) {
            biddingSettings.a = 0.1d;
        }
        Long l2 = biddingSettings.b;
        // Outside 500 to 5000 the value resets to 1000, so 300 becomes 1000 and 5000 is kept.
        if (l2 == null || l2.longValue() < 500 || biddingSettings.b.longValue() > 5000) {
            biddingSettings.b = 1000L;
        }
        if (TextUtils.isEmpty(biddingSettings.c)) {
            biddingSettings.c = "WINNER";
        }
        // A missing value takes the shared static default from the settings type.
        if (biddingSettings.d == null) {
            biddingSettings.d = f_2.e;
        }
        UnifiedBidding unifiedBidding = new UnifiedBidding(biddingSettings.a.doubleValue(), biddingSettings.c, biddingSettings.b.longValue(), biddingSettings.d, null);
        k6_2 rateSettings = (k6_2) dataHolder.fourth;
        // Each of the five rates is kept only within 0 to 100 inclusive and otherwise becomes 100,
        // so -3 and 150 both turn into 100 while 40 is kept.
        Integer num3 = (Integer) rateSettings.d;
        if (num3 == null || num3.intValue() < 0 || ((Integer) ((k6_2) dataHolder.fourth).d).intValue() > 100) {
            ((k6_2) dataHolder.fourth).d = 100;
        }
        Integer num4 = (Integer) rateSettings.e;
        if (num4 == null || num4.intValue() < 0 || ((Integer) ((k6_2) dataHolder.fourth).e).intValue() > 100) {
            ((k6_2) dataHolder.fourth).e = 100;
        }
        Integer num5 = (Integer) rateSettings.f;
        if (num5 == null || num5.intValue() < 0 || ((Integer) ((k6_2) dataHolder.fourth).f).intValue() > 100) {
            ((k6_2) dataHolder.fourth).f = 100;
        }
        Integer num6 = (Integer) rateSettings.g;
        if (num6 == null || num6.intValue() < 0 || ((Integer) ((k6_2) dataHolder.fourth).g).intValue() > 100) {
            ((k6_2) dataHolder.fourth).g = 100;
        }
        Integer num7 = (Integer) rateSettings.h;
        if (num7 == null || num7.intValue() < 0 || ((Integer) ((k6_2) dataHolder.fourth).h).intValue() > 100) {
            ((k6_2) dataHolder.fourth).h = 100;
        }
        ErrorLoggingRate errorLoggingRate = new ErrorLoggingRate(((Integer) rateSettings.d).intValue(), ((Integer) rateSettings.e).intValue(), ((Integer) rateSettings.f).intValue(), ((Integer) rateSettings.g).intValue(), ((Integer) rateSettings.h).intValue(), null);
        return new Configuration(buttonDelays, unifiedBidding, errorLoggingRate, ((Long) dataHolder.first).longValue(), null);
    }

    // Drops every entry whose expiry time is at or before the given time.
    public static void removeExpired(Map<?, Long> map, long now) {
        // Keys are collected first and removed afterwards, because removing from a HashMap while
        // iterating its entry set would throw ConcurrentModificationException; a null expiry value
        // throws NullPointerException on unboxing.
        ArrayList<Object> arrayList = new ArrayList<>();
        for (Map.Entry<?, Long> entry : map.entrySet()) {
            if (entry.getValue().longValue() <= now) {
                arrayList.add(entry.getKey());
            }
        }
        for (int i = 0; i < arrayList.size(); i++) {
            map.remove(arrayList.get(i));
        }
    }

    /**
     * Picker support: first maps keys and second maps ranks to expiry times on the
     * elapsed-realtime clock, which counts from boot and never goes back; expired entries are
     * purged, then a candidate survives only if neither its key nor its rank is still excluded,
     * with input order kept.
     */
    public ArrayList filterAvailable(List list) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        HashMap excludedKeys = (HashMap) this.first;
        removeExpired(excludedKeys, elapsedRealtime);
        HashMap excludedRanks = (HashMap) this.second;
        removeExpired(excludedRanks, elapsedRealtime);
        ArrayList available = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            Candidate candidate = (Candidate) list.get(i);
            if (!excludedKeys.containsKey(candidate.key) && !excludedRanks.containsKey(candidate.rank)) {
                available.add(candidate);
            }
        }
        return available;
    }

    /**
     * Only the url is required here; the method defaults to GET when the holder came from
     * DataHolder(6).
     */
    public b0_2 build() {
        if ((v_2) this.first == null) {
            throw new IllegalStateException("url == null");
        }
        return new b0_2(this);
    }

    /**
     * Deletes every TagMedia row for the given media ids in one statement with one placeholder per
     * id, so three ids give IN (?,?,?); a null id binds SQL NULL, which never equals any mediaid
     * and so removes nothing.
     */
    public void deleteMediaFromTag(ArrayList<Long> arrayList) {
        RoomDatabase roomDatabase = (RoomDatabase) this.first;
        roomDatabase.assertNotSuspendingTransaction();
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("DELETE FROM TagMedia WHERE mediaid IN (");
        StringUtil.appendPlaceholders(newStringBuilder, arrayList.size());
        newStringBuilder.append(")");
        SupportSQLiteStatement compileStatement = roomDatabase.compileStatement(newStringBuilder.toString());
        // SQLite bind positions start at 1, not 0.
        int index = 1;
        Iterator<Long> it = arrayList.iterator();
        while (it.hasNext()) {
            Long next = it.next();
            if (next == null) {
                compileStatement.bindNull(index);
            } else {
                compileStatement.bindLong(index, next);
            }
            index++;
        }
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction in
        // finally rolls the delete back.
        roomDatabase.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Returns every media row linked to the tag through TagMedia; num must be non-null because it
     * is unboxed for binding, and an unknown tag yields an empty list.
     */
    public ArrayList<MediaItem> getMediaByTag(Integer num) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM media INNER JOIN TagMedia ON TagMedia.mediaid = media.mediaid WHERE TagMedia.tag_id= ?", 1);
        acquire.bindLong(1, num.longValue());
        RoomDatabase database = ((RoomDatabase) this.first);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, acquire, false, null);
        try {
            // Column positions are looked up once by name before the loop and throw if a column is
            // missing from the result.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "mediaid");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "parent");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "size");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "last_modified");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "date_taken");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "isfav");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "isTrash");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "width");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "height");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "rgbValue");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "md5Checksum");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "tagStatus");
            // Sized to the row count up front so the list does not grow while filling.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String rgbValue = null;
                Long mediaId = cursor.isNull(columnIndexOrThrow) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow));
                String name = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                String path = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                String parent = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                long size = cursor.getLong(columnIndexOrThrow5);
                long lastModified = cursor.getLong(columnIndexOrThrow6);
                long dateTaken = cursor.getLong(columnIndexOrThrow7);
                int type = cursor.getInt(columnIndexOrThrow8);
                long duration = cursor.getLong(columnIndexOrThrow9);
                // Booleans are stored as integers, and any nonzero value reads as true.
                boolean isFav = cursor.getInt(columnIndexOrThrow10) != 0;
                boolean isTrash = cursor.getInt(columnIndexOrThrow11) != 0;
                int width = cursor.getInt(columnIndexOrThrow12);
                int height = cursor.getInt(columnIndexOrThrow13);
                if (!cursor.isNull(columnIndexOrThrow14)) {
                    rgbValue = cursor.getString(columnIndexOrThrow14);
                }
                // The stored text, or null when the column is NULL, goes through
                // GroupConverter.toList to fill the list field.
                List rgbValues = GroupConverter.toList(rgbValue);
                String md5Checksum = cursor.isNull(columnIndexOrThrow15) ? null : cursor.getString(columnIndexOrThrow15);
                int tagStatus = cursor.getInt(columnIndexOrThrow16);
                arrayList.add(new MediaItem(mediaId, name, path, parent, size, lastModified, dateTaken, type, duration, isFav, isTrash, width, height, rgbValues, md5Checksum, tagStatus));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query returned to Room's pool even when reading a row
            // throws.
            cursor.close();
            acquire.release();
        }
    }

    /**
     * Calls j on the header map with the name before calling d with the pair, the same j call that
     * removeHeader makes on its own.
     */
    public void setHeader(String str, String str2) {
        d1.d_2 headerMap = (d1.d_2) this.third;
        d1.d_2.f(str, str2);
        headerMap.j(str);
        headerMap.d(str, str2);
    }

    /**
     * The insert runs inside a transaction that is committed only if the DAO call returns
     * normally.
     */
    public void insertTagMedia(MediaRecord mediaRecord) {
        RoomDatabase database = ((RoomDatabase) this.first);
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            ((TagMediaDao) this.second).insert(mediaRecord);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public View getRoot() {
        // Only kind 7 roots are LinearLayouts; every other kind's first slot is cast to
        // RelativeLayout.
        switch (kind) {
            case 7:
                return (LinearLayout) this.first;
            default:
                return (RelativeLayout) this.first;
        }
    }

    /**
     * The arguments bind in reverse order: l fills mediaid and num fills tag_id, and a null
     * argument binds NULL, so that comparison fails and the result is false.
     */
    public boolean existsTagMedia(Integer num, Long l) {
        boolean exists;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM TagMedia WHERE mediaid = ? AND tag_id=?)", 2);
        if (l == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindLong(1, l.longValue());
        }
        if (num == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindLong(2, num.longValue());
        }
        RoomDatabase database = ((RoomDatabase) this.first);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, acquire, false, null);
        try {
            // EXISTS yields a single 0 or 1 column; a missing row is also treated as false.
            if (cursor.moveToFirst()) {
                boolean found = true;
                if (cursor.getInt(0) == 0) {
                    found = false;
                }
                exists = found;
            } else {
                exists = false;
            }
            return exists;
        } finally {
            cursor.close();
            acquire.release();
        }
    }

    /**
     * Rejects a null or empty method, a body on a method for which e_2.J returns false, and a
     * missing body on POST, PUT, PATCH, PROPPATCH or REPORT; so POST with no body throws while
     * DELETE with no body is accepted.
     */
    public void setMethod(String str, e_2 requestBody) {
        if (str == null)  {
            throw new NullPointerException("method == null");
        }
        if (str.length() == 0) {
            throw new IllegalArgumentException("method.length() == 0");
        }
        if (requestBody != null && !e_2.J(str)) {
            throw new IllegalArgumentException(StringFormatter.format("method ", str, " must not have a request body."));
        } else if (requestBody == null && (str.equals("POST") || str.equals("PUT") || str.equals("PATCH") || str.equals("PROPPATCH") || str.equals("REPORT"))) {
            throw new IllegalArgumentException(StringFormatter.format("method ", str, " must have a request body."));
        } else {
            // Method and body are stored together only after every check passes, so a rejected
            // call leaves both as they were.
            this.second = str;
            this.fourth = requestBody;
        }
    }

    public void removeHeader(String str) {
        ((d1.d_2) this.third).j(str);
    }

    // Picks a candidate of the best rank at random, weighted, and remembers the pick for that group.
    public Candidate selectWeighted(List<Candidate> list) {
        // Zero candidates left yields null, one yields that candidate, and no random draw happens
        // in either case.
        ArrayList available = filterAvailable(list);
        if (available.size() < 2) {
            return (Candidate) ListUtils.firstOrDefault(available, null);
        }
        // After sorting, the first candidate's rank defines the group, and candidates are
        // collected until the first one with a different rank.
        Collections.sort(available, new MediaComparator(29));
        int rank = ((Candidate) available.get(0)).rank;
        ArrayList arrayList = new ArrayList();
        for (int index = 0; index < available.size(); index++) {
            Candidate candidate = (Candidate) available.get(index);
            if (rank == candidate.rank) {
                arrayList.add(new Pair(candidate.key, candidate.weight));
            } else {
                // A group of exactly one is returned directly when a lower rank follows it.
                if (arrayList.size() == 1) {
                    return (Candidate) available.get(0);
                }
                break;
            }
        }
        // The memo in third is keyed by the list of key and weight pairs, so the same group in the
        // same order returns the earlier pick instead of drawing again.
        Candidate candidate2 = (Candidate) ((HashMap) this.third).get(arrayList);
        if (candidate2 != null) {
            return candidate2;
        }
        List subList = available.subList(0, arrayList.size());
        // Weights are summed and a number drawn in 0 to total minus one; with weights 1 and 3 the
        // total is 4, a draw of 0 picks the first and 1 to 3 pick the second; a total of zero or
        // less makes nextInt throw IllegalArgumentException.
        int totalWeight = 0;
        for (int j = 0; j < subList.size(); j++) {
            totalWeight += ((Candidate) subList.get(j)).weight;
        }
        int nextInt = ((Random) this.fourth).nextInt(totalWeight);
        int position = 0;
        int cumulative = 0;
        while (true) {
            if (position >= subList.size()) {
                candidate2 = (Candidate) ListUtils.last(subList);
                break;
            }
            candidate2 = (Candidate) subList.get(position);
            cumulative += candidate2.weight;
            if (nextInt < cumulative) {
                break;
            }
            position++;
        }
        ((HashMap) this.third).put(arrayList, candidate2);
        return candidate2;
    }

    // Runs the callable after the current tail task and makes the new task the tail.
    public Task submit(Callable callable) {
        // Holding the lock makes reading the tail and replacing it one step, so two submitters
        // cannot chain onto the same tail.
        synchronized (this.third) {
            Task task = ((Task) this.second).continueWith((Executor) this.first, new CallableContinuation(callable, 22));
            TaskContinuation continuation = new TaskContinuation(22);
            this.second = task.continueWith((Executor) this.first, continuation);
            return task;
        }
    }

    // Like submit, for a callable that returns a task itself.
    public Task submitTask(Callable callable) {
        synchronized (this.third) {
            Task task = ((Task) this.second).continueWithTask((Executor) this.first, new CallableContinuation(callable, 22));
            TaskContinuation continuation = new TaskContinuation(22);
            this.second = task.continueWith((Executor) this.first, continuation);
            return task;
        }
    }

    public void setUrl(String str) {
        if (str == null) {
            throw new NullPointerException("url == null");
        }
        if (str.regionMatches(true, 0, "ws:", 0, 3)) {
            str = "http:" + str.substring(3);
        } else if (str.regionMatches(true, 0, "wss:", 0, 4)) {
            str = "https:" + str.substring(4);
        }
        u urlBuilder = new u();
        v_2 url = null;
        // A parsed url is taken from the builder only when b returns 1; any other result ends in
        // IllegalArgumentException naming the rewritten string.
        if (urlBuilder.b(null, str) == 1) {
            url = urlBuilder.a();
        }
        if (url == null) {
            throw new IllegalArgumentException("unexpected url: ".concat(str));
        }
        this.first = url;
    }

    /**
     * Builds a loader from the timeout in first, the context and a value from the environment in
     * fourth, the config in third and the string in second; createInterstitialLoader below passes
     * the same values to a different loader type.
     */
    public zzdrn createLoader() {
        long timeout = (Long) this.first;
        h6_2 environment = (h6_2) this.fourth;
        Context context = environment.a;
        zzdrg zzdrgVar = new zzdrg(environment.b);
        return new zzdrn(timeout, context, zzdrgVar, (z5_2) this.third, (String) this.second);
    }

    public zzdrr createInterstitialLoader() {
        long timeout = (Long) this.first;
        h6_2 environment = (h6_2) this.fourth;
        Context context = environment.a;
        zzdrg zzdrgVar = new zzdrg(environment.b);
        return new zzdrr(timeout, context, zzdrgVar, (z5_2) this.third, (String) this.second);
    }

    @Override
    public void zza(Object obj) {
        zzblo zzbloVar = (zzbml) obj;
        final zzbnc zzbncVar = (zzbnc) this.fourth;
        final zzbme zzbmeVar = (zzbme) this.first;
        Object obj2 = this.second;
        final zzcal zzcalVar = (zzcal) this.third;
        try {
            zzt.zzp();
            final String uuid = UUID.randomUUID().toString();
            zzbih.o.b(uuid, new h3_2(zzbncVar, zzbmeVar, zzcalVar));
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("id", uuid);
            jSONObject.put("args", zzbncVar.b.zzb_3(obj2));
            zzbloVar.i0(zzbncVar.d, jSONObject);
        } catch (Exception exception) {
            try {
                zzcalVar.zze(exception);
                zzbzt.zzh("Unable to invokeJavascript", exception);
            } finally {
                zzbmeVar.b();
            }
        }
    }
}
