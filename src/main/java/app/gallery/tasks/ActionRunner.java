/*
 * A Runnable that does one of many unrelated jobs on a single target object, chosen by actionId in
 * a switch, with the target cast to the type that case expects. Two constructors fix the id (8 for
 * a zzlh target, 6 for a DefaultOption), and the third takes any target with any id. Ids outside 0
 * to 20 fall to the default case, which expects a zzl. Cases 0 and 10 repost this runnable every
 * second, case 12 loops until the pool is empty, and case 18 never returns, so those cases tie up
 * their handler or thread.
 */
package app.gallery.tasks;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;
import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.common.api.internal.zaaw;
import com.google.android.gms.common.api.internal.zabq;
import com.google.android.gms.common.api.internal.zact;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.internal.appset.zzl;
import com.google.android.gms.measurement.internal.zzag;
import com.google.android.gms.measurement.internal.zzet;
import com.google.android.gms.measurement.internal.zzfe;
import com.google.android.gms.measurement.internal.zzfl;
import com.google.android.gms.measurement.internal.zzfu;
import com.google.android.gms.measurement.internal.zzga;
import com.google.android.gms.measurement.internal.zzgd;
import com.google.android.gms.measurement.internal.zzik;
import com.google.android.gms.measurement.internal.zzkb;
import com.google.android.gms.measurement.internal.zzks;
import com.google.android.gms.measurement.internal.zzlh;
import com.google.android.gms.measurement.internal.zzli;
import com.google.android.gms.measurement.internal.zzs;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.richmedia.mraid.RepeatableActionScheduler;

import app.tasks2.AnalyticsWorker;
import app.tasks2.Batcher;
import app.tasks2.DefaultOption;
import app.tasks2.EventController;
import app.tasks2.Prefs;

import app.tasks.ConsumerAction;
import app.tasks.ContinuationAction;

import app.album.AlbumDao2;
import app.album.DataHolder;

import app.gallery.action.VideoPreviewFragment;

import app.media.util.MediaUtils;

import bottomsheet.SettleTracker;

import cache.DiskCache;

import completion.CompletionAction;

import connection.PooledConnection;

import app.image.drawable.ImageDrawable;

import ids.IdProvider;

import pool.ConnectionPool;

import references.WeakEntry;

import sinks.BufferingSink;
import sinks.DiscardSink;
import sinks.Sinks;

import sync.RetryState;
import sync.SyncClient;

import util.IoUtil;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Logger;

import databinding.FragmentControlsBinding;

import player.Player;

import source.MediaLoaderPeriod;

/** Runs one of several actions on {@link #target}, selected by {@link #actionId}. */
public final class ActionRunner implements Runnable {
    /**
     * Must match target's runtime type for the chosen case, otherwise run throws
     * ClassCastException at the cast.
     */
    public final int actionId;
    public final Object target;

    /**
     * The second argument only selects this overload and is not stored.
     */
    public ActionRunner(zzlh target, zzli unused) {
        actionId = 8;
        this.target = target;
    }

    /**
     * The flag only selects this overload and is not stored.
     */
    public ActionRunner(DefaultOption target, boolean unusedFlag) {
        actionId = 6;
        this.target = target;
    }

    public ActionRunner(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (actionId) {
            case 0: {
                // Copies the player position in whole seconds to the seek bar and time label,
                // skipping the update while tracking is set or playing is false. Example: 65,400
                // ms gives 65.
                VideoPlayerFragment vf = (VideoPlayerFragment) target;
                Player player = vf.player;
                if (player != null && !vf.tracking && vf.playing) {
                    vf.savedPosition = (int) (player.getCurrentPosition() / 1000);
                    FragmentControlsBinding b = vf.getBinding();
                    b.seekBar.setProgress(vf.savedPosition);
                    FragmentControlsBinding b2 = vf.getBinding();
                    b2.positionText.setText(MediaUtils.Companion.formatDuration(vf.savedPosition));
                }
                // Reposts even when the update was skipped, so the one-second loop keeps running
                // until the handler's callbacks are removed.
                vf.mainHandler.postDelayed(this, 1000L);
                return;
            }
            case 1: {
                com.bumptech.glide.p_2 req = (com.bumptech.glide.p_2) target;
                req.e.addListener(req);
                return;
            }
            case 2: {
                // Rebuilds the media view's API. The old views and component API are dropped, a
                // new API is created through the dynamic loader from the constructor's context,
                // and it is attached before it is initialized.
                MediaView mv = (MediaView) target;
                mv.removeAllViews();
                mv.mAdComponentViewApi = null;
                mv.mMediaViewApi = DynamicLoaderFactory.makeLoader(mv.mConstructorParams.getContext()).createMediaViewApi();
                mv.attachAdComponentViewApi(mv.mMediaViewApi);
                mv.mMediaViewApi.initialize(mv.mConstructorParams, mv);
                return;
            }
            case 3: {
                zaaw owner = (zaaw) target;
                GoogleApiAvailabilityLight gmsLight = owner.d;
                Context context = owner.c;
                // getClass() throws NullPointerException when gmsLight is null, before any
                // notification is cancelled.
                gmsLight.getClass();
                // Cancels the availability notification at most once per process; a
                // SecurityException from it is only logged.
                GooglePlayServicesUtilLight.cancelAvailabilityErrorNotifications(context);
                return;
            }
            case 4: {
                zabq op = (zabq) target;
                op.e();
                return;
            }
            case 5: {
                zact p = (zact) target;
                p.i.c(new ConnectionResult(4));
                return;
            }
            case 6: {
                DefaultOption config = (DefaultOption) target;
                zzlh service = config.owner;
                service.C();
                return;
            }
            case 7: {
                // After the scheduler's k(), the case does nothing when client.b() is false. When
                // c() is true the stored referrer is cleared and a _cmpx event with source and
                // medium "(not set)" is logged. Otherwise the stored referrer URI is turned into a
                // _cmp event. Both branches end by resetting installTime to 0.
                zzik owner = (zzik) target;
                zzs client = owner.n;
                zzgd cache = client.a;
                zzga scheduler = cache.l;
                zzgd.h(scheduler);
                scheduler.k();
                if (!client.b()) {
                    return;
                }
                if (client.c()) {
                    zzik events = cache.r;
                    Prefs prefs = cache.j;
                    zzgd.f(prefs);
                    // The referrer is cleared here without being read, so nothing from it reaches
                    // the _cmpx event.
                    prefs.referrer.b(null);
                    Bundle params = new Bundle();
                    params.putString("source", "(not set)");
                    params.putString("medium", "(not set)");
                    params.putString("_cis", "intent");
                    params.putLong("_cc", 1L);
                    zzgd.g(events);
                    events.v("auto", params, "_cmpx");
                } else {
                    Prefs prefs2 = cache.j;
                    zzgd.f(prefs2);
                    String referrer = prefs2.referrer.a();
                    if (TextUtils.isEmpty(referrer)) {
                        zzet logger = cache.k;
                        zzgd.h(logger);
                        logger.i.a("Cache still valid but referrer not found");
                    } else {
                        Prefs prefs3 = cache.j;
                        zzgd.f(prefs3);
                        // installTime is divided into whole hours, and _cc gets one hour less, in
                        // milliseconds. Example: 7,200,000 gives hours 2 and _cc 3,600,000;
                        // 5,400,000 truncates to 1 and gives _cc 0.
                        long hours = prefs3.installTime.a() / 3600000L;
                        Uri uri = Uri.parse(referrer);
                        Bundle params = new Bundle();
                        String path = uri.getPath();
                        // The Pair holds the same Bundle instance, so the loop below fills the
                        // event's parameters directly with the URI's query parameters.
                        Pair event = new Pair(path, params);
                        for (String key : uri.getQueryParameterNames()) {
                            params.putString(key, uri.getQueryParameter(key));
                        }
                        ((Bundle) event.second).putLong("_cc", (hours - 1L) * 3600000L);
                        String source = (String) event.first;
                        zzik events = cache.r;
                        zzgd.g(events);
                        // A referrer URI with no path is logged with the origin "app".
                        if (source == null) {
                            events.v("app", (Bundle) event.second, "_cmp");
                        } else {
                            events.v(source, (Bundle) event.second, "_cmp");
                        }
                    }
                    Prefs prefs4 = cache.j;
                    zzgd.f(prefs4);
                    // Clears the referrer after it has been logged or found empty, so it is
                    // consumed only once.
                    prefs4.referrer.b(null);
                }
                Prefs prefs = cache.j;
                zzgd.f(prefs);
                prefs.installTime.b(0L);
                return;
            }
            case 8: {
                // Creates the upload components in a fixed order; each is constructed, m() is
                // called on it, then it is stored on the cache object. o is set true only after
                // all are stored, and a warning is logged when s and t differ.
                zzlh cache = (zzlh) target;
                zzlh cacheLocal = cache;
                cache.t().k();
                cacheLocal.m = new zzfl(cacheLocal);
                EventController eventController = new EventController(cacheLocal);
                eventController.m();
                cacheLocal.e = eventController;
                zzag settings = cacheLocal.J();
                zzfu client = cacheLocal.c;
                // Throws NullPointerException if c is null, before it is handed to settings.
                Preconditions.checkNotNull(client);
                settings.e = client;
                zzkb storage = new zzkb(cacheLocal);
                storage.m();
                cacheLocal.k = storage;
                Batcher batcher = new Batcher(cacheLocal);
                batcher.m();
                cacheLocal.h = batcher;
                AnalyticsWorker analyticsWorker = new AnalyticsWorker(cacheLocal);
                analyticsWorker.m();
                cacheLocal.j = analyticsWorker;
                zzks uploader = new zzks(cacheLocal);
                uploader.m();
                cacheLocal.g = uploader;
                cacheLocal.f = new DefaultOption(cacheLocal);
                if (cacheLocal.s != cacheLocal.t) {
                    zzet monitor = cacheLocal.s();
                    Integer first = cacheLocal.s;
                    Integer second = cacheLocal.t;
                    monitor.h.c(first, second, "Not all upload components initialized");
                }
                cacheLocal.o = true;
                cacheLocal.t().k();
                EventController events = cacheLocal.e;
                zzlh.H(events);
                events.prepare();
                // A stored 0 means no first-run time has been recorded; only then is the current
                // time written, so later runs keep the first value.
                if (cacheLocal.k.i.a() == 0L) {
                    zzfe firstRunTime = cacheLocal.k.i;
                    ((DefaultClock) cacheLocal.c()).getClass();
                    firstRunTime.b(System.currentTimeMillis());
                }
                cacheLocal.C();
                return;
            }
            case 9: {
                DataHolder holder = (DataHolder) target;
                ((ThreadLocal) holder.fourth).set(Boolean.TRUE);
                return;
            }
            case 10: {
                // Same once-per-second position update as case 0, but the value is stored in
                // iconState.
                VideoPreviewFragment vf2 = (VideoPreviewFragment) target;
                Player player2 = vf2.player;
                if (player2 != null && !vf2.tracking && vf2.playing) {
                    vf2.iconState = (int) (player2.getCurrentPosition() / 1000);
                    FragmentControlsBinding b2 = vf2.getBinding();
                    b2.seekBar.setProgress(vf2.iconState);
                    FragmentControlsBinding b3 = vf2.getBinding();
                    b3.positionText.setText(MediaUtils.Companion.formatDuration(vf2.iconState));
                }
                vf2.mainHandler.postDelayed(this, 1000L);
                return;
            }
            case 11: {
                SyncClient holder = (SyncClient) target;
                // Nothing happens when canConnect is false. Before retryAfter only a retry is
                // scheduled.
                if (holder.canConnect()) {
                    RetryState config = holder.metadata.getRetryState();
                    holder.clock.getClass();
                    long now = System.currentTimeMillis();
                    if (new Date(now).before(config.retryAfter)) {
                        holder.scheduleRetry();
                    } else {
                        IdProvider provider = (IdProvider) holder.idProvider;
                        Task idTask = provider.requestId();
                        Task tokenTask = provider.requestToken();
                        // whenAllComplete finishes when both tasks end, whether they succeed or
                        // fail. ContinuationAction 8 then runs on the executor, followed by
                        // CompletionAction 16 once the config task completes.
                        Task bothDone = Tasks.whenAllComplete(new Task[]{idTask, tokenTask});
                        ContinuationAction continuation = new ContinuationAction(holder, idTask, tokenTask, 8);
                        ScheduledExecutorService executor = holder.executor;
                        Task configTask = bothDone.continueWithTask(executor, continuation);
                        Tasks.whenAllComplete(new Task[]{configTask})
                                .continueWith(executor, new CompletionAction(16, holder, configTask));
                    }
                }
                return;
            }
            case 12: {
                // Evicts idle connections, then waits until the next one may expire.
                ConnectionPool pool = (ConnectionPool) target;
                while (true) {
                    long now = System.nanoTime();
                    long waitNanos;
                    PooledConnection evicted = null;
                    boolean evict = false;
                    synchronized (pool) {
                        // Starting at Long.MIN_VALUE makes the first idle connection the eviction
                        // candidate.
                        long longestIdle = Long.MIN_VALUE;
                        int idleCount = 0;
                        int inUseCount = 0;
                        for (PooledConnection connection : (ArrayDeque<PooledConnection>) pool.connections) {
                            // Connections in use are only counted and are never eviction
                            // candidates.
                            if (pool.inUseCount(connection, now) > 0) {
                                inUseCount++;
                                continue;
                            }
                            idleCount++;
                            long idle = now - connection.idleAtNanos;
                            if (idle > longestIdle) {
                                longestIdle = idle;
                                evicted = connection;
                            }
                        }
                        waitNanos = pool.keepAliveNanos;
                        // Evicts the longest-idle connection when it has been idle for
                        // keepAliveNanos or more, or when idle connections exceed
                        // maxIdleConnections. Otherwise, with some idle it waits for the oldest to
                        // reach keep-alive, with only busy ones it waits a full keepAliveNanos,
                        // and with none it clears cleanupRunning and stops. Example: with a
                        // keep-alive of 300 s and a longest idle of 120 s it waits 180 s.
                        if (longestIdle < waitNanos && idleCount <= pool.maxIdleConnections) {
                            if (idleCount > 0) {
                                waitNanos -= longestIdle;
                            } else if (inUseCount == 0) {
                                pool.cleanupRunning = false;
                                waitNanos = -1L;
                            }
                        } else {
                            pool.connections.remove(evicted);
                            evict = true;
                        }
                    }
                    if (evict) {
                        // The socket is closed after the pool lock is released; waitNanos 0 makes
                        // the loop rescan at once for further evictions.
                        IoUtil.closeQuietly(evicted.socket);
                        waitNanos = 0L;
                    }
                    if (waitNanos == -1L)
                        return;
                    if (waitNanos > 0L) {
                        // wait takes milliseconds plus a nanosecond remainder under one million.
                        // Example: 2,500,000 ns waits 2 ms and 500,000 ns. An interrupt only ends
                        // the wait early, and the loop re-evaluates.
                        long ms = waitNanos / 1000000L;
                        waitNanos -= 1000000L * ms;
                        ConnectionPool lock = pool;
                        synchronized (lock) {
                            try {
                                lock.wait(ms, (int) waitNanos);
                            } catch (InterruptedException ignored) {
                            }
                        }
                    }
                }
            }
            case 13: {
                SettleTracker owner2 = (SettleTracker) target;
                // posted is cleared before deciding, so this step runs once per posting.
                owner2.posted = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) owner2.behavior;
                // While settling continues it is posted again; otherwise, if the state is still
                // STATE_SETTLING, the sheet is set to targetState.
                if (owner2.dragHelper == null || !owner2.dragHelper.continueSettling(true)) {
                    BottomSheetBehavior behavior2 = (BottomSheetBehavior) owner2.behavior;
                    if (behavior2.getState() == BottomSheetBehavior.STATE_SETTLING)
                        behavior2.setState(owner2.targetState);
                } else {
                    owner2.continueSettling(owner2.targetState);
                }
                return;
            }
            case 14: {
                DiskCache writer = (DiskCache) target;
                DiskCache writerLocal = writer;
                // Under the cache lock, work runs only when the cache is initialized and not
                // closed; the non-short-circuit | evaluates both flags.
                synchronized (writerLocal) {
                    DiskCache wl2 = writerLocal;
                    if (!(!wl2.initialized | wl2.closed)) {
                        try {
                            // trimToSize can throw IOException without declaring it
                            if (false) {
                                throw (IOException) null;
                            }
                            wl2.trimToSize();
                        } catch (IOException e) {
                            // A trim failure only sets the flag and the journal check below still
                            // runs.
                            writer.mostRecentTrimFailed = true;
                        }
                        try {
                            if (writer.journalRebuildRequired()) {
                                writerLocal.rebuildJournal();
                                // redundantOpCount is reset only when rebuildJournal returns
                                // without throwing.
                                writerLocal.redundantOpCount = 0;
                            }
                        } catch (IOException e2) {
                            // On a rebuild failure journalWriter is replaced with a BufferingSink
                            // over a new DiscardSink.
                            writer.mostRecentRebuildFailed = true;
                            Logger logger = Sinks.logger;
                            DiscardSink sink = new DiscardSink();
                            writer.journalWriter = new BufferingSink(sink);
                        }
                    }
                }
                return;
            }
            case 15: {
                MediaLoaderPeriod period = (MediaLoaderPeriod) target;
                period.onLoaderReleased();
                return;
            }
            case 16: {
                ImageDrawable drawable = (ImageDrawable) target;
                drawable.invalidateSelf();
                return;
            }
            case 17: {
                RepeatableActionScheduler scheduler2 = (RepeatableActionScheduler) target;
                // actionRef.get() may give null. The referenced Runnable is passed to
                // Objects.onNotNull together with a ConsumerAction built with this runner and id
                // 19.
                Objects.onNotNull((Runnable) scheduler2.actionRef.get(), new ConsumerAction(this, 19));
                return;
            }
            case 18: {
                AlbumDao2 dao = (AlbumDao2) target;
                // Blocks on the reference queue and removes the WeakEntry for each enqueued
                // reference. An interrupt restores the thread's interrupt flag and the loop
                // continues, so this case never returns.
                while (true) {
                    try {
                        dao.removeEntry((WeakEntry) ((ReferenceQueue) dao.tertiary).remove());
                    } catch (InterruptedException ignored2) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            case 19: {
                RecyclerViewFastScroller scroller = (RecyclerViewFastScroller) target;
                scroller.getPopupTextView().setVisibility(View.INVISIBLE);
                return;
            }
            case 20: {
                View view2 = (View) target;
                ((InputMethodManager) view2.getContext().getSystemService("input_method")).showSoftInput(view2, 1);
                return;
            }
            default: {
                // Clears the stored app set ID and its last-used time once a fixed period after
                // the last use has passed. A stored -1, the default, means no recorded use, and
                // nothing is removed.
                zzl appSetStore = (zzl) target;
                long lastUsed = zzl.a(appSetStore.a).getLong("app_set_id_last_used_time", -1L);
                long expiry = -1L;
                if (lastUsed != -1L) {
                    expiry = lastUsed + 33696000000L;
                }
                if (expiry != -1L) {
                    DefaultClock clock = (DefaultClock) DefaultClock.getInstance();
                    clock.getClass();
                    if (System.currentTimeMillis() > expiry) {
                        Context context = appSetStore.a;
                        // commit() writes synchronously and reports failure; a failure is only
                        // logged, and the second removal is still attempted.
                        if (!zzl.a(context).edit().remove("app_set_id").commit()) {
                            String packageName = String.valueOf(context.getPackageName());
                            String message = packageName.length() != 0 ? "Failed to clear app set ID generated for App ".concat(packageName) : new String("Failed to clear app set ID generated for App ");
                            Log.e("AppSet", message);
                        }

                        if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                            String packageName = String.valueOf(context.getPackageName());
                            String message = packageName.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(packageName) : new String("Failed to clear app set ID last used time for App ");
                            Log.e("AppSet", message);
                        }
                    }
                }
            }
        }
    }
}
