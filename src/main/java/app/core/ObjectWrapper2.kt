/*
 * Bundles many unrelated callback interfaces into one class: each instance holds an integer kind,
 * fixed at construction, and a mutable target that every callback casts to the type it expects.
 * The constructors set kind and target. Only construct(), updateAllSelected(), openPreview() and
 * toString() read kind to choose a branch. Every other method assumes the caller built the
 * instance with a target of the right type, or a ClassCastException follows. The
 * measurement-session methods share one flow: onSessionCheck() and checkForegroundSession() decide
 * whether a session is due and both hand off to startSession().
 */
package app.core

import ads.AdManager
import ads.interstitial.InterstitialLoader
import analytics.EventReceiver as AnalyticsListener
import analytics.EventLogger
import android.app.ActivityManager
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.widget.LinearLayoutCompat
import android.widget.LinearLayout
import app.album.MediaItem
import app.gallery.action.AdsFragment
import app.gallery.action.AlbumMediaRunnable
import app.gallery.action.BaseFileActivity
import app.gallery.media.SelectionListener
import banner.BannerBinding
import binding.AlbumGridBinding
import breadcrumb.ReceiverHost
import com.BelmeNex.activity.Activity_G_AlbumMedia
import com.BelmeNex.customView.CustomViewPager
import com.BelmeNex.ss.ActivityLargeVideos
import com.BelmeNex.ss.ActivitySsPhotos
import com.BelmeNex.ss.ActivitySsPreview
import com.bumptech.glide.g_2
import com.bumptech.glide.manager.k_2
import com.bumptech.glide.manager.m_2
import com.facebook.ads.AdView
import com.facebook.ads.internal.api.AdViewParentApi
import com.google.android.gms.common.api.internal.zabe
import com.google.android.gms.common.internal.zaj
import com.google.android.gms.internal.measurement.zzos
import com.google.android.gms.internal.measurement.zzqu
import com.google.android.gms.internal.measurement.zzr
import com.google.android.gms.measurement.internal.zzeg
import com.google.android.gms.measurement.internal.zzen
import com.google.android.gms.measurement.internal.zzer
import com.google.android.gms.measurement.internal.zzfu
import com.google.android.gms.measurement.internal.zzgd
import com.google.android.gms.measurement.internal.zzik
import com.google.android.gms.measurement.internal.zzkp
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
import connector.EventConnector
import connector.EventConnectorImpl
import crash.BreadcrumbReceiver
import crash.CrashController
import crash.HandleExceptionTask
import crash.LogMessageTask
import crash.TaskAwaiter
import gesture.GestureEvent
import gesture.GestureInterceptor
import image.transition.CrossFadeTransition
import image.transition.NoTransition
import image.transition.Transition
import image.transition.TransitionFactory
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeoutException
import kotlin.math.max
import manifest.ManifestXmlParser
import manifest.StreamManifest
import measurement.ErrorEventSink
import media.MalformedContentException
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import pager.PageSelectListener
import com.google.gson.internal.GsonBuildConfig
import com.google.gson.internal.reflect.ReflectionHelper as ReflectionSupport
import refresh.AlbumRefreshCallback
import listeners.ScanProgressListener
import stream.LoadInputStream
import stream.ResponseParser
import app.util.CollectionUtils

/**
 * Multi-purpose callback; [kind] selects the behaviour and [target] holds the object it acts on.
 */
class ObjectWrapper2 :
    ResponseParser,
    SelectionListener,
    PageSelectListener,
    m_2,
    AdViewParentApi,
    zaj,
    ObjectConstructor<Any?>,
    LevelPlayInterstitialListener,
    zzr,
    zzen,
    ErrorEventSink,
    AnalyticsListener,
    ReceiverHost,
    EventLogger,
    Continuation<Any?, Any?>,
    AlbumRefreshCallback,
    ScanProgressListener,
    TransitionFactory,
    OnSuccessListener<Any?>,
    OnFailureListener,
    OnCanceledListener {
    /**
     * Sets kind and target directly; used when the wrapped object already exists.
     */
    constructor(
        value: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.target = value
    }

    /**
     * Leaves target null, so create() can later fill it with a cached CrossFadeTransition; the
     * flag argument is not stored.
     */
    constructor(
        kind: Int,
        flag: Boolean,
    ) {
        this.kind = kind
    }

    /**
     * Builds the target from kind alone: kind 1 gives a shared XmlPullParserFactory for
     * parseFeed(), kind 29 gives a one-count latch released by the task listeners, and every other
     * kind gets an empty HashSet.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            1 -> {
                try {
                    target = XmlPullParserFactory.newInstance()
                } catch (e: XmlPullParserException) {
                    // A factory that cannot be created is turned into an unchecked exception, so
                    // construction fails at once instead of leaving target null.
                    throw RuntimeException("Couldn't create XmlPullParserFactory instance", e)
                }
            }

            29 -> {
                // A count of one means the first of onSuccess, onFailure or onCanceled releases
                // every thread waiting on this latch.
                target = CountDownLatch(1)
            }

            else -> {
                target = HashSet<Any?>()
            }
        }
    }

    /**
     * The builder's map is copied into a new HashMap before wrapping, so later changes to
     * builder.a do not show through, and the result rejects writes.
     */
    constructor(builder: g_2) {
        kind = 8
        target = Collections.unmodifiableMap(HashMap(builder.a))
    }

    /**
     * Mutable and untyped; each callback casts it, so its runtime type must match whichever
     * interface methods get called.
     */
    var target: Any? = null

    /**
     * Chosen by the constructor and never changed; only some methods branch on it.
     */
    val kind: Int

    /**
     * The parameter kind hides the field of the same name, so this checks the argument: 5 returns
     * the shared NoTransition, and any other value returns one CrossFadeTransition that is built
     * on the first call and reused afterwards.
     */
    override fun create(kind: Int): Transition {
        if (kind == 5) {
            return NoTransition.instance
        }
        if (target == null) {
            target = CrossFadeTransition(0)
        }
        return target as CrossFadeTransition
    }

    /**
     * Picks one of several log channels on k from type and the two flags, then forwards name and
     * the parameters to it. For example, type 2 gives level 1, and with flag1 true the message
     * goes to k.i.
     */
    override fun b(
        name: String,
        type: Int,
        flag1: Boolean,
        params: List<Any?>,
        flag2: Boolean,
    ) {
        // Shifts type down by one, so type 1 maps to level 0 (k.o) and type 4 maps to level 3
        // (k.p); levels 2 and 5 or more fall to k.n.
        val level = type - 1
        val logger = target as zzfu
        val k = (logger.c as zzgd).k
        zzgd.h(k)
        val n: zzer
        if (level != 0) {
            if (level != 1) {
                if (level != 3) {
                    if (level != 4) {
                        n = k.n
                    } else if (flag1) {
                        n = k.l
                    } else if (!flag2) {
                        n = k.m
                    } else {
                        n = k.k
                    }
                } else {
                    n = k.p
                }
            } else if (flag1) {
                n = k.i
            } else if (!flag2) {
                n = k.j
            } else {
                n = k.h
            }
        } else {
            n = k.o
        }
        // The number of parameters picks the call: three or fewer are passed along, while an empty
        // list, or one with four or more entries, logs only the name and drops the parameters.
        when (params.size) {
            1 ->
                n.b(params[0], name)

            2 ->
                n.c(params[0], params[1], name)

            3 ->
                n.d(params[0], name, params[1], params[2])

            else ->
                n.a(name)
        }
    }

    /**
     * Stores the receiver in target, where onEvent() reads it; a later call replaces an earlier
     * receiver.
     */
    override fun registerReceiver(receiver: BreadcrumbReceiver) {
        target = receiver
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /**
     * Kind 12 makes an instance of the Class in target without running any constructor; other
     * kinds call the no-argument Constructor held in target.
     */
    override fun construct(): Any? {
        when (kind) {
            12 -> {
                val type = target as Class<*>
                try {
                    return UnsafeAllocator.INSTANCE.newInstance(type)
                } catch (e: Exception) {
                    throw RuntimeException(
                        ("Unable to create instance of " + type +
                                ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem."),
                        e,
                    )
                }
            }

            else -> {
                val ctor = target as Constructor<*>
                try {
                    // Each reflection failure is rethrown unchecked, and the message names the
                    // constructor so the failing type can be identified.
                    return ctor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException("Failed to invoke constructor '" + ReflectionSupport.constructorToString(ctor) + "' with no args", e)
                } catch (e: InvocationTargetException) {
                    // Passes the constructor's own exception as the cause, not the reflection
                    // wrapper, so the stack trace points into the constructor body.
                    throw RuntimeException("Failed to invoke constructor '" + ReflectionSupport.constructorToString(ctor) + "' with no args", e.cause)
                } catch (e: IllegalAccessException) {
                    val accessChecker = GsonBuildConfig.VERSION
                    throw RuntimeException(
                        ("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers."),
                        e,
                    )
                }
            }
        }
    }

    /**
     * Sets allSelected to true, then clears it at the first non-header item whose id is not in the
     * selectedIds set. An empty list or a list of only headers stays true. The options menu is
     * rebuilt afterwards so it reflects the new flag.
     */
    override fun onSelectionChanged() {
        val activitySsPreview = target as ActivitySsPreview
        activitySsPreview.allSelected = true
        for (item in activitySsPreview.mediaList) {
            if (!item.isHeader && !CollectionUtils.contains(
                    ActivitySsPreview.selectedIds,
                    item.id,
                )
            ) {
                activitySsPreview.allSelected = false
                break
            }
        }
        activitySsPreview.invalidateOptionsMenu()
    }

    /**
     * Acts only when the intent extra albumDataType is 1, and an absent extra counts as 0. In that
     * case it posts an AlbumMediaRunnable to the main thread after 100 ms.
     */
    override fun scheduleAlbumRefresh() {
        val albumMedia = target as Activity_G_AlbumMedia
        if (albumMedia.intent.getIntExtra("albumDataType", 0) == 1) {
            Handler(Looper.getMainLooper()).postDelayed(AlbumMediaRunnable(albumMedia, 5), 100L)
        }
    }

    /**
     * Clamps the side sheet's expandedOffset at zero so the result is never negative.
     */
    val trailingSpace: Int
        get() {
            val sideSheetBehavior = target as SideSheetBehavior<*>
            // The sheet's expanded offset: parent width less sheet width and inner margin, clamped
            // at zero, e.g. 300, 200, 150 gives -50, which returns 0.
            return max(0, sideSheetBehavior.expandedOffset)
        }

    /**
     * Makes a new pull parser from the shared factory on each call, since a parser holds
     * per-document state, then parses the stream into a StreamManifest.
     */
    override fun parseFeed(
        uri: Uri,
        stream: LoadInputStream,
    ): Any? {
        try {
            val newPullParser = (target as XmlPullParserFactory).newPullParser()
            // A null encoding lets the parser detect the encoding from the document itself.
            newPullParser.setInput(stream, null)
            val allAdsForTags = ManifestXmlParser(uri.toString())
            return allAdsForTags.parse(newPullParser) as StreamManifest
        } catch (e: XmlPullParserException) {
            // Only XmlPullParserException is converted to MalformedContentException; other
            // exceptions from reading the stream pass through unchanged.
            throw MalformedContentException.create(null, e)
        }
    }

    /**
     * Kind 3 checks the static videos list and every other kind checks the static mediaItems list.
     * Both check item ids against BaseFileActivity.visitedPaths, and both clear the flag at the
     * first non-header item that is missing from that set.
     */
    fun updateAllSelected() {
        when (kind) {
            3 -> {
                val videos = target as ActivityLargeVideos
                videos.allSelected = true
                for (item in ActivityLargeVideos.videos) {
                    if (item.isHeader ||
                        CollectionUtils.contains(
                            BaseFileActivity.visitedPaths,
                            item.id,
                        )
                    ) {
                        continue
                    } else {
                        videos.allSelected = false
                        break
                    }
                }
                videos.invalidateOptionsMenu()
                return
            }

            else -> {
                val photos = target as ActivitySsPhotos
                photos.selectAll = true
                for (item in ActivitySsPhotos.mediaItems) {
                    if (item.isHeader ||
                        CollectionUtils.contains(
                            BaseFileActivity.visitedPaths,
                            item.id,
                        )
                    ) {
                        continue
                    } else {
                        photos.selectAll = false
                        break
                    }
                }
                photos.invalidateOptionsMenu()
                return
            }
        }
    }

    /**
     * Opens the preview screen at the given position with the item's path. Kind 3 sends the fixed
     * operationType 102, while other kinds send the photos activity's whatsType.
     */
    fun openPreview(
        position: Int,
        item: MediaItem,
    ) {
        when (kind) {
            3 -> {
                val largeVideos = target as ActivityLargeVideos
                largeVideos.startActivity(
                    Intent(largeVideos, ActivitySsPreview::class.java).putExtra("operationType", 102)
                        .putExtra("childPos", position)
                        .putExtra("path", item.path),
                )
            }
            else -> {
                val photos = target as ActivitySsPhotos
                photos.startActivity(
                    Intent(photos, ActivitySsPreview::class.java).putExtra("operationType", photos.whatsType)
                        .putExtra("childPos", position)
                        .putExtra("path", item.path),
                )
            }
        }
    }

    /**
     * Returns false when there is no client, so callers need no null check.
     */
    override fun isConnected(): Boolean {
        val client = (target as zabe).d
        return client != null && client.d()
    }

    /**
     * Synchronizing on the controller means uncaught exceptions arriving from several threads are
     * handled one at a time. The calling thread blocks until the worker task finishes, and
     * failures are logged instead of rethrown.
     */
    fun handleUncaughtException(
        handler: AlbumGridBinding,
        thread: Thread,
        e: Throwable,
    ) {
        val controller = target as CrashController
        synchronized(controller) {
            val str =
                "Handling uncaught exception \"" + e + "\" from thread " +
                    thread.name
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", str, null)
            }
            val currentTimeMillis = System.currentTimeMillis()
            val task = controller.worker.submitTask(HandleExceptionTask(controller, currentTimeMillis, e, thread, handler))
            try {
                // Blocks so the report work can run before the crashing thread goes on; a timeout
                // only logs an error and returns.
                TaskAwaiter.await(task)
            } catch (unused: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e2: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e2)
            }
        }
    }

    /**
     * The event argument is not read; the method only flushes the interceptor's pending state.
     */
    fun dispatchPending(event: GestureEvent) {
        val gestureInterceptor = target as GestureInterceptor
        gestureInterceptor.flush()
    }

    /**
     * Logs the bundle under the fixed origin and event names; target must be an
     * EventConnectorImpl, not just an EventConnector.
     */
    override fun logEvent(bundle: Bundle) {
        ((target as EventConnector) as EventConnectorImpl).logEvent("clx", bundle, "_ae")
    }

    /**
     * Starts a session only when the stored session has expired at the current wall-clock time and
     * the process is in the foreground. The pending flag is set before the foreground check, so it
     * stays set when the app is in the background.
     */
    fun checkForegroundSession() {
        val sessions = target as zzkp
        sessions.k()
        val measurement = sessions.c as zzgd
        val store = measurement.j
        zzgd.f(store)
        if (store.hasSessionExpired(System.currentTimeMillis())) {
            val store2 = measurement.j
            zzgd.f(store2)
            store2.sessionPending.set(true)
            val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(runningAppProcessInfo)
            // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            if (runningAppProcessInfo.importance == 100) {
                val log = measurement.k
                zzgd.h(log)
                log.p.a("Detected application was in foreground")
                startSession(System.currentTimeMillis(), false)
            }
        }
    }

    /**
     * Marks a session as pending when the stored one has expired at currentTime. It then always
     * records currentTime as the last session time, and starts a session if the flag is set. A
     * pending flag left by an earlier call also triggers the start.
     */
    fun onSessionCheck(
        currentTime: Long,
        includeAib: Boolean,
    ) {
        val sessions = target as zzkp
        sessions.k()
        sessions.p()
        val measurement = sessions.c as zzgd
        val store = measurement.j
        zzgd.f(store)
        if (store.hasSessionExpired(currentTime)) {
            val store2 = measurement.j
            zzgd.f(store2)
            store2.sessionPending.set(true)
            zzqu.b()
            if (measurement.i.w(null, zzeg.k0)) {
                measurement.l().v()
            }
        }
        val store3 = measurement.j
        zzgd.f(store3)
        store3.lastSessionTime.set(currentTime)
        val store4 = measurement.j
        zzgd.f(store4)
        // This reads the flag again instead of using the expiry result, so a flag set by
        // checkForegroundSession() is honoured here too.
        if (store4.sessionPending.get()) {
            startSession(currentTime, includeAib)
        }
    }

    /**
     * Clicks, show failures and show successes are ignored; only the close, load-failure, open and
     * ready events reach the loader.
     */
    override fun onAdClicked(iSAdInfo: AdInfo?) {}

    override fun onAdClosed(iSAdInfo: AdInfo?) {
        (target as InterstitialLoader).onDismissed()
    }

    override fun onAdLoadFailed(ironSourceError: IronSourceError?) {
        (target as InterstitialLoader).onFailed()
    }

    override fun onAdOpened(iSAdInfo: AdInfo?) {
        (target as InterstitialLoader).onShown()
    }

    override fun onAdReady(iSAdInfo: AdInfo?) {
        (target as InterstitialLoader).onLoaded()
    }

    override fun onAdShowFailed(
        ironSourceError: IronSourceError?,
        iSAdInfo: AdInfo?,
    ) {}

    override fun onAdShowSucceeded(iSAdInfo: AdInfo?) {}

    /**
     * Any one of the three task outcomes counts the latch down; further calls leave it at zero.
     */
    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    /**
     * Hides the ads container when the fragment's ad flow completes.
     */
    override fun onComplete() {
        val adsBinding = (target as AdsFragment).adsBinding
        (adsBinding.containerView as LinearLayout).setVisibility(8)
    }

    /**
     * Forwards the configuration change to the AdView through its synthetic accessor.
     */
    override fun onConfigurationChanged(configuration: Configuration) {
        AdView.`access$001`(target as AdView, configuration)
    }

    /**
     * Turns an analytics event into a breadcrumb on the crash controller's worker. It does nothing
     * if no receiver has been registered.
     */
    override fun onEvent(
        eventName: String,
        bundle: Bundle,
    ) {
        val receiver =
            target as BreadcrumbReceiver?
                ?: return
        try {
            // For example, name "x" with a bundle holding a=1 gives
            // "$A$:{"name":"x","parameters":{"a":1}}".
            val breadcrumbMessage = "\$A\$:" + buildEventJson(bundle, eventName)
            val core = receiver.core
            // The timestamp is stored relative to the core's start time, in milliseconds.
            val elapsed = System.currentTimeMillis() - core.startTime
            val controller = core.controller
            val logTask = LogMessageTask(controller, elapsed, breadcrumbMessage)
            controller.worker.submit(logTask)
        } catch (e: JSONException) {
            // A bundle value that cannot be serialized drops the breadcrumb instead of failing the
            // event.
            Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
        }
    }

    override fun onFailure(exception: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun onSuccess(result: Any?) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Accepts only an empty or null error code; any other code throws. Otherwise it logs the
     * parameters as an "_err" event with origin "auto".
     */
    override fun reportError(
        params: Bundle,
        errorCode: String?,
    ) {
        val empty = TextUtils.isEmpty(errorCode)
        val events = target as zzik
        if (!empty) {
            throw IllegalStateException("Unexpected call on client side")
        }
        events.r("auto", "_err", params, true, true, System.currentTimeMillis())
    }

    /**
     * Returns early if measurement.d() is false. Otherwise it records the start time, logs an
     * "_sid" property, stores the session id and clears the pending flag, in that order. It then
     * logs the "_s" event, and an "_ssr" event when a referrer is stored.
     */
    fun startSession(
        currentTimeMs: Long,
        includeAib: Boolean,
    ) {
        val sessions = target as zzkp
        sessions.k()
        val measurement = sessions.c as zzgd
        if (!measurement.d()) {
            return
        }
        val store = measurement.j
        zzgd.f(store)
        store.lastSessionTime.set(currentTimeMs)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val log = measurement.k
        zzgd.h(log)
        log.p.b(elapsedRealtime, "Session started, time")
        // The session id is the start time in whole seconds; for example, 5,999 ms gives 5.
        val sessionSeconds = currentTimeMs / 1000L
        val events = measurement.r
        zzgd.g(events)
        events.E(currentTimeMs, sessionSeconds, "auto", "_sid")
        val store2 = measurement.j
        zzgd.f(store2)
        store2.sessionId.set(sessionSeconds)
        val store3 = measurement.j
        zzgd.f(store3)
        store3.sessionPending.set(false)
        val bundle = Bundle()
        bundle.putLong("_sid", sessionSeconds)
        // "_aib" is added only when both the feature check passes and the caller asked for it;
        // checkForegroundSession() always passes false.
        if (measurement.i.w(null, zzeg.b0) && includeAib) {
            bundle.putLong("_aib", 1L)
        }
        val events2 = measurement.r
        zzgd.g(events2)
        events2.w(currentTimeMs, bundle, "auto", "_s")
        zzos.d.c.zza()
        if (measurement.i.w(null, zzeg.e0)) {
            val store4 = measurement.j
            zzgd.f(store4)
            val referrer = store4.referrer.a()
            // An empty or missing referrer skips the "_ssr" event entirely.
            if (!TextUtils.isEmpty(referrer)) {
                val bundle2 = Bundle()
                bundle2.putString("_ffr", referrer)
                val events3 = measurement.r
                zzgd.g(events3)
                events3.w(currentTimeMs, bundle2, "auto", "_ssr")
            }
        }
    }

    /**
     * Increments the ad display counter on every click. It then moves the pager to the tapped
     * position, updates the preview UI and marks that position in the adapter.
     */
    override fun onItemClick(position: Int) {
        // The counter is static and shared by all callers.
        AdManager.displayCount++
        (target as ActivitySsPreview).let {
            (it.binding.viewPager as CustomViewPager).removeOnPageChangeListener(it)
            (it.binding.viewPager as CustomViewPager).currentItem = position
            it.currentPosition = position
            app.gallery.tasks.PreviewUiUpdater(it, 0).run()
            val adapter = it.mediaAdapter
            adapter.selectedPosition = it.currentPosition
            // Redraws every item with a payload, so the previous and new selections both refresh.
            adapter.notifyItemRangeChanged(0, adapter.itemCount, true)
            (it.binding.viewPager as CustomViewPager).addOnPageChangeListener(it)
        }
    }

    /**
     * Ignores the finished task and its result; the continuation's value is whatever the Callable
     * in target returns.
     */
    override fun then(task: Task<Any?>): Any? {
        return (target as Callable<*>).call()
    }

    /**
     * Only kind 9 appends the fragment held in target; every other kind uses the default text.
     */
    override fun toString(): String =
        when (kind) {
            9 -> {
                super.toString() + ("{fragment=" + (target as k_2?) + "}")
            }
            else -> super.toString()
        }

    /**
     * Returns true only when measurement.d is empty and logging is enabled at level 3 for the tag
     * from k.z().
     */
    override fun zza(): Boolean {
        val measurement = target as zzgd
        if (TextUtils.isEmpty(measurement.d)) {
            val k = measurement.k
            zzgd.h(k)
            if (Log.isLoggable(k.z(), 3)) {
                return true
            }
        }
        return false
    }

    companion object {
        @JvmField
        @Volatile
        var instance: ObjectWrapper2? = null

        /**
         * Builds a JSON object of the form {"name": name, "parameters": {...}} from the bundle. It
         * throws JSONException when a value cannot be stored.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun buildEventJson(
            bundle: Bundle,
            name: String,
        ): String {
            val jsonObject = JSONObject()
            val jsonObject2 = JSONObject()
            // Each bundle key becomes a parameter, and values are put as they are, without
            // conversion.
            for (str in bundle.keySet()) {
                jsonObject2.put(str, bundle[str])
            }
            jsonObject.put("name", name)
            jsonObject.put("parameters", jsonObject2)
            return jsonObject.toString()
        }
    }
}
