/*
 * Packs unrelated deferred calls into one Runnable: the selector c, chosen at construction, picks
 * the branch in run, and that branch casts the untyped slots to its own types. The casts are only
 * checked when run executes, so a wrong type or a null in a non-null slot fails then, with
 * ClassCastException or NullPointerException, rather than at construction.
 */
package com.inmobi.sdk

import actions.ScheduledAction
import android.content.Context
import callbacks.TaskCallback
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.smaato.sdk.core.linkhandler.LinkHandler
import com.smaato.sdk.core.mvvm.model.soma.SomaAdRequest
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository
import com.smaato.sdk.core.util.fi.Consumer
import delivery.DefaultBackend
import dispatch.Callback
import dispatch.DispatchQueue
import dispatch.Listener
import events.EventRecord
import events.NamedTransportTarget
import app.gallery.action.BaseFileActivity as OnFilesCopiedListener
import jobs.Job
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import scheduling.EventScheduler
import storage.EventStore

/** Runs one of several deferred tasks; [c] selects the task and [e], [d], [f], [g] hold its arguments. */
class b : Runnable {
    @JvmField
    val c: Int
    @JvmField
    val e: Any?
    @JvmField
    val d: Any?
    @JvmField
    val f: Any?
    @JvmField
    val g: Any?

    constructor(e: Any?, d: Any?, f: Any?, g: Any?, c: Int) {
        this.c = c
        this.e = e
        this.d = d
        this.f = f
        this.g = g
    }

    /**
     * Fixes c to 4 for the file-copy result and takes its arguments in the order e, f, g, d.
     */
    constructor(e: ArrayList<*>?, f: OnFilesCopiedListener?, g: Ref.IntRef?, d: String?) {
        this.c = 4
        this.e = e
        this.f = f
        this.g = g
        this.d = d
    }

    override fun run() {
        when (this.c) {
            // Cases 0 to 2 only forward their slots to static methods, and their nullable casts
            // let null arguments through.
            0 -> {
                val appData = f as JSONObject?
                val context = g as Context?
                InMobiSdk.c(e as SdkInitializationListener?, d as String?, appData, context)
            }
            1 -> {
                val success = f as Runnable?
                val error = g as Runnable?
                LinkHandler.d(e as LinkHandler?, d as String?, success, error)
            }
            2 -> {
                val callback = f as Consumer<Any?>?
                val errorConsumer = g as Consumer<Any?>?
                SmaatoSdkRepository.b(e as SmaatoSdkRepository?, d as SomaAdRequest?, callback, errorConsumer)
            }
            3 -> {
                val target = d as NamedTransportTarget
                val callback = f as TaskCallback
                val event = g as EventRecord?
                val scheduler = e as EventScheduler
                val logger = EventScheduler.LOGGER
                // Every path ends in callback.onComplete: an IllegalArgumentException for an
                // unregistered backend name, null after runGuarded returns, or any caught
                // exception. The casts above run outside the try.
                try {
                    val backend = scheduler.backendRegistry.get(target.backendName)
                    if (backend == null) {
                        val message = "Transport backend '" + target.backendName + "' is not registered"
                        logger.warning(message)
                        callback.onComplete(IllegalArgumentException(message))
                    } else {
                        // The backend decorates the event before the ScheduledAction carrying the
                        // scheduler, the target and the decorated event is run through the guard,
                        // cast to EventStore.
                        val decorated = (backend as DefaultBackend).decorate(event)
                        val guard = scheduler.guard
                        val action = ScheduledAction(scheduler, target, decorated, 6)
                        (guard as EventStore).runGuarded(action)
                        callback.onComplete(null)
                    }
                } catch (ex: Exception) {
                    logger.warning("Error scheduling event " + ex.message)
                    callback.onComplete(ex)
                }
            }
            4 -> {
                val updatedPaths = e as ArrayList<*>
                val listener = f as OnFilesCopiedListener
                // The count is read from a shared IntRef, so it is whatever value the holder has
                // when run executes.
                val fileCountToCopy = g as Ref.IntRef
                val destination = d as String
                // The third flag is true when fileCountToCopy is at most the number of updated
                // paths, and the fourth when exactly one path was updated; an empty list counts as
                // complete only for a count of 0. With 3 to copy and 3 updated this gives true,
                // false; with none updated it gives false, false.
                val empty = updatedPaths.isEmpty()
                val resultHandler = listener.resultHandler
                if (empty) {
                    resultHandler.reportResult(
                        destination,
                        false,
                        fileCountToCopy.element == 0,
                        false
                    )
                } else {
                    resultHandler.reportResult(
                        destination,
                        false,
                        fileCountToCopy.element <= updatedPaths.size,
                        updatedPaths.size == 1
                    )
                }
            }
            5 -> {
                // Delivers by the job's id and passes the optional listener and callback through.
                val id = (e as Job).id
                (d as DispatchQueue).deliver(id, f as Listener?, g as Callback?)
            }
            else -> {
                // Any selector other than 0 to 5 lands here. Data and binder are stored on the ad
                // before its listener, if one is set, hears onAdLoaded, so the listener sees both
                // fields filled.
                val nativeAd = e as LevelPlayNativeAd
                val adapterNativeAdData = d as AdapterNativeAdData
                val nativeAdViewBinder = f as AdapterNativeAdViewBinder
                nativeAd.e = adapterNativeAdData
                nativeAd.f = nativeAdViewBinder
                val listener: LevelPlayNativeAdListener? = nativeAd.c
                listener?.onAdLoaded(nativeAd, g as AdInfo?)
            }
        }
    }
}
