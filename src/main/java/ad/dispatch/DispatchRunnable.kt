/*
 * Bundles a numeric kind and two untyped arguments into one Runnable, so many unrelated deferred
 * actions can share one class. run() picks a branch by kind, casts first and second to the types
 * that branch expects, then calls into library, app or ad code. Several branches reach library
 * lambdas that are private to their class through runLibraryLambda, which finds the method by name
 * with reflection. If the arguments do not match the casts of their kind, run() fails with
 * ClassCastException, and only when it runs.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package ad.dispatch

import app.gallery.MediaAdapter
import ads.AdManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Handler
import android.os.StrictMode
import android.view.View
import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.DispatchQueue
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.TransactionExecutor
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.WorkForegroundRunnable
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.Dorvoto.Interstitial.InterstitialManager
import app.album.MediaItem as Media
import com.BelmeNex.ss.ActivityLargeVideos
import com.BelmeNex.ss.ActivitySsPhotos
import com.BelmeNex.ss.ActivitySsPreview
import com.applovin.exoplayer2.l.w_2
import com.applovin.exoplayer2.m.n_2
import com.applovin.exoplayer2.m.o_2
import com.inmobi.media.aj
import com.inmobi.media.an
import com.inmobi.media.ht
import com.smaato.sdk.core.violationreporter.AdQualityViolationReporter
import components.DeferredValue
import components.LazyValueHolder
import concurrent.PriorityThreadFactory
import androidx.concurrent.futures.ResolvableFuture
import executor.FutureHolder
import com.google.common.util.concurrent.ListenableFuture as WorkCallback
import gallery.SortComparator
import ads.interstitial.InterstitialConfig
import ads.interstitial.InterstitialPlacement
import ads.interstitial.InterstitialLoader
import ads.interstitial.InterstitialTimeoutTask
import ads.interstitial.ManagerTask
import provider.ValueProvider
import tasks.DelegateRunnable
import tasks.TaskRunnable
import app.media.util.MediaUtils
import java.util.Collections
import java.util.concurrent.Callable
import kotlin.jvm.internal.Ref

/** Runs one of several deferred actions, picked by [kind], on [first] and [second]. */
class DispatchRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Runnable {

    override fun run() {
        // Kinds 0 to 28 each have their own branch; any other value, negatives included, falls to
        // the else branch with the an and g_2 casts.
        when (kind) {
            0 -> DelayedNotifier.forwardNewValue(
                first as DelayedNotifier,
                second
            )

            1 -> {
                val delegate = first as DelegateRunnable
                // The finished flag is cleared before second runs, so code inside second already
                // sees false; if second throws, the flag stays false.
                delegate.finished.set(false)
                (second as Runnable).run()
            }

            // Kinds 2, 3, 8 and 10 pass first as the receiver and second as the only argument;
            // kinds 9 and 11 pass null as receiver and both objects as arguments to a static
            // method.
            2 -> runLibraryLambda(
                TrustedWebActivityServiceConnectionPool::class.java, "lambda\$connect\$0",
                first as TrustedWebActivityServiceConnectionPool,
                second as Uri
            )

            3 -> runLibraryLambda(
                ViewTransition::class.java, "lambda\$applyTransition\$0",
                first as ViewTransition,
                second as Array<View>
            )

            // The Typeface is already loaded, so the callback is told at once, on whichever thread
            // runs this.
            4 -> (first as ResourcesCompat.FontCallback).onFontRetrieved(
                second as Typeface
            )

            // The queue's enqueue is private; dispatchAndEnqueue queues the runnable through it.
            5 -> (first as DispatchQueue).dispatchAndEnqueue(
                kotlin.coroutines.EmptyCoroutineContext,
                second as Runnable
            )

            // The array is spread into the varargs of notifyObserversByTableNames; an empty array
            // passes no table names.
            6 -> (first as MultiInstanceInvalidationClient).invalidationTracker.notifyObserversByTableNames(
                *(second as Array<String>)
            )

            // scheduleNext sits in finally, so the executor moves on to its next queued task even
            // when first throws; the exception still propagates out of run().
            7 -> try {
                (first as Runnable).run()
            } finally {
                (second as TransactionExecutor).scheduleNext()
            }

            8 -> runLibraryLambda(
                WorkerWrapper::class.java, "lambda\$runWorker\$0",
                first as WorkerWrapper,
                second as WorkCallback<*>
            )

            // The argument order for this static lambda is the list first, then the tracker.
            9 -> runLibraryLambda(
                ConstraintTracker::class.java, "_set_state_\$lambda\$4\$lambda\$3", null,
                first as List<*>,
                second as ConstraintTracker<*>
            )

            10 -> runLibraryLambda(
                WorkForegroundRunnable::class.java, "lambda\$run\$0",
                first as WorkForegroundRunnable,
                second as SettableFuture<*>
            )

            11 -> runLibraryLambda(
                ConstraintTrackingWorker::class.java, "setupAndRunConstraintTrackingWork\$lambda\$2", null,
                first as ConstraintTrackingWorker,
                second as WorkCallback<*>
            )

            12 -> {
                val deferred = first as DeferredValue
                val provider = second as ValueProvider
                // A delegate other than EMPTY_PROVIDER means a provider was already set, so a
                // repeat call is rejected before any state changes.
                if (deferred.delegate !== DeferredValue.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Swap in the provider and take the waiting handler under the lock
                val handler = synchronized(deferred) {
                    val current = deferred.handler
                    deferred.handler = null
                    deferred.delegate = provider
                    current
                }
                // The handler is called after the monitor on deferred is released, so whatever it
                // does runs without holding that lock.
                handler.handle(provider)
            }

            13 -> {
                val holder = first as LazyValueHolder
                val provider = second as ValueProvider
                // While values is null, the provider is queued in providers; once values exists,
                // the provider is resolved with get() and its result appended. The check and the
                // add both run under the holder's monitor, so no other thread can set values in
                // between.
                synchronized(holder) {
                    if (holder.values == null) {
                        holder.providers.add(provider)
                    } else {
                        holder.values.add(provider.get())
                    }
                }
            }

            14 -> {
                // A fresh InterstitialManager is built for the activity that is current when this
                // runs, and it later replaces whatever AdManager.interstitialManager held.
                val activity = AdManager.currentActivity
                val manager = InterstitialManager()
                manager.callbacks = ArrayList()
                manager.loaded = true
                manager.scheduled = false
                manager.paused = false
                manager.shownCount = 0
                manager.config = first as InterstitialConfig
                val configs = second as ArrayList<InterstitialPlacement>
                manager.items = configs
                // The sort reorders the caller's list itself, because configs and manager.items
                // are the same object.
                Collections.sort(configs, SortComparator(9))
                if (configs != null) {
                    // Each placement gets its own loader whose placement field is its index after
                    // sorting, so callbacks[i] corresponds to items[i].
                    for (i in 0 until manager.items.size) {
                        val config = manager.items[i] as InterstitialPlacement
                        val loader = InterstitialLoader()
                        loader.timedOut = false
                        loader.shownCount = 0
                        loader.activity = activity
                        loader.config = config
                        loader.placement = i
                        // Handler() with no Looper binds to the calling thread's Looper, so kind
                        // 14 must run on a thread that has one, such as the main thread.
                        loader.handler = Handler()
                        loader.timeoutTask = InterstitialTimeoutTask(loader, 0)
                        manager.callbacks.add(loader)
                    }
                }
                manager.handler = Handler()
                manager.showRunnable = ManagerTask(manager, 0)
                manager.mainHandler = Handler()
                manager.mainRunnable = ManagerTask(manager, 1)
                ProcessLifecycleOwner.get().lifecycle.addObserver(manager)
                AdManager.interstitialManager = manager
                // dispatchFrom(-1) is called only after the manager is fully built, observing the
                // process lifecycle and published on AdManager.
                manager.dispatchFrom(-1)
            }

            15 -> {
                val activity = first as ActivityLargeVideos
                val adapter = second as MediaAdapter
                // Kinds 15 and 17 do the same step for two different activities: they replace the
                // recycler view's adapter.
                activity.binding.recyclerView.setAdapter(adapter)
            }

            16 -> {
                val activity = first as ActivityLargeVideos
                val totalSize = second as Ref.LongRef
                // The byte total in the LongRef is formatted by MediaUtils and shown after an "All
                // Items : " prefix; kind 18 does the same for ActivitySsPhotos.
                val text = "All Items : " + MediaUtils.formatFileSize(totalSize.element)
                activity.binding.allItemsText.setText(text)
            }

            17 -> {
                val activity = first as ActivitySsPhotos
                val adapter = second as MediaAdapter
                activity.binding.recyclerView.setAdapter(adapter)
            }

            18 -> {
                val activity = first as ActivitySsPhotos
                val totalSize = second as Ref.LongRef
                val text = "All Items : " + MediaUtils.formatFileSize(totalSize.element)
                activity.binding.allItemsText.setText(text)
            }

            19 -> {
                val activity = first as ActivitySsPreview
                val arrayList = second as ArrayList<*>
                val adapter = activity.mediaAdapter
                // The clone keeps later changes to the caller's list from reaching the adapter;
                // ArrayList.clone is shallow, so the Media items themselves are shared.
                val list = arrayList.clone() as ArrayList<Media>
                // Only refresh when the list content actually changed
                if (list.hashCode() != adapter.adapterId) {
                    // For example, if adapterId is 42 and the clone also hashes to 42, nothing is
                    // touched; any other hash stores the new hash and list, posts TaskRunnable
                    // kind 8 after delayMillis, and redraws everything.
                    adapter.adapterId = list.hashCode()
                    adapter.mediaList = list
                    val task = TaskRunnable(adapter, 8)
                    adapter.handler.postDelayed(task, adapter.delayMillis)
                    adapter.notifyDataSetChanged()
                }
                // An empty list skips recentering; otherwise the view centers on currentPosition,
                // marks it selected and rebinds every row with the payload true.
                if (arrayList.size > 0) {
                    activity.centerItem(activity.currentPosition)
                    val previewAdapter = activity.mediaAdapter
                    previewAdapter.selectedPosition = activity.currentPosition
                    previewAdapter.notifyItemRangeChanged(0, previewAdapter.itemCount, true)
                }
            }

            20 -> {
                val factory = first as PriorityThreadFactory
                // The priority and StrictMode policy are applied to the thread running this before
                // second starts, so the wrapped task runs under them; a null policy leaves the
                // thread's policy as it was.
                android.os.Process.setThreadPriority(factory.priority)
                val policy = factory.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                (second as Runnable).run()
            }

            21 -> {
                val callable = first as Callable<*>
                val holder = second as FutureHolder
                try {
                    // An Exception from the callable completes the future exceptionally instead of
                    // escaping run(); an Error is not caught and leaves the future unset.
                    val result = callable.call()
                    (holder.future as ResolvableFuture<Any?>).set(result)
                } catch (exception: Exception) {
                    (holder.future as ResolvableFuture<Any?>).setException(exception)
                }
            }

            // Kinds 22 to 28 and the else branch pass first and second unchanged to a static
            // method of the named class, with first as the leading argument.
            22 -> AdQualityViolationReporter.a(
                first as AdQualityViolationReporter,
                second as String
            )

            23 -> com.applovin.exoplayer2.b.g_2.a_2.a(
                first as com.applovin.exoplayer2.b.g_2.a_2,
                second as String
            )

            24 -> w_2.a(
                first as w_2,
                second as w_2.b
            )

            25 -> n_2.a_2.j(
                first as n_2.a_2,
                second as String
            )

            26 -> n_2.a_2.f(
                first as n_2.a_2,
                second as o_2
            )

            27 -> n_2.a_2.g(
                first as n_2.a_2,
                second as Exception
            )

            28 -> aj.j(
                first as aj,
                second as ht
            )

            else -> an.l(
                first as an,
                second as com.inmobi.media.g_2
            )
        }
    }

    companion object {
        /**
         * Kinds 2, 3 and 8 to 11 (and some of DispatchTask's) stood for lambdas that the libraries
         * keep private; their own method is found by name in the library's class and run on
         * [target] (null for a static one).
         */
        @JvmStatic
        fun runLibraryLambda(owner: Class<*>, name: String, target: Any?, vararg args: Any?) {
            // first throws NoSuchElementException when no method has that name; declaredMethods
            // lists only methods declared in owner itself, private ones included, and no inherited
            // ones.
            val method = owner.declaredMethods.first { it.name == name }
            // Access must be forced because these lambdas are private; invoke wraps any exception
            // the lambda throws in InvocationTargetException.
            method.isAccessible = true
            method.invoke(target, *args)
        }
    }
}
