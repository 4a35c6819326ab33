/*
 * Serves several unrelated roles in one class: the constructor picks the role and records it in
 * kind, and the four Object fields hold a different type in each role. Each method casts the
 * fields to what it expects, so a method only works on an instance built for its role. Built from
 * a RoomDatabase, it queries and deletes rows of the ExactSimilarGroup table; built from a media
 * source and an Integer, its load callbacks first refresh the two dispatchers through
 * updateSession and then forward the event. Built with an ObjectWrapper2 and a TimeUnit, logEvent
 * sends a bundle and waits for onEvent to report event _ae. The five-argument constructor backs
 * the inflated view bindings, whose getters read the fields back, and get, which assembles a
 * WorkSetup from four suppliers.
 */
package app.groups;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.BelmeNex.customView.CustomViewPager;
import com.BelmeNex.customView.SquareImageView;
import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.google.android.gms.internal.ads.zzfn;
import com.google.android.gms.internal.ads.zzql;
import com.google.android.gms.internal.ads.zzqm;
import com.google.android.gms.internal.ads.zzsu;
import com.google.android.gms.internal.ads.zztc;
import com.google.android.gms.internal.ads.zzth;
import com.google.android.gms.internal.ads.zztl;
import com.google.android.gms.internal.ads.zztu;
import com.google.android.gms.internal.ads.zztv;
import com.BelmeNex.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import analytics.EventLogger;
import analytics.EventReceiver;

import app.album.AlbumDao;
import app.album.AlbumUpdateStatement;
import app.album.RecordInsertionAdapter;

import app.core.ObjectWrapper2;

import app.gallery.media.GroupConverter;

import supply.Supplier2;

import logging.CrashLogger;

import pl.droidsonroids.gif.GifTextureView;

import selection.SelectionGroup;

import store.ApiService;

import sync.SyncGuard;

import work.Repository;
import work.WorkSetup;

public final class GroupBinding implements zztv, zzqm, EventReceiver, EventLogger, Supplier2, ViewBinding {
    /**
     * Role tag set by every constructor: 0 for Room access, 1 for media event forwarding, 2 for
     * the analytics wait and 7 for selection state. The five-argument constructor takes it from
     * the caller, and the view inflaters pass 5 and 6.
     */
    public final int kind;
    /**
     * Holds the GroupConverter in role 0, the zzql instance that updateSession may replace in role
     * 1, the lock object for logEvent in role 2, a new boolean array in role 7, the third view in
     * the bindings and the Repository supplier for get.
     */
    public Object cache;
    /**
     * Holds the RoomDatabase in role 0, the Integer handed to the source calls in role 1, the
     * ObjectWrapper2 in role 2 and the SelectionGroup in role 7; in the bindings it is the root
     * RelativeLayout, and for get it is the Executor supplier.
     */
    public final Object database;
    /**
     * Holds the RecordInsertionAdapter in role 0, the zztu dispatcher that receives forwarded
     * events in role 1, the TimeUnit of the wait in role 2, the caller's flags array in role 7,
     * the first child view in the bindings and the ApiService supplier for get.
     */
    public Object delegate;
    /**
     * Holds the AlbumUpdateStatement in role 0, the media source in role 1 and the latch of the
     * logEvent in progress (otherwise null) in role 2. In role 7 it is the second boolean array,
     * in the bindings the last child view, and for get the SyncGuard supplier.
     */
    public Object resource;

    /**
     * Inflates the media page without attaching it to the parent and looks up three required
     * children in order. id always names the child being looked up, so when a lookup returns null
     * the exception names that child. The result is kind 5, with the root in database, the gesture
     * frame in delegate, the GIF view in cache and the image view in resource.
     */
    public static GroupBinding inflateMediaView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_media_view, viewGroup, false);
        int id = R.id.gesture_frame;
        GestureFrameLayout gestureFrameLayout = (GestureFrameLayout) ViewBindings.findChildViewById(inflate, R.id.gesture_frame);
        if (gestureFrameLayout != null) {
            id = R.id.gif_view;
            GifTextureView gifTextureView = (GifTextureView) ViewBindings.findChildViewById(inflate, R.id.gif_view);
            if (gifTextureView != null) {
                id = R.id.imageView;
                GestureImageView gestureImageView = (GestureImageView) ViewBindings.findChildViewById(inflate, R.id.imageView);
                if (gestureImageView != null) {
                    return new GroupBinding((RelativeLayout) inflate, gestureFrameLayout, gifTextureView, gestureImageView, 5);
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Works like inflateMediaView for the selectable thumbnail and yields kind 6. The check box
     * goes in delegate, the video indicator in cache and the square thumbnail in resource. A
     * missing child throws with its resource name.
     */
    public static GroupBinding inflateSelectableView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_selectable_media, viewGroup, false);
        int id = R.id.select_check;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate, R.id.select_check);
        if (checkBox != null) {
            id = R.id.video_indicator;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.video_indicator);
            if (appCompatImageView != null) {
                RelativeLayout relativeLayout = (RelativeLayout) inflate;
                id = R.id.thumbnail;
                SquareImageView squareImageView = (SquareImageView) ViewBindings.findChildViewById(inflate, R.id.thumbnail);
                if (squareImageView != null) {
                    return new GroupBinding(relativeLayout, checkBox, appCompatImageView, squareImageView, 6);
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Each load callback first runs updateSession for the period. When it returns false, the event
     * is dropped. Otherwise it goes to the dispatcher currently in delegate, with loadData passed
     * through normalizeRange; this one forwards to e.
     */
    @Override
    public final void c(int i, zztl periodId, zztc loadInfo, zzth loadData) {
        if (updateSession(periodId)) {
            ((zztu) this.delegate).e(loadInfo, normalizeRange(loadData));
        }
    }

    /**
     * Same gate as c; a passing event is forwarded to the dispatcher's c.
     */
    @Override
    public final void f(int i, zztl periodId, zztc loadInfo, zzth loadData) {
        if (updateSession(periodId)) {
            ((zztu) this.delegate).c(loadInfo, normalizeRange(loadData));
        }
    }

    /**
     * Same gate, with no load info; forwards only the range to the dispatcher's a.
     */
    @Override
    public final void h(int i, zztl periodId, zzth loadData) {
        if (updateSession(periodId)) {
            ((zztu) this.delegate).a(normalizeRange(loadData));
        }
    }

    /**
     * Borrows the shared prepared statement from AlbumUpdateStatement, whose SQL is defined there,
     * and binds i to its single placeholder. It then runs the statement inside a transaction. The
     * finally block ends the transaction and hands the statement back even when execution throws,
     * so the statement can be acquired again later.
     */
    public final void deleteById(int i) {
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        AlbumUpdateStatement albumUpdateStatement = (AlbumUpdateStatement) this.resource;
        SupportSQLiteStatement acquire = albumUpdateStatement.acquire();
        acquire.bindLong(1, i);
        roomDatabase.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            // Without this mark, endTransaction rolls the change back.
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            albumUpdateStatement.release(acquire);
        }
    }

    /**
     * Builds one DELETE with a placeholder per list element, so three hash codes give IN(?,?,?),
     * and binds the elements in order. A null element binds SQL NULL; any other element must be an
     * Integer, or the cast throws. The statement is compiled fresh on each call.
     */
    public final void deleteByHashCodes(List list) {
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("DELETE FROM ExactSimilarGroup WHERE listHashCode IN(");
        StringUtil.appendPlaceholders(newStringBuilder, list.size());
        newStringBuilder.append(") COLLATE NOCASE");
        SupportSQLiteStatement compileStatement = roomDatabase.compileStatement(newStringBuilder.toString());
        // SQLite bind indexes start at 1.
        int i = 1;
        for (Object obj : list) {
            if (obj == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindLong(i, ((Integer) obj).intValue());
            }
            i++;
        }
        roomDatabase.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    public final zzth normalizeRange(zzth loadData) {
        zzsu source = (zzsu) this.resource;
        Object obj = this.database;
        long j = loadData.c;
        source.t(j, obj);
        long j2 = loadData.d;
        source.t(j2, obj);
        return (j == loadData.c && j2 == loadData.d) ? loadData : new zzth(loadData.a, loadData.b, j, j2);
    }

    /**
     * Reads every ExactSimilarGroup row into a list presized to the cursor count. A null id stays
     * null, listHashCode is read as an int, and mediaGroups text, null included, is converted by
     * GroupConverter.toMediaGroups. The finally block closes the cursor and releases the pooled
     * query even when getColumnIndexOrThrow throws for a missing column.
     */
    public final ArrayList<ExactSimilarGroup> queryAll() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ExactSimilarGroup", 0);
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "listHashCode");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "mediaGroups");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                Long valueOf = query.isNull(columnIndexOrThrow) ? null : Long.valueOf(query.getLong(columnIndexOrThrow));
                int i = query.getInt(columnIndexOrThrow2);
                String string = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                ((GroupConverter) this.cache).getClass();
                arrayList.add(new ExactSimilarGroup(valueOf, i, GroupConverter.toMediaGroups(string)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * With a period id, asks the source to resolve it against the database value; a null result
     * returns false, and the caller then sends nothing. A null id skips resolution and stays null.
     * After source.s runs, each of the two dispatchers is rebuilt from the source and the resolved
     * id only when zzfn.b returns false for its stored id, so the forwarding callbacks use the
     * rebuilt one.
     */
    public final boolean updateSession(zztl periodId) {
        Object obj = this.database;
        zzsu source = (zzsu) this.resource;
        zztl resolvedId = null;
        if (periodId != null) {
            resolvedId = source.u(obj, periodId);
            if (resolvedId == null) {
                return false;
            }
        }
        source.s(obj);
        zztu dispatcher = (zztu) this.delegate;
        // getClass only null-checks the dispatcher before its field a is read.
        dispatcher.getClass();
        if (!zzfn.b(dispatcher.a, resolvedId)) {
            this.delegate = new zztu(source.c.b, resolvedId);
        }
        zzql drmDispatcher = (zzql) this.cache;
        drmDispatcher.getClass();
        if (!zzfn.b(drmDispatcher.a, resolvedId)) {
            this.cache = new zzql(source.d.b, resolvedId);
        }
        return true;
    }

    /**
     * Builds a new WorkSetup on every call from the current values of the four suppliers in
     * database, delegate, cache and resource. A field holding any other type throws
     * ClassCastException.
     */
    @Override
    public final Object get() {
        return new WorkSetup((Executor) ((Supplier2) this.database).get(), (ApiService) ((Supplier2) this.delegate).get(), (Repository) ((Supplier2) this.cache).get(), (SyncGuard) ((Supplier2) this.resource).get());
    }

    @Override
    public final void g(int i, zztl periodId, zztc loadInfo, zzth loadData, IOException error, boolean canceled) {
        if (updateSession(periodId)) {
            ((zztu) this.delegate).d(loadInfo, normalizeRange(loadData), error, canceled);
        }
    }

    // Preview screen (kind 4): the thumbnail strip, the bottom shadow and the pager.
    public final RecyclerView getRecyclerView() {
        return (RecyclerView) this.delegate;
    }

    public final ImageView getImageView() {
        return (ImageView) this.cache;
    }

    public final ImageView getBottomImage() {
        return (ImageView) this.cache;
    }

    public final CustomViewPager getViewPager() {
        return (CustomViewPager) this.resource;
    }

    // Media page (kind 5): the GIF surface.
    public final GifTextureView getGifView() {
        return (GifTextureView) this.cache;
    }

    // Selectable thumbnail (kind 6): the check box, the video mark and the thumbnail.
    public final CheckBox getCheckBox() {
        return (CheckBox) this.delegate;
    }

    public final AppCompatImageView getTransparentView() {
        return (AppCompatImageView) this.cache;
    }

    public final SquareImageView getMediaThumbnail() {
        return (SquareImageView) this.resource;
    }

    /**
     * Every branch returns database, so the root view must be stored there for any kind this is
     * called on.
     */
    @Override
    public final View getRoot() {
        switch (this.kind) {
            case 4:
                return (RelativeLayout) this.database;
            case 5:
                return (RelativeLayout) this.database;
            default:
                return (RelativeLayout) this.database;
        }
    }

    @Override
    public final void k(int i, zztl periodId, zztc loadInfo, zzth loadData) {
        if (updateSession(periodId)) {
            ((zztu) this.delegate).b(loadInfo, normalizeRange(loadData));
        }
    }

    /**
     * Role 0 setup: a converter for queryAll, an insertion adapter bound to this instance and the
     * database, and the shared statement that deleteById borrows.
     */
    public GroupBinding(RoomDatabase roomDatabase) {
        this.kind = 0;
        this.cache = new GroupConverter();
        this.database = roomDatabase;
        this.delegate = new RecordInsertionAdapter(this, roomDatabase, 3);
        new AlbumDao(roomDatabase, 4);
        this.resource = new AlbumUpdateStatement(roomDatabase, 16);
    }

    /**
     * Role 7 setup keeps the caller's flags array as given. It allocates two new all-false boolean
     * arrays with one slot per element, as counted by selectionGroup.length.
     */
    public GroupBinding(SelectionGroup selectionGroup, boolean[] flags) {
        this.kind = 7;
        this.database = selectionGroup;
        this.delegate = flags;
        int size = selectionGroup.length;
        this.cache = new boolean[size];
        this.resource = new boolean[size];
    }

    /**
     * Generic constructor used by the view inflaters and for get. It stores its arguments in the
     * order database, delegate, cache, resource, which the getters and getRoot rely on.
     */
    public GroupBinding(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.database = obj;
        this.delegate = obj2;
        this.cache = obj3;
        this.resource = obj4;
    }

    /**
     * Role 2 setup: a private lock object in cache serializes logEvent, and the TimeUnit sets the
     * unit of its 500 wait.
     */
    public GroupBinding(ObjectWrapper2 objectWrapper2, TimeUnit timeUnit) {
        this.kind = 2;
        this.cache = new Object();
        this.database = objectWrapper2;
        this.delegate = timeUnit;
    }

    /**
     * Role 1 setup starts both dispatchers with a null id, built from the source's c.b and d.b.
     * updateSession replaces them once a resolved id no longer matches.
     */
    public GroupBinding(zzsu source, Integer num) {
        this.kind = 1;
        this.resource = source;
        this.delegate = new zztu(source.c.b, null);
        this.cache = new zzql(source.d.b, null);
        this.database = num;
    }

    /**
     * Holds the lock, so only one call waits at a time. It blocks for up to 500 units of the
     * stored TimeUnit until onEvent counts the latch down. A timeout or an interrupt is only
     * logged, and the method returns either way.
     */
    @Override
    public void logEvent(Bundle bundle) {
        synchronized (this.cache) {
            CrashLogger logger = CrashLogger.DEFAULT;
            logger.debug("Logging event _ae to Firebase Analytics with params " + bundle);
            // Installed before the bundle is handed on, so a callback that fires during that call
            // still finds the latch.
            this.resource = new CountDownLatch(1);
            ((ObjectWrapper2) this.database).logEvent(bundle);
            logger.debug("Awaiting app exception callback from Analytics...");
            try {
                if (((CountDownLatch) this.resource).await(500, (TimeUnit) this.delegate)) {
                    logger.debug("App exception callback received from Analytics listener.");
                } else {
                    logger.warn("Timeout exceeded while awaiting app exception callback from Analytics listener.", null);
                }
            } catch (InterruptedException e) {
                Log.e("FirebaseCrashlytics", "Interrupted while awaiting app exception callback from Analytics listener.", null);
            }
            // Cleared so onEvent does nothing until the next logEvent installs a new latch.
            this.resource = null;
        }
    }

    /**
     * Counts down only for event name _ae and only while a latch is installed; other names, and
     * events outside logEvent, are ignored.
     */
    @Override
    public void onEvent(String str, Bundle bundle) {
        CountDownLatch countDownLatch = (CountDownLatch) this.resource;
        if (countDownLatch != null && "_ae".equals(str)) {
            countDownLatch.countDown();
        }
    }
}
