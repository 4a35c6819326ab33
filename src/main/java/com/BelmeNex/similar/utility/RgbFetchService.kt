package com.BelmeNex.similar.utility

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.media.MediaActionTask
import app.media.util.MediaUtils

/**
 * Background service that fills in the MD5 and colour samples the similar-photo search compares
 * (MediaActionTask's sampling step does the work off the main thread and stops the service when
 * it ends). Progress goes out as a "Progress_Listener" broadcast whose string-array extra
 * "progress" holds the code ("100" start, "101" per item, "102" done) and a message.
 */
class RgbFetchService : Service() {
    val logTag = "RgbFetchService"

    /** Set once the service is being destroyed; the sampling loop stops at the next item. */
    @Volatile
    var isStopped = false

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        isStopped = false
        MediaUtils.runOffMainThread(MediaActionTask(this, 7))
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        isStopped = true
        super.onDestroy()
    }

    fun sendProgress(progress: Array<String>) {
        sendBroadcast(Intent("Progress_Listener").setPackage(packageName).putExtra("progress", progress))
    }
}
