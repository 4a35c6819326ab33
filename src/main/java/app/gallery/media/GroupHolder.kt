/*
 * Packs several unrelated uses into one class by keeping four untyped slots (source, handler,
 * state, helper) and a kind number. Each secondary constructor fills the slots for one use. Each
 * method casts the slots back to the types its use expects, so calling a method on an instance
 * built for another use fails with a cast error; kind itself is never checked. Built from a
 * RoomDatabase, it reads, updates and deletes IndividualGroup rows. Built from a CompositeSource,
 * it relays load and session events through maybeUpdateDispatchers and adjustLoadData, replacing
 * the dispatchers cached in handler and state when the mapped window or period changes. Other
 * paths bind the layout_group_holder views, assemble an f6_2 through a setter chain, and invoke
 * named methods on source by reflection while reporting timings to helper.
 */
package app.gallery.media

import android.content.Context
import android.net.Uri
import android.util.Base64
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import app.playback.ImageFragment

import com.BelmeNex.R
import com.BelmeNex.activity.Activity_G_Preivew
import com.google.android.gms.ads.internal.client.zzq
import com.google.android.gms.internal.ads.f6_2
import com.google.android.gms.internal.ads.z5_2
import com.google.android.gms.internal.ads.zzaoy
import com.google.android.gms.internal.ads.zzbzt
import com.google.android.gms.internal.ads.zzcfi
import com.google.android.gms.internal.ads.zzexk
import com.google.android.gms.internal.ads.zzfit
import com.google.android.gms.internal.ads.zzfiw
import com.google.android.gms.internal.ads.zzfkq
import com.google.android.gms.internal.ads.zzfvn
import com.google.android.gms.internal.ads.zzgno
import com.google.android.gms.internal.ads.zzgvw

import app.gallery.action.TagActionTask

import app.media.util.MediaUtils

import app.album.AlbumUpdateStatement
import app.album.MediaItem
import app.album.AlbumDao as RecordDeletionAdapter
import app.album.RecordInsertionAdapter

import app.tags.TagModel

import databinding.ItemTagBinding

import app.listener.TagListener

import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

import app.util.CompareUtil

import app.session.SessionEventDispatcher
import app.session.SessionEventListener

import app.source.CompositeSource
import app.source.LoadData
import app.source.LoadInfo
import app.source.PeriodId
import app.source.SourceEventListener

// One class serves several roles (view binding, Room DAO, event forwarder, ad helpers);
// [kind] tells which role an instance was built for.
class GroupHolder(@JvmField var source: Any?, @JvmField var handler: Any?, @JvmField var state: Any?, @JvmField var helper: Any?, @JvmField val kind: Int) :
    zzfvn, zzexk, zzfiw, TagListener, ViewBinding, SourceEventListener, SessionEventListener {

    /**
     * Kind 1 puts the list in source, the name in handler, the Uri in state and the web view in
     * helper; zzb and zza read them back from exactly those slots.
     */
    constructor(webView: zzcfi, list: List<*>?, name: String?, uri: Uri?) : this(list, name, uri, webView, 1)

    /**
     * Kind 2 holds only the component in source; setContext, setAdUnitId and setAdSize must fill
     * handler, state and helper before build is called.
     */
    constructor(component: z5_2) : this(component, null, null, null, 2)

    /**
     * Kind 0 keeps the database in source, which getAll, update and deleteByListHashCodes all cast
     * back, and a GroupConverter instance in state.
     */
    constructor(db: RoomDatabase) : this(db, null, GroupConverter(), null, 0) {
        handler = RecordInsertionAdapter(this, db, 2)
        RecordDeletionAdapter(db, 3)
        // update acquires its statement from this object and releases it after each call.
        helper = AlbumUpdateStatement(db, 15)
    }

    /**
     * For any kind other than 6, handler starts as an empty ArrayList and helper as an empty
     * string; kind 6 leaves all four slots null.
     */
    constructor(kind: Int) : this(null, null, null, null, kind) {
        if (kind != 6) {
            handler = ArrayList<Any?>()
            helper = ""
        }
    }

    /**
     * Kind 9 keeps the child id in source, passes it to every mapping call on the composite, and
     * stores the composite itself in helper; the initial session dispatcher shares the composite's
     * listener list, with window index 0 and no period id.
     */
    constructor(composite: CompositeSource, childId: Any?) : this(
        childId,
        composite.createEventDispatcher(null),
        SessionEventDispatcher(composite.sessionEventDispatcher.listeners, 0, null),
        composite,
        9
    )

    /**
     * Casts the argument to a string map and passes it, together with the name from handler and
     * the list from source, to K on the zzcfi held in helper.
     */
    override fun zzb(obj: Any?) {
        val map = obj as Map<String, String>?
        zzcfi.E
        val list = source as List<*>?
        val str = handler as String?
        (helper as zzcfi).K(str, list, map)
    }

    /**
     * Every slot must hold the type cast here: activity in source, media item in handler,
     * ObjectRef in state, tag binding in helper. The task is handed to MediaUtils.runAsync rather
     * than run on the calling thread.
     */
    override fun onTag(tag: TagModel) {
        MediaUtils.runAsync(TagActionTask(source as Activity_G_Preivew, handler as MediaItem, tag, state as kotlin.jvm.internal.Ref.ObjectRef<*>, helper as ItemTagBinding, 2))
    }


    /**
     * Each load callback first lets maybeUpdateDispatchers map the child's window and period; on
     * false the event is dropped, otherwise its times pass through adjustLoadData before reaching
     * the ImageFragment in handler.
     */
    override fun onLoadCompleted(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, loadData: LoadData) {
        if (maybeUpdateDispatchers(windowIndex, periodId)) {
            (handler as ImageFragment).loadCompleted(loadInfo, adjustLoadData(loadData))
        }
    }

    override fun onLoadError(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, loadData: LoadData, error: IOException, wasCanceled: Boolean) {
        if (maybeUpdateDispatchers(windowIndex, periodId)) {
            (handler as ImageFragment).loadError(loadInfo, adjustLoadData(loadData), error, wasCanceled)
        }
    }

    /**
     * Session callbacks go to the SessionEventDispatcher in state and carry no load data, so only
     * the dispatcher refresh applies.
     */
    override fun onKeysLoaded(windowIndex: Int, periodId: PeriodId?) {
        if (maybeUpdateDispatchers(windowIndex, periodId)) {
            (state as SessionEventDispatcher).keysLoaded()
        }
    }

    override fun onSessionReleased(windowIndex: Int, periodId: PeriodId?) {
        if (maybeUpdateDispatchers(windowIndex, periodId)) {
            (state as SessionEventDispatcher).sessionReleased()
        }
    }

    override fun onLoadStarted(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, loadData: LoadData) {
        if (maybeUpdateDispatchers(windowIndex, periodId)) {
            (handler as ImageFragment).loadStarted(loadInfo, adjustLoadData(loadData))
        }
    }

    override fun onLoadCanceled(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, loadData: LoadData) {
        if (maybeUpdateDispatchers(windowIndex, periodId)) {
            (handler as ImageFragment).loadCanceled(loadInfo, adjustLoadData(loadData))
        }
    }

    override fun onUpstreamDiscarded(windowIndex: Int, periodId: PeriodId?, loadData: LoadData) {
        if (maybeUpdateDispatchers(windowIndex, periodId)) {
            (handler as ImageFragment).upstreamDiscarded(adjustLoadData(loadData))
        }
    }

    override fun onDownstreamFormatChanged(windowIndex: Int, periodId: PeriodId?, loadData: LoadData) {
        if (maybeUpdateDispatchers(windowIndex, periodId)) {
            (handler as ImageFragment).downstreamFormatChanged(adjustLoadData(loadData))
        }
    }

    override fun onSessionError(windowIndex: Int, periodId: PeriodId?, exc: java.lang.Exception) {
        if (maybeUpdateDispatchers(windowIndex, periodId)) {
            (state as SessionEventDispatcher).sessionError(exc)
        }
    }

    override fun onKeysRemoved(windowIndex: Int, periodId: PeriodId?) {
        if (maybeUpdateDispatchers(windowIndex, periodId)) {
            (state as SessionEventDispatcher).keysRemoved()
        }
    }

    override fun onSessionAcquired(windowIndex: Int, periodId: PeriodId?, sessionState: Int) {
        if (maybeUpdateDispatchers(windowIndex, periodId)) {
            (state as SessionEventDispatcher).sessionAcquired(sessionState)
        }
    }

    override fun onKeysRestored(windowIndex: Int, periodId: PeriodId?) {
        if (maybeUpdateDispatchers(windowIndex, periodId)) {
            (state as SessionEventDispatcher).keysRestored()
        }
    }

    /**
     * Only the Uri held in state goes into the log message; the throwable itself is not included.
     */
    override fun zza(th: Throwable) {
        zzbzt.zzj("Failed to parse gmsg params for: " + (state as Uri?))
    }


    fun getAll(): ArrayList<IndividualGroup> {
        val acquire = RoomSQLiteQuery.acquire("SELECT * FROM IndividualGroup", 0)
        val roomDatabase = source as RoomDatabase
        // Throws if called from inside a suspending transaction, since this blocking read runs on
        // the calling thread.
        roomDatabase.assertNotSuspendingTransaction()
        val query = query(roomDatabase, acquire, false, null)
        return try {
            val columnIndexOrThrow = getColumnIndexOrThrow(query, "id")
            val columnIndexOrThrow2 = getColumnIndexOrThrow(query, "listHashCode")
            val columnIndexOrThrow3 = getColumnIndexOrThrow(query, "mediaGroups")
            // Presizing to the cursor's row count avoids regrowth while rows are copied.
            val arrayList = ArrayList<IndividualGroup>(query.count)
            while (query.moveToNext()) {
                // A NULL id column yields a null id, and a NULL mediaGroups column is passed to
                // GroupConverter.fromString as null.
                arrayList.add(
                    IndividualGroup(
                        if (query.isNull(columnIndexOrThrow)) null else java.lang.Long.valueOf(
                            query.getLong(columnIndexOrThrow)
                        ),
                        query.getInt(columnIndexOrThrow2),
                        GroupConverter.fromString(
                            if (query.isNull(columnIndexOrThrow3)) null else query.getString(
                                columnIndexOrThrow3
                            )
                        )
                    )
                )
            }
            arrayList
        } finally {
            // Closing the cursor and releasing the query in finally returns them even when a
            // column lookup or conversion throws.
            query.close()
            acquire.release()
        }
    }

    fun update(value: Int) {
        val database = source as RoomDatabase
        database.assertNotSuspendingTransaction()
        val updateStatement = helper as AlbumUpdateStatement
        val statement = updateStatement.acquire()
        // The value binds to the first placeholder of the shared statement; the statement is
        // released in finally so the next call can reacquire it.
        statement.bindLong(1, value.toLong())
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            updateStatement.release(statement)
        }
    }

    fun deleteByListHashCodes(list: List<Int?>) {
        val database = source as RoomDatabase
        database.assertNotSuspendingTransaction()
        val builder = newStringBuilder()
        // One placeholder is appended per list element, so the list [5, null, 7] gives IN(?,?,?)
        // with 5 bound at index 1, NULL at 2 and 7 at 3.
        builder.append("DELETE FROM IndividualGroup WHERE listHashCode IN(")
        appendPlaceholders(builder, list.size)
        builder.append(") COLLATE NOCASE")
        val statement =
            database.compileStatement(builder.toString())
        // SQLite bind indexes start at 1, and the order of binding follows the list order.
        var index = 1
        for (num in list) {
            if (num == null) {
                statement.bindNull(index)
            } else {
                statement.bindLong(index, num.toLong())
            }
            index++
        }
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * The three setters return this so they can be chained before build.
     */
    fun setAdUnitId(f: String): GroupHolder {
        state = f
        return this
    }

    fun setContext(context: Context): GroupHolder {
        handler = context
        return this
    }

    fun setAdSize(adSize: zzq): GroupHolder {
        helper = adSize
        return this
    }

    /**
     * build casts source to z5_2, so only a kind 2 instance fits. Handler, state and helper are
     * cast to non-null types when passed to f6_2, so a setter skipped earlier makes this call
     * throw.
     */
    fun build(): f6_2 {
        zzgvw.b(handler as Context?, Context::class.java)
        zzgvw.b(state as String?, String::class.java)
        zzgvw.b(helper as zzq?, zzq::class.java)
        return f6_2(source as z5_2, handler as Context, state as String,
            helper as zzq)
    }


    /**
     * Only a kind 8 instance from inflate holds the LinearLayout root in source.
     */
    override fun getRoot(): View {
        return source as LinearLayout
    }

    companion object {
        @JvmStatic
        fun encodeBytes(data: ByteArray?): String? {
            if (data == null) {
                return null
            }
            val builder = zzaoy.y()
            builder.i()
            zzaoy.C(builder.d as zzaoy)
            val bytes = zzgno.A(0, data.size, data)
            builder.i()
            zzaoy.A(builder.d as zzaoy, bytes)
            return Base64.encodeToString((builder.g() as zzaoy).c(), 11)
        }


        @JvmStatic
        fun inflate(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): GroupHolder {
            // The layout is inflated without attaching it to the parent, leaving attachment to the
            // caller.
            val inflate = layoutInflater.inflate(R.layout.layout_group_holder, viewGroup, false)
            val i: Int
            // Children are checked in the order chk, listPictures, title; the first one missing
            // sets i and stops the checks. For example, a present chk with a missing listPictures
            // reports listPictures, and title is never looked up.
            val chk = ViewBindings.findChildViewById<CheckBox>(inflate, R.id.chk)
            if (chk != null) {
                val listPictures =
                    ViewBindings.findChildViewById<RecyclerView>(inflate, R.id.listPictures)
                if (listPictures != null) {
                    val title = ViewBindings.findChildViewById<TextView>(inflate, R.id.title)
                    if (title != null) {
                        // Kind 8 stores the root, checkbox, RecyclerView and title in source,
                        // handler, state and helper respectively.
                        return GroupHolder(
                            inflate as LinearLayout,
                            chk,
                            listPictures,
                            title,
                        kind = 8
                        )
                    }
                    i = R.id.title
                } else {
                    i = R.id.listPictures
                }
            } else {
                i = R.id.chk
            }
            // The message names the missing view through its resource name, taken from the id left
            // in i.
            throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(i)))
        }
    }

    // The methods below call into the wrapped object by reflection.
    @Synchronized
    @Throws(zzfkq::class)
    fun reportTouchEvent(motionEvent: MotionEvent) {
        // Elapsed wall time around the reflective call is reported to helper with code 3003. Any
        // exception, including one from that report, is rethrown as zzfkq 2005. The map sent under
        // "he" carries a new Throwable at "t", null at "aid" and the event at "evt".
        try {
            val currentTimeMillis = java.lang.System.currentTimeMillis()
            val cls = source!!.javaClass
            val hashMap = HashMap<String, Any?>()
            hashMap["t"] = java.lang.Throwable()
            hashMap["aid"] = null
            hashMap["evt"] = motionEvent
            cls.getDeclaredMethod("he", java.util.Map::class.java).invoke(source, hashMap)
            (helper as zzfit).c(
                3003,
                java.lang.System.currentTimeMillis() - currentTimeMillis
            )
        } catch (e: Exception) {
            throw zzfkq(2005, e)
        }
    }

    @Synchronized
    @Throws(zzfkq::class)
    fun getStatus() = try {
        // The cast sits inside the try, so a null source, which makes the safe-call chain yield
        // null, also surfaces as zzfkq 2006.
        source?.javaClass?.getDeclaredMethod("lcs")?.invoke(source) as Int
    } catch (e: Exception) {
        throw zzfkq(2006, e)
    }

    @Synchronized
    @Throws(zzfkq::class)
    fun close() {
        // Same timing pattern as reportTouchEvent, with code 3001 for success and 2003 when
        // wrapped as a failure.
        try {
            val currentTimeMillis = java.lang.System.currentTimeMillis()
            source!!.javaClass.getDeclaredMethod("close").invoke(source)
            (helper as zzfit).c(
                3001,
                java.lang.System.currentTimeMillis() - currentTimeMillis
            )
        } catch (e: Exception) {
            throw zzfkq(2003, e)
        }
    }

    @Synchronized
    @Throws(zzfkq::class)
    fun initialize() = try {
        // A null source or a non-Boolean result fails the cast and is wrapped as zzfkq 2001.
        source?.javaClass?.getDeclaredMethod("init")?.invoke(source) as Boolean
    } catch (e: Exception) {
        throw zzfkq(2001, e)
    }

    @Synchronized
    fun collectSignals(map: Map<*, *>?): ByteArray? {
        // Unlike the other reflective calls, a failure here is not thrown: it is reported to
        // helper with code 2007, the elapsed time and the exception, and null is returned.
        val currentTimeMillis = java.lang.System.currentTimeMillis()
        return try {
            source!!.javaClass.getDeclaredMethod("xss", java.util.Map::class.java, java.util.Map::class.java).invoke(source, null, map) as ByteArray?
        } catch (e: Exception) {
            (helper as zzfit).b(
                2007,
                java.lang.System.currentTimeMillis() - currentTimeMillis,
                e
            )
            null
        }
    }

    // Refreshes the cached dispatchers when the mapped window index or period id changed;
    // returns false when the period id cannot be mapped.
    fun maybeUpdateDispatchers(windowIndex: Int, periodId: PeriodId?): Boolean {
        // Listener lists always come from the composite, so a rebuilt dispatcher keeps notifying
        // the same listeners.
        val obj = source
        val composite = helper as CompositeSource
        if (periodId == null) {
            // With no period, only the window index is mapped. For example, a cached dispatcher at
            // window 0 whose index maps to 3 is rebuilt at window 3 with a null period; one
            // already at 3 with a null period is kept.
            val mappedIndex = composite.mapWindowIndex(obj, windowIndex)
            val imageFragment = handler as ImageFragment
            if (imageFragment.windowIndex != mappedIndex || !CompareUtil.areEqual(imageFragment.periodId, null)) {
                handler = ImageFragment(composite.eventDispatcher.listeners, mappedIndex, null)
            }
            val sessionDispatcher = state as SessionEventDispatcher
            if (sessionDispatcher.windowIndex != mappedIndex || !CompareUtil.areEqual(sessionDispatcher.periodId, null)) {
                state = SessionEventDispatcher(composite.sessionEventDispatcher.listeners, mappedIndex, null)
            }
            return true
        }
        // When the composite cannot map the period, false is returned before either cached
        // dispatcher is touched, so the callers drop the event.
        val mappedPeriodId = composite.mapPeriodId(obj, periodId)
        if (mappedPeriodId == null) {
            return false
        }
        val mappedIndex2 = composite.mapWindowIndex(obj, windowIndex)
        val imageFragment2 = handler as ImageFragment
        if (imageFragment2.windowIndex != mappedIndex2 || !CompareUtil.areEqual(imageFragment2.periodId, mappedPeriodId)) {
            handler = ImageFragment(composite.eventDispatcher.listeners, mappedIndex2, mappedPeriodId)
        }
        val sessionDispatcher2 = state as SessionEventDispatcher
        if (sessionDispatcher2.windowIndex != mappedIndex2 || !CompareUtil.areEqual(sessionDispatcher2.periodId, mappedPeriodId)) {
            state = SessionEventDispatcher(composite.sessionEventDispatcher.listeners, mappedIndex2, mappedPeriodId)
        }
        return true
    }

    // Returns the load data with its times mapped, or the same instance when nothing changed.
    fun adjustLoadData(loadData: LoadData): LoadData {
        val composite = helper as CompositeSource
        val obj = source
        val startTime = loadData.startTime
        // If mapTime turns a start of 0 into 500 and leaves the end unchanged, a copy is built
        // with 500 and the old end, and every other field is carried over.
        val mappedStart = composite.mapTime(obj, startTime)
        val mappedEnd = composite.mapTime(obj, loadData.endTime)
        return if (mappedStart == loadData.startTime && mappedEnd == loadData.endTime) {
            loadData
        } else LoadData(
            loadData.dataType, loadData.trackType, loadData.format,
            loadData.selectionReason, loadData.selectionData, mappedStart, mappedEnd
        )
    }

}
