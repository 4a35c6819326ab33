/*
 * Runs one deferred call through a single Runnable. The constructor stores three untyped arguments
 * and an integer opcode, and run() casts those arguments to the types that opcode expects before
 * calling the matching handler. Most opcodes pass straight through to a method on an ad, player,
 * database or threading helper. A few carry their own logic: building the app-open manager,
 * writing an album and its media in two transactions, switching the tag screen, updating a period
 * queue, applying a stream response or writing bytes. Each task holds only what it was built with,
 * and every cast must match the opcode or run() throws.
 */
package app.tasks

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Pair
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.QueryInterceptorDatabase
import androidx.room.RoomDatabase
import androidx.work.WorkRequest
import androidx.work.impl.WorkManagerImpl
import ad.dispatch.DispatchRunnable.Companion.runLibraryLambda
import androidx.work.impl.utils.futures.SettableFuture
import com.Dorvoto.AppOpen.AppOpenManager
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.internal.ads.nl
import com.google.android.gms.internal.ads.rl
import com.Dorvoto.AppOpen.AppOpenConfig
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.smaato.sdk.core.log.LogDomain
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository
import com.smaato.sdk.core.util.Objects
import com.smaato.sdk.core.util.Threads
import com.smaato.sdk.core.util.fi.Consumer
import com.smaato.sdk.core.util.fi.NullableSupplier
import com.smaato.sdk.core.util.fi.Supplier
import com.smaato.sdk.interstitial.EventListener
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications
import com.smaato.sdk.nativead.repository.NativeAdRepository
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl
import com.smaato.sdk.video.ad.VideoAdResponseParser
import com.smaato.sdk.video.vast.model.Tracking
import com.smaato.sdk.video.vast.tracking.VastEventTracker
import com.smaato.sdk.video.vast.tracking.macro.PlayerState
import ads.AdManager
import analytics.EventCollector
import analytics.InputFormatEvent
import app.album.Album
import app.album.TagMediaDao as AlbumInsertionAdapter
import app.album.RecordInsertionAdapter as MediaInsertionAdapter
import app.gallery.TagAdapter
import databinding.ItemTagBinding
import codec.CodecInfo
import collect.FrozenList
import collect.ListBuilder
import concurrency.ForwardingContinuation
import dialog.DialogHolder
import events.EventTarget
import gallery.util.AppHelpers
import kotlin.jvm.internal.Ref
import media.MediaData
import media.MediaEventListener
import media.MediaId
import output.OutputEvents
import appopen.AdPlacement
import placement.PlacementConfig
import platform.PlatformInfo
import player.DecoderFormatEvent
import player.PlayerImpl
import player.PlayerSnapshot
import player.TrackFormat
import session.SessionListener
import session.SessionTarget
import stream.Response
import stream.ResponseTask
import stream.SessionState
import stream.StreamWriter
import tracking.PeriodQueue
import java.io.ByteArrayInputStream
import java.util.ArrayList
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Runnable that performs one deferred call, chosen by [opcode], on its captured arguments.
 */
class DispatchTask(
    val primaryArg: Any?,
    val secondaryArg: Any?,
    val extraArg: Any?,
    val opcode: Int
) : Runnable {

    /**
     * Takes the string as the second parameter and moves it into extraArg. A call shaped (target,
     * text, other, opcode) therefore fills the same slots as the primary constructor, and a String
     * passed here always ends up in extraArg.
     */
    constructor(
        primaryArg: Any?,
        extraArg: String?,
        secondaryArg: Any?,
        opcode: Int
    ) : this(primaryArg, secondaryArg, extraArg, opcode)

    override fun run() {
        // Each branch makes at most one deferred call. Any opcode outside 0 to 28 falls through to
        // the stream-writing else branch, so an unexpected value is treated as a write rather than
        // ignored.
        when (opcode) {

            0 -> {
                val clickHandler = primaryArg as VideoClickHandler
                // Clears the clicked flag first so a later click is not blocked. The optional
                // runnable then runs only when secondaryArg is non-null, and the message is logged
                // afterwards under the VAST domain.
                clickHandler.clicked.set(false)
                Objects.onNotNull(
                    secondaryArg as Runnable?,
                    { obj: Runnable -> obj.run() })
                clickHandler.logger.error(
                    LogDomain.VAST,
                    "Seems to be an invalid URL: " + extraArg as String?, *arrayOfNulls<Any>(0)
                )
            }

            // Opcodes 1 and 2 pass runLibraryLambda the owning class, the lambda's member name, a
            // null, then the database, the SQL text from extraArg and the bind arguments from
            // secondaryArg.
            1 -> runLibraryLambda(
                QueryInterceptorDatabase::class.java, "query\$lambda\$7", null,
                primaryArg as QueryInterceptorDatabase?,
                extraArg as String?,
                secondaryArg as Array<Any?>?
            )

            2 -> runLibraryLambda(
                QueryInterceptorDatabase::class.java, "execSQL\$lambda\$12", null,
                primaryArg as QueryInterceptorDatabase?,
                extraArg as String?,
                secondaryArg as ArrayList<Any?>?
            )

            // The class is looked up by name when the task runs. If it is absent, Class.forName
            // throws ClassNotFoundException out of run().
            3 -> runLibraryLambda(
                Class.forName("androidx.work.impl.WorkerUpdater"), "updateWorkImpl\$lambda\$2", null,
                primaryArg as SettableFuture<*>?,
                secondaryArg as WorkManagerImpl?,
                extraArg as WorkRequest?
            )

            4 -> {
                val manager = AppOpenManager()
                // Callbacks must already be an empty list before the loop below appends to it. The
                // loop reads manager.placements, which is why the fields are set in this order.
                manager.callbacks = ArrayList()
                manager.shownCount = 0
                manager.config = secondaryArg as AppOpenConfig?
                manager.placements = extraArg as ArrayList<PlacementConfig>?
                val placements = manager.placements
                // A null placement list leaves callbacks empty, but the manager is still observed,
                // published and started.
                if (placements != null) {
                    for (i in placements.indices) {
                        val placementConfig = placements[i]
                        // Creates one placement wrapper per config and records its position as
                        // index. For three configs, callbacks ends up holding indices 0, 1 and 2
                        // in input order, each starting with no ad, timestamp 0 and zero attempts.
                        val admobInterstitialPlacement = AdPlacement()
                        admobInterstitialPlacement.googleAd = null
                        admobInterstitialPlacement.timestamp = 0L
                        admobInterstitialPlacement.attempts = 0
                        // primaryArg must be an Activity or null. Otherwise the cast throws in the
                        // first iteration, and the manager is never registered or published.
                        admobInterstitialPlacement.context = primaryArg as Activity?
                        admobInterstitialPlacement.index = i
                        admobInterstitialPlacement.config = placementConfig
                        manager.callbacks.add(admobInterstitialPlacement)
                    }
                }
                // Registers the manager as an observer of the whole process lifecycle. It is then
                // stored in AdManager before dispatchFrom(-1), so anything reached from that call
                // can already find it there.
                ProcessLifecycleOwner.get().lifecycle.addObserver(manager)
                AdManager.appOpenManager = manager
                manager.dispatchFrom(-1)
            }

            // Opcodes 5 to 8 forward to static helpers that take their owner first, then
            // secondaryArg and extraArg in that order.
            5 -> com.applovin.exoplayer2.b.g_2.a_2.d(
                primaryArg as com.applovin.exoplayer2.b.g_2.a_2?,
                secondaryArg as com.applovin.exoplayer2.v_2?,
                extraArg as com.applovin.exoplayer2.c.h?
            )

            6 -> com.applovin.exoplayer2.d.g_2.a_2.e(
                primaryArg as com.applovin.exoplayer2.d.g_2.a_2?,
                secondaryArg as com.applovin.exoplayer2.d.g_2?,
                extraArg as Exception?
            )

            7 -> com.applovin.exoplayer2.h.q_2.a_2.d(
                primaryArg as com.applovin.exoplayer2.h.q_2.a_2?,
                secondaryArg as com.applovin.exoplayer2.h.q_2?,
                extraArg as com.applovin.exoplayer2.h.m_2?
            )

            8 -> com.applovin.exoplayer2.m.n_2.a_2.e(
                primaryArg as com.applovin.exoplayer2.m.n_2.a_2?,
                secondaryArg as com.applovin.exoplayer2.v_2?,
                extraArg as com.applovin.exoplayer2.c.h?
            )

            // The string comes from extraArg and the consumer from secondaryArg, matching the slot
            // the secondary constructor gives to strings.
            9 -> SmaatoSdkRepository.o(
                primaryArg as SmaatoSdkRepository?,
                extraArg as String?, secondaryArg as Consumer<*>?
            )

            // Opcodes 10 and 11 each pass a result holder, a supplier and a signal. The nullable
            // supplier is paired with a CountDownLatch, and the non-null supplier with an
            // AtomicBoolean.
            10 -> Threads.d(
                primaryArg as AtomicReference<*>?,
                secondaryArg as NullableSupplier<Any?>?,
                extraArg as CountDownLatch?
            )

            11 -> Threads.b(
                primaryArg as AtomicReference<*>?,
                secondaryArg as Supplier<Any>?,
                extraArg as AtomicBoolean?
            )

            // The listener is taken from secondaryArg and placed first, ahead of the notifications
            // object from primaryArg.
            12 -> EventListenerNotifications.c(
                secondaryArg as EventListener?,
                primaryArg as EventListenerNotifications?,
                extraArg as Throwable?
            )

            13 -> VideoAdResponseParser.a(
                primaryArg as VideoAdResponseParser?,
                secondaryArg as ByteArrayInputStream?,
                extraArg as ArrayBlockingQueue<*>?
            )

            14 -> VastEventTracker.c(
                primaryArg as VastEventTracker?,
                secondaryArg as Tracking?,
                extraArg as PlayerState?
            )

            15 -> {
                val context = primaryArg as Context
                val album: Album = secondaryArg as Album
                val arrayList = extraArg as ArrayList<*>
                // Stores the album and its media, each in its own transaction
                val albumDao = AppHelpers.getAlbumDao(context)
                val albumDatabase = albumDao.database as RoomDatabase
                // Room throws if this thread is inside a suspending transaction, so this opcode
                // must run outside coroutine transactions.
                albumDatabase.assertNotSuspendingTransaction()
                albumDatabase.beginTransaction()
                try {
                    (albumDao.albumInsertionAdapter as AlbumInsertionAdapter).insert(album)
                    // This is reached only if the insert returns normally. If the insert throws,
                    // endTransaction in finally ends the transaction without marking it
                    // successful, and the exception leaves run() before the media insert starts.
                    albumDatabase.setTransactionSuccessful()
                } finally {
                    albumDatabase.endTransaction()
                }
                // The media rows go in through a separate DAO and transaction. A failure here does
                // not undo the album committed above, and an empty list still opens and commits a
                // transaction.
                val mediaDao = AppHelpers.getFolderDao(context)
                val mediaDatabase = mediaDao.database as RoomDatabase
                mediaDatabase.assertNotSuspendingTransaction()
                mediaDatabase.beginTransaction()
                try {
                    (mediaDao.insertAdapter as MediaInsertionAdapter).insert(arrayList)
                    mediaDatabase.setTransactionSuccessful()
                } finally {
                    mediaDatabase.endTransaction()
                }
            }

            16 -> {
                val callable = primaryArg as Callable<Task<*>>
                val executor = secondaryArg as Executor
                val completionSource = extraArg as TaskCompletionSource<*>
                try {
                    // If call() itself throws, the exception is delivered to the completion source
                    // instead of escaping run(), so whoever waits on that task sees a failure
                    // rather than waiting forever. A task that call() returns is chained on the
                    // given executor, and its outcome is handled by ForwardingContinuation.
                    callable.call().continueWith(
                        executor,
                        ForwardingContinuation(completionSource, 2)
                    )
                } catch (e: Exception) {
                    completionSource.setException(e)
                }
            }

            17 -> {
                val tagList = primaryArg as Ref.ObjectRef<*>
                val tagBinding = secondaryArg as ItemTagBinding
                val adapterGTags = extraArg as TagAdapter
                val tags = tagList.element as Collection<*>?
                val tagContainerLayout: View = tagBinding.tagContainer
                val noTagScreenView: View = tagBinding.noTagScreen
                // Visibility 8 is View.GONE and 0 is View.VISIBLE. A non-empty list hides the
                // empty-state view and shows the container. A null or empty list does the reverse
                // and leaves the adapter untouched, so it keeps whatever tag list it had.
                if (tags != null && !tags.isEmpty()) {
                    noTagScreenView.visibility = 8
                    tagContainerLayout.visibility = 0
                    // The element is cast to ArrayList here, so a non-empty collection of any
                    // other type throws ClassCastException after the views have already been
                    // switched.
                    val list = tagList.element as ArrayList<*>
                    adapterGTags.tagList = list as ArrayList<app.tags.TagModel>
                    adapterGTags.notifyDataSetChanged()
                } else {
                    noTagScreenView.visibility = 0
                    tagContainerLayout.visibility = 8
                }
            }

            // extraArg supplies the key and secondaryArg the value. Both casts are non-null, so a
            // null in either slot throws before accept runs.
            18 -> (primaryArg as BiConsumer<String, Any>).accept(
                extraArg as String,
                secondaryArg as Any
            )

            // Passes the repository, the image Uri and the target ImageView straight through, in
            // slot order.
            19 -> NativeAdRepository.q(
                primaryArg as NativeAdRepository?,
                secondaryArg as Uri?, extraArg as ImageView?
            )

            20 -> {
                val adHost = primaryArg as nl
                val periodList = (secondaryArg as ListBuilder<*>).build()
                val collector = adHost.i as EventCollector
                val playback = collector.player
                val periodQueue: PeriodQueue = collector.periodQueue
                // The built list replaces the queue's periods on every run, even when it is empty.
                periodQueue.periods = FrozenList.copyOf(periodList)
                // The first and selected periods change only for a non-empty list, so an empty
                // list keeps their earlier values. The selected period comes from extraArg, not
                // from the list.
                if (!periodList.isEmpty()) {
                    periodQueue.firstPeriod = periodList.get(0) as MediaId
                    periodQueue.selectedPeriod = extraArg as MediaId
                }
                // The current period is resolved only while none is set, using the player, the
                // period list, the first period and the stored snapshot. Once set, later runs keep
                // it.
                if (periodQueue.currentPeriod as MediaId? == null) {
                    periodQueue.currentPeriod = PeriodQueue.resolveCurrent(
                        playback,
                        periodQueue.periods as FrozenList?,
                        periodQueue.firstPeriod as MediaId?,
                        periodQueue.snapshot as PlayerSnapshot?
                    )
                }
                // Refresh always runs, with the player's current snapshot, even when nothing above
                // changed.
                periodQueue.refresh((playback as PlayerImpl).currentSnapshot())
            }

            21 -> {
                val delegate = (primaryArg as DialogHolder).delegate as rl
                val collector = delegate.i as EventCollector
                val pair = secondaryArg as Pair<*, *>
                // The pair must hold an Int (or null) in first and a MediaId (or null) in second.
                // Both are passed to reportError together with the exception from extraArg.
                collector.reportError(pair.first as Int?, pair.second as MediaId?, extraArg as Exception?)
            }

            // Like opcode 12, the listener from secondaryArg comes first in the call and the
            // notifications object second.
            22 -> RewardedAdEventListenerNotifications.k(
                secondaryArg as com.smaato.sdk.rewarded.EventListener?,
                primaryArg as RewardedAdEventListenerNotifications?,
                extraArg as Throwable?
            )

            23 -> {
                val outputEvents = primaryArg as OutputEvents
                val platformVersion = PlatformInfo.version
                val player = outputEvents.listener.player
                val collector = player.eventCollector
                // Opcodes 23 and 24 differ only in event code and event class: 1009 with an
                // InputFormatEvent, 1017 with a DecoderFormatEvent. Each gets a new context from
                // the player's collector, built from the format and codec info in the other two
                // slots.
                val context = collector.createContext()
                collector.dispatch(
                    context,
                    1009,
                    InputFormatEvent(
                        context,
                        secondaryArg as TrackFormat?,
                        extraArg as CodecInfo?
                    )
                )
            }

            24 -> {
                val outputEvents = primaryArg as OutputEvents
                val platformVersion = PlatformInfo.version
                val player = outputEvents.listener.player
                val collector = player.eventCollector
                val context = collector.createContext()
                collector.dispatch(
                    context,
                    1017,
                    DecoderFormatEvent(
                        context,
                        secondaryArg as TrackFormat?,
                        extraArg as CodecInfo?
                    )
                )
            }

            25 -> {
                val eventTarget = primaryArg as EventTarget
                // The index and media id are read when the task runs, not when it is created, so
                // the listener sees the target's state at dispatch time.
                val index = eventTarget.index
                val mediaId = eventTarget.mediaId as MediaId?
                (secondaryArg as MediaEventListener).onMediaEvent(
                    index,
                    mediaId,
                    extraArg as MediaData?
                )
            }

            26 -> {
                val sessionTarget = primaryArg as SessionTarget
                // As with opcode 25, the index and media id are read at run time and passed with
                // the error from extraArg.
                val index = sessionTarget.index
                val mediaId = sessionTarget.mediaId
                (secondaryArg as SessionListener).onSessionError(
                    index,
                    mediaId,
                    extraArg as Exception?
                )
            }

            // Passes the presenter, the view and the context in slot order.
            27 -> MraidPresenterImpl.k(
                primaryArg as MraidPresenterImpl?,
                secondaryArg as View?,
                extraArg as Context?
            )

            28 -> {
                val sessionState = (primaryArg as ResponseTask).owner.state as SessionState
                // The session id is set from extraArg before the response is looked at, even when
                // the response carries no payload.
                sessionState.id = extraArg as String?
                val response = secondaryArg as Response
                val payload = response.payload()
                val controller = sessionState.controller
                // A non-null payload is stored under the response's number, and the controller is
                // flagged as updated. A null payload skips both steps, but refresh() still runs
                // either way.
                if (payload != null) {
                    val registry = controller.registry
                    val number = response.number()
                    val store = registry.store
                    store.entries.put(number, payload)
                    controller.updated = true
                }
                controller.refresh()
            }

            else -> {
                val writer = primaryArg as StreamWriter
                val bytes = secondaryArg as ByteArray?
                try {
                    // A failed write does not propagate out of run(); the channel's handler gets it
                    // unless the channel is released.
                    writer.output.write(bytes)
                } catch (e: Exception) {
                    // Once the channel is released, a write failure is dropped. Otherwise the
                    // handler, if one is set, receives the same bytes and the exception; with no
                    // handler the failure is also dropped.
                    if (!writer.state.released) {
                        writer.state.handler?.invoke(bytes, e)
                    }
                }
            }
        }
    }
}
