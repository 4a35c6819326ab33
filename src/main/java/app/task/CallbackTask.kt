/*
 * Runs one deferred callback per instance. The constructor fixes an integer selector, a target and
 * a payload, and run casts both objects to the types that selector expects before acting on them.
 * The branches cover ad notifications, player analytics and listener events, releasing an audio
 * track, setting up seeking on a media period, swapping a rendering surface, acquiring a session,
 * a network call, UI text and list updates, and handling an RTSP message. Instances share no state
 * with each other except static state that some branches touch, such as the audio release counter
 * and the RTSP client's pending-request map. If the selector and the payload type do not match,
 * run throws ClassCastException.
 */
package app.task

import android.graphics.SurfaceTexture
import android.media.AudioTrack
import android.net.Uri
import android.view.Surface

import com.BelmeNex.similar.ui.ActivitySimilarDisplay
import com.BelmeNex.similar.ui.ActivitySimilarPreview
import com.BelmeNex.similarExact.ui.ActivityDuplicatePhotos
import com.BelmeNex.similarExact.ui.ActivityExactSimilarPreview
import com.google.gson.internal.e_2
import app.gallery.media.SimilarMedia
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.smaato.sdk.core.network.Callback
import com.smaato.sdk.core.util.fi.Consumer
import com.smaato.sdk.rewarded.EventListener
import com.smaato.sdk.rewarded.RewardedRequestError
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications

import sync.IteratorState

import app.media.util.MediaUtils

import java.io.IOException
import java.util.ArrayList

import player.ListenerEvent
import player.MalformedMessageException
import player.PlayerEvent
import player.TrackFormat

import observer.StateListener

import util.Assertions
import util.Crc
import common.SimilarPreviewAdapter

import analytics.EventAction

import audio.AudioSinkImpl
import audio.AudioSinkListener

import event.EventInfo

import source.StreamPeriod

import surface.SeedSource

import lists.FixedList
import lists.FixedListBuilder

import session.SessionReference

import extractor.SeekInfo
import extractor.UnseekableSeekInfo

import network.NetworkCall

import loader.UriLoader

import handler.MessageHandler

import parts.MessageParts

import holder.NumberedPair

import errors.RequestException

import rtsp.DescriptionParser
import rtsp.PlayRange
import rtsp.RtpInfo
import rtsp.RtspClient
import rtsp.RtspHeaders
import rtsp.RtspMessageUtil
import rtsp.RtspRequest
import rtsp.UnsupportedTransportException

/**
 * Runs one of several deferred callbacks, selected by [type], on [target] with [payload].
 */
class CallbackTask(
    val type: Int,
    val target: Any?,
    val payload: Any?,
) : Runnable {

    /**
     * The selector picks exactly one branch. Any value not listed, including negative ones, falls
     * to the native-ad failure branch at the end.
     */
    override fun run() {
        when (type) {
            0 -> {
                RewardedAdEventListenerNotifications.j(
                    target as EventListener?,
                    payload as RewardedRequestError?
                )
            }
            1 -> {
                RewardedAdEventListenerNotifications.i(
                    target as RewardedAdEventListenerNotifications?,
                    payload as Consumer<*>?
                )
            }
            // Reads the adapter's current state and hands it to the payload listener, so the
            // listener receives whatever state the adapter holds when the task runs, not when it
            // was queued.
            2 -> {
                (target as SimilarPreviewAdapter).let { listener ->
                    listener.currentState().let {
                        (payload as StateListener).onStateChanged(it)
                    }
                }
            }
            // The event time is read once and used both as the dispatch time and inside the event,
            // so the two timestamps always match.
            3 -> {
                (target as AudioSinkListener).let { listener ->
                    listener.owner.player.eventCollector.let { collector ->
                        val eventTime = collector.currentEventTime()
                        collector.sendEvent(
                            eventTime,
                            1012,
                            PlayerEvent(eventTime, payload as String?, 19)
                        )
                    }
                }
            }
            // Flushes and releases the track on whatever thread runs this task. The payload is
            // signalled when that work ends.
            4 -> {
                (target as AudioTrack).let { audioTrack ->
                    val releasingConditionVariable = payload as IteratorState
                    // The finally block signals waiters and updates the counter even if flush or
                    // release throws, so a failed release cannot leave a caller blocked or the
                    // count too high.
                    try {
                        audioTrack.flush()
                        audioTrack.release()
                    } finally {
                        releasingConditionVariable.signal()
                        // The decrement and the zero check happen under one lock so concurrent
                        // releases cannot both read a stale count. For example, with two tracks
                        // queued the count is 2: the first task leaves it at 1, and the second
                        // reaches 0 and shuts the executor down.
                        synchronized(AudioSinkImpl.releaseLock) {
                            if (--AudioSinkImpl.pendingReleaseCount == 0) {
                                AudioSinkImpl.releaseExecutor.shutdown()
                                // The executor field is cleared once it has been shut down, so no
                                // code holds a reference to a stopped executor.
                                AudioSinkImpl.releaseExecutor = null
                            }
                        }
                    }
                }
            }
            // Wraps the payload EventInfo, which may be null, in a ListenerEvent and sends it to
            // every player listener under code 25.
            5 -> {
                (target as AudioSinkListener).let { listener ->
                    listener.owner.player.let { player ->
                        player.listeners.send(
                            25,
                            ListenerEvent(payload as EventInfo?
                            )
                        )
                    }
                }
            }
            // Same pattern as the string event above, but it sends an EventAction carrying the
            // payload string with code 1019.
            6 -> {
                (target as AudioSinkListener).let { listener ->
                    listener.owner.player.eventCollector.let { collector ->
                        val eventTime = collector.currentEventTime()
                        collector.sendEvent(
                            eventTime,
                            1019,
                            EventAction(
                                eventTime,
                                payload as String?,
                                5
                            )
                        )
                    }
                }
            }
            // Sends the payload exception, which may be null, as an EventAction under code 1030,
            // stamped with the time read just before.
            7 -> {
                (target as AudioSinkListener).let { listener ->
                    listener.owner.player.eventCollector.let { collector ->
                        val eventTime = collector.currentEventTime()
                        collector.sendEvent(
                            eventTime,
                            1030,
                            EventAction(
                                eventTime,
                                payload as Exception?,
                                15
                            )
                        )
                    }
                }
            }
            // Applies a newly parsed SeekInfo to the period. When the period already has stream
            // headers, seeking is replaced by an unseekable SeekInfo that uses the
            // unknown-duration marker.
            8 -> {
                (target as StreamPeriod).let { period ->
                    val seekInfo = payload as SeekInfo

                    period.seekInfo = if (period.streamHeaders == null) seekInfo else UnseekableSeekInfo(-9223372036854775807L)
                    // The duration always comes from the payload SeekInfo, even when the seek
                    // table stored above is the unseekable replacement.
                    period.durationUs = seekInfo.getDurationUs()
                    // The duration counts as unknown only when the stream length is also unknown.
                    // For example, with lengthKnown false and a duration equal to the marker,
                    // durationUnknown becomes true and dataType becomes 7. If lengthKnown is true,
                    // dataType stays 1.
                    period.durationUnknown = !period.lengthKnown && seekInfo.getDurationUs() == -9223372036854775807L
                    period.dataType = if (period.durationUnknown) 7 else 1
                    period.listener.onSourceInfoRefreshed(period.durationUs, seekInfo.isSeekable(), period.durationUnknown)

                    // Preparation is finished only once. A later SeekInfo just refreshes the
                    // source info above.
                    if (!period.prepared) {
                        period.maybeFinishPrepare()
                    }
                }
            }
            // Replaces the source's SurfaceTexture with the payload and wraps it in a new Surface.
            9 -> {
                (target as SeedSource).let { source ->
                    val oldSurfaceTexture = source.surfaceTexture
                    val oldSurface = source.surface
                    val surface = payload as SurfaceTexture
                    val newSurface = Surface(surface)

                    source.surfaceTexture = surface
                    source.surface = newSurface

                    // Every listener's output switches to the new Surface before the old objects
                    // are released, so no output is still pointed at a released surface.
                    source.listeners.forEach {
                        it.output.setSurface(newSurface)
                    }

                    // Both old objects may be null on the first call, so releasing them is skipped
                    // in that case.
                    oldSurfaceTexture?.release()
                    oldSurface?.release()
                }
            }
            // Acquires a session for this reference on the manager's playback looper, using the
            // payload format.
            10 -> {
                (target as SessionReference).let { eventStream ->
                    if (eventStream.manager.prepareCount == 0 || eventStream.released) return
                    // The double-bang operator throws NullPointerException if the manager has no
                    // playback looper at this point.
                    eventStream.session = eventStream.manager.acquireSession(
                        eventStream.manager.playbackLooper!!,
                        eventStream.eventDispatcher,
                        payload as TrackFormat?,
                        false
                    )
                    // The reference is registered only after its session has been acquired.
                    eventStream.manager.references.add(eventStream)
                }
            }
            // Executes the call on the thread running this task and reports the result through the
            // payload callback.
            11 -> {
                val callback = payload as Callback
                (target as NetworkCall).let { call ->
                    try {
                        // The use block closes the response after onResponse returns, including
                        // when onResponse throws. An exception thrown from onResponse is caught
                        // below and reported through onFailure.
                        call.call().use { response -> callback.onResponse(call, response) }
                    } catch (e: Exception) {
                        // Reports the first IOException in the cause chain.
                        callback.onFailure(call, generateSequence<Throwable>(e) { it.cause }.filterIsInstance<IOException>().firstOrNull() ?: IOException(Throwable("Unknown Error")))
                    }
                }
            }
            // Shows the payload string as the display screen's info text.
            12 -> {
                (target as ActivitySimilarDisplay).let { activitySimilarDisplay ->
                    val text = payload as String
                    activitySimilarDisplay.binding.infoText.setText(text)
                }
            }
            // Formats the byte total held in the LongRef and shows it after the "All Items : "
            // label.
            13 -> {
                (target as ActivitySimilarDisplay).let { activitySimilarDisplay ->
                    val allFileSize = payload as kotlin.jvm.internal.Ref.LongRef
                    activitySimilarDisplay.binding.totalText.text = "All Items : ${MediaUtils.formatFileSize(allFileSize.element)}"
                }
            }
            // Replaces the preview list with the payload. Scrolling and selection happen only when
            // the list is non-empty, so childPos is never applied to an empty adapter.
            14 -> {
                (target as ActivitySimilarPreview).let { activitySimilarPreview ->
                    val allImages = payload as ArrayList<SimilarMedia>

                    activitySimilarPreview.getPreviewAdapter().updateMediaList(allImages)
                    if (allImages.size > 0) {
                        activitySimilarPreview.scrollToCenter(activitySimilarPreview.childPos)
                        activitySimilarPreview.getPreviewAdapter().setSelectedPosition(activitySimilarPreview.childPos)
                    }
                }
            }
            // Clears the loading flag before calling load with the payload Uri, which may be null.
            15 -> {
                (target as UriLoader).let { loader ->
                    loader.loading = false
                    loader.load(payload as Uri?)
                }
            }
            // Handles one received RTSP message, given as its lines: the first line, the header
            // lines, one empty line, and then the body lines. The first line decides whether the
            // message is a response or a request from the server.
            16 -> {
                val offsets = payload as FixedList<String>
                val handler = target as MessageHandler
                val client = handler.client as RtspClient

                // The lines are logged before any parsing, so malformed messages are logged too.
                RtspClient.logLines(client, offsets)

                // The status-line pattern is tested against the first line. A match means the
                // message is a response. Any other first line is treated as a request from the
                // server.
                if (RtspMessageUtil.statusLinePattern.matcher(offsets[0]).matches()) {
                    // A response to one of the client's pending requests.
                    val matcher = RtspMessageUtil.statusLinePattern.matcher(offsets[0])

                    Assertions.checkArgument(matcher.matches())

                    // Group 1 of the status line is the numeric status code.
                    val statusCodeInt = Integer.parseInt(matcher.group(1)!!)
                    // The headers end at the first empty line, and that line must come after the
                    // first line. For example, the lines "RTSP/1.0 200 OK", "CSeq: 3", "", "v=0"
                    // give an index of 2. Header lines are then taken from the range 1 until 2,
                    // and body lines from the range 3 until the end.
                    val responseHeadersEnd = offsets.indexOf("")
                    Assertions.checkArgument(responseHeadersEnd > 0)
                    val headerLines = MessageParts(13)
                    headerLines.addLines(offsets.subList(1, responseHeadersEnd))
                    val headers = RtspHeaders(headerLines)

                    // The lines after the blank separator are passed with the line separator to
                    // build the response body.
                    val responseMessage = e_2(RtspMessageUtil.lineSeparator, 8).c(offsets.subList(responseHeadersEnd + 1, offsets.size))
                    val response = NumberedPair(statusCodeInt, headers, responseMessage)
                    val responseHeaders = response.first as RtspHeaders

                    // CSeq is required. parseInt throws NumberFormatException if the value is not
                    // numeric, and this happens outside the try below.
                    val cSeq = responseHeaders.get("CSeq")
                    Assertions.checkNotNull(cSeq)
                    val sequenceNumber = Integer.parseInt(cSeq)
                    // A response whose sequence number matches no pending request is dropped
                    // without any callback.
                    val pendingRequest = RtspClient.pendingRequests(client).get(sequenceNumber) as RtspRequest?
                    if (pendingRequest != null) {
                        // The request is removed before handling, so a second response with the
                        // same CSeq finds nothing and is ignored.
                        RtspClient.pendingRequests(client).remove(sequenceNumber)
                        val responseCode = response.number
                        val requestMethod = pendingRequest.method

                        try {
                            // Handling depends on the status code. Within a 200 response, it also
                            // depends on the method code of the original request.
                            when (responseCode) {
                                200 -> {
                                    when (requestMethod) {
                                        // These method codes need no action on success.
                                        1, 3, 7, 8, 9, 11, 12 -> {}
                                        // For method code 2, the body is parsed into a description
                                        // and delivered together with the response headers.
                                        2 -> handler.onBodyResponse(
                                            MessageHandler(
                                                24,
                                                responseHeaders,
                                                DescriptionParser.parse(response.second as String)
                                            )
                                        )
                                        // For method code 4, the Public header is parsed into the
                                        // list of methods the server supports.
                                        4 -> {
                                            responseHeaders.get("Public").let { publicSupportedMethods ->
                                                handler.onMethodsResponse(
                                                    MessageParts(
                                                        RtspMessageUtil.parsePublicHeader(
                                                            publicSupportedMethods
                                                        )
                                                    )
                                                )
                                            }
                                        }
                                        5 -> handler.onEmptyResponse()
                                        // For method code 6, a missing Range header falls back to
                                        // the default range. A missing or malformed RTP-Info
                                        // header gives an empty list, so the range is still
                                        // delivered.
                                        6 -> {
                                            MessageHandler(
                                                responseHeaders.get("Range").let { rangeHeader ->
                                                    if (rangeHeader == null)
                                                        PlayRange.defaultRange
                                                    else
                                                        PlayRange.parse(
                                                            rangeHeader
                                                        )
                                                },
                                                try {
                                                    val rtpInfoHeader = responseHeaders.get("RTP-Info")
                                                    if (rtpInfoHeader == null)
                                                        FixedList.empty()
                                                    else
                                                        RtpInfo.parseList(
                                                            RtspClient.sessionUri(client),
                                                            rtpInfoHeader
                                                        )
                                                } catch (e: MalformedMessageException) {
                                                    FixedList.empty()
                                                }
                                            ).let { playbackInfo ->
                                                handler.onRangeResponse(
                                                    playbackInfo
                                                )
                                            }
                                        }
                                        // Both the Session header and the Transport header must be
                                        // present. Only the Session header is parsed and passed
                                        // on. If either header is missing, a
                                        // MalformedMessageException is thrown, which the catch
                                        // below reports as a request error.
                                        10 -> {
                                            responseHeaders.get("Session").let { sessionHeader ->
                                                responseHeaders.get("Transport").let { transportHeader ->
                                                    if (sessionHeader != null && transportHeader != null) {
                                                        RtspMessageUtil.parseSessionHeader(
                                                            sessionHeader
                                                        ).let { sessionInfo ->
                                                            handler.onSessionResponse(
                                                                MessageParts(sessionInfo, 18)
                                                            )
                                                        }
                                                    } else {
                                                        throw MalformedMessageException.create(
                                                            "Missing mandatory session or transport header",
                                                            null
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                        else -> throw IllegalStateException()
                                    }
                                }
                                // Authentication is retried at most once, and only when the client
                                // has user info. A second 401, or a 401 without user info, becomes
                                // a request error.
                                401 -> {
                                    if (client.userInfo != null && !client.authRetried) {
                                        val authenticateHeaders = responseHeaders.values("WWW-Authenticate")
                                        // An empty WWW-Authenticate list throws a
                                        // MalformedMessageException, which the catch below reports
                                        // as a request error.
                                        if (authenticateHeaders.isEmpty())
                                            throw MalformedMessageException.create(
                                                "Missing WWW-Authenticate header in a 401 response.",
                                                null
                                            )
                                        // Each header is parsed in turn, and the loop stops at the
                                        // first one whose parsed type is 2. For example, the types
                                        // [1, 2, 1] keep the second header. The types [1, 1] keep
                                        // the last header, because each parse overwrites authInfo.
                                        for (i in 0 until authenticateHeaders.size) {
                                            client.authInfo = RtspMessageUtil.parseAuthHeader(
                                                authenticateHeaders[i] as String
                                            )
                                            if (client.authInfo.type == 2) {
                                                break
                                            }
                                        }
                                        // The last request is resent with the chosen credentials,
                                        // and the retry is then marked as used.
                                        RtspClient.messageSender(client).retryLastRequest()
                                        client.authRetried = true
                                    } else
                                        RtspClient.dispatchError(
                                            client,
                                            RequestException(
                                                "${RtspMessageUtil.methodName(
                                                    requestMethod
                                                )} $responseCode"
                                            )
                                        )
                                }
                                // A retryState of -1 is left unchanged. Any other value is reset
                                // to 0.
                                301, 302 -> {
                                    if (client.retryState != -1) {
                                        client.retryState = 0
                                    }
                                    responseHeaders.get("Location").let { redirectHeader ->
                                        if (redirectHeader == null)
                                            // A redirect without a Location header is reported to
                                            // the listener, and nothing is resent.
                                            client.listener.onError(
                                                "Redirection without new location.",
                                                null
                                            )
                                        else {
                                            // The user info is split off the redirect URI. The
                                            // stripped URI becomes the request target, and the
                                            // credentials are stored separately. The initial
                                            // request is then sent again with the current session
                                            // id.
                                            Uri.parse(redirectHeader).let { redirectUrl ->
                                                client.requestUri = RtspMessageUtil.stripUserInfo(
                                                    redirectUrl
                                                )
                                                client.userInfo = RtspMessageUtil.parseUserInfo(
                                                    redirectUrl
                                                )
                                                RtspClient.messageSender(client).sendInitialRequest(
                                                    RtspClient.sessionUri(client),
                                                    client.sessionId
                                                )
                                            }
                                        }
                                    }
                                }
                                // The original request must have carried a Transport header. A
                                // request with method code 10 whose transport does not mention TCP
                                // produces an UnsupportedTransportException. Every other case gets
                                // a plain RequestException with a message such as the method name
                                // followed by 461.
                                461 -> {
                                    val message = "${RtspMessageUtil.methodName(
                                        requestMethod
                                    )} $responseCode"
                                    pendingRequest.headers.get("Transport")
                                        .let { transportHeader ->
                                            Assertions.checkNotNull(
                                                transportHeader
                                            )
                                            RtspClient.dispatchError(
                                                client,
                                                if (requestMethod == 10 && !transportHeader.contains(
                                                        "TCP"
                                                    )
                                                )
                                                    UnsupportedTransportException(message)
                                                else
                                                    RequestException(message)
                                            )
                                        }
                                }
                                else -> RtspClient.dispatchError(
                                    client,
                                    RequestException(
                                        "${RtspMessageUtil.methodName(
                                            requestMethod
                                        )} $responseCode"
                                    )
                                )
                            }
                        } catch (e: MalformedMessageException) {
                            // Parse failures inside the handlers are wrapped and reported through
                            // the client's error path instead of propagating.
                            RtspClient.dispatchError(client, RequestException(e))
                        } catch (e: IllegalArgumentException) {
                            RtspClient.dispatchError(client, RequestException(e))
                        }
                    }
                } else {
                    // A request sent by the server, answered with 405.
                    val matcher = RtspMessageUtil.requestLinePattern.matcher(offsets[0])

                    // The first line must match the request-line pattern. Group 1 holds the method
                    // and group 2 holds the URI.
                    Assertions.checkArgument(matcher.matches())
                    RtspMessageUtil.parseMethod(matcher.group(1)!!)
                    Uri.parse(matcher.group(2)!!)
                    // The same blank-line split as for responses applies: the header lines come
                    // before the first empty line, which must come after the request line.
                    val responseOffset = offsets.indexOf("")
                    Assertions.checkArgument(responseOffset > 0)

                    val requestHeaderLines = MessageParts(13)
                    requestHeaderLines.addLines(offsets.subList(1, responseOffset))
                    val requestHeaders = requestHeaderLines.toHeaders()
                    e_2(RtspMessageUtil.lineSeparator, 8).c(offsets.subList(responseOffset + 1, offsets.size))
                    // The double-bang operator throws NullPointerException if the request carries
                    // no CSeq header.
                    val sequenceNumber = Integer.parseInt(requestHeaders.get("CSeq")!!)

                    val responseSender = client.responseSender
                    val senderClient = responseSender.second as RtspClient
                    // Every server request is answered with 405. The reply echoes the request's
                    // CSeq and carries the client's user agent and session id, with an empty body.
                    val response = NumberedPair(
                        405,
                        MessageParts(senderClient.userAgent, senderClient.sessionId, sequenceNumber).toHeaders(),
                        ""
                    )
                    val responseHeaders = response.first as RtspHeaders
                    Assertions.checkArgument(responseHeaders.get("CSeq") != null)
                    // Builds the status line, for example "RTSP/1.0 405 Method Not Allowed". A
                    // code missing from the table throws IllegalArgumentException.
                    val builder = FixedListBuilder()
                    builder.add(
                        Crc.format(
                            "%s %s %s",
                            "RTSP/1.0",
                            response.number,
                            when (response.number) {
                                200 -> "OK"
                                301 -> "Move Permanently"
                                302 -> "Move Temporarily"
                                400 -> "Bad Request"
                                401 -> "Unauthorized"
                                404 -> "Not Found"
                                405 -> "Method Not Allowed"
                                454 -> "Session Not Found"
                                455 -> "Method Not Valid In This State"
                                456 -> "Header Field Not Valid"
                                457 -> "Invalid Range"
                                461 -> "Unsupported Transport"
                                500 -> "Internal Server Error"
                                505 -> "RTSP Version Not Supported"
                                else -> throw IllegalArgumentException()
                            }
                        )
                    )

                    // Writes one "key: value" line for each value of each header, so a header with
                    // two values produces two lines.
                    responseHeaders.asMultimap().let { headers ->
                        headers.keys().elementIterator().forEach { key ->
                            headers.get(key as String).forEach { value ->
                                builder.add(
                                    Crc.format(
                                        "%s: %s",
                                        key,
                                        value
                                    )
                                )
                            }
                        }
                    }
                    // The empty line separates the headers from the body, which here is the empty
                    // string.
                    builder.add("")
                    builder.add(response.second as String)
                    val lines = builder.build()
                    // The reply is logged and then sent on the client's channel as a list of
                    // lines.
                    RtspClient.logLines(senderClient, lines)
                    senderClient.channel.send(lines)
                    // The sender's counter is raised to at least one past the server's CSeq and
                    // never lowered. For example, with a counter of 4 and a CSeq of 7 it becomes
                    // 8, while a counter of 9 stays 9.
                    responseSender.number = maxOf(
                        responseSender.number,
                        sequenceNumber + 1
                    )
                }
            }
            // Shows the payload string as the duplicate screen's info text.
            17 -> {
                (target as ActivityDuplicatePhotos).let { activityDuplicatePhotos ->
                    val text = payload as String
                    activityDuplicatePhotos.binding.infoText.setText(text)
                }
            }
            // Formats the byte total in the LongRef and shows it after the "All Items : " label on
            // the duplicate screen.
            18 -> {
                (target as ActivityDuplicatePhotos).let { activityDuplicatePhotos ->
                    val allFileSize = payload as kotlin.jvm.internal.Ref.LongRef
                    activityDuplicatePhotos.binding.totalText.text = "All Items : ${MediaUtils.formatFileSize(allFileSize.element)}"
                }
            }
            // Replaces the exact-match preview list with the payload. Scrolling and selection
            // happen only when the list is non-empty.
            19 -> {
                (target as ActivityExactSimilarPreview).let { activityExactSimilarPreview ->
                    val allImages = payload as ArrayList<SimilarMedia>

                    activityExactSimilarPreview.adapter.updateMediaList(allImages)
                    if (allImages.size > 0) {
                        activityExactSimilarPreview.scrollToCenter(activityExactSimilarPreview.childPos)
                        activityExactSimilarPreview.adapter.setSelectedPosition(activityExactSimilarPreview.childPos)
                    }
                }
            }
            else -> {
                (target as LevelPlayNativeAd).let { loadedNativeAd ->
                    loadedNativeAd.c?.onAdLoadFailed(loadedNativeAd, payload as IronSourceError?)
                }
            }
        }
    }
}
