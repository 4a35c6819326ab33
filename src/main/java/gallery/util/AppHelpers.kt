/*
 * Gathers the gallery's stateless helpers: MediaStore queries that turn rows into MediaItem lists,
 * type-mask filtering, grouping with header rows, album filtering from shared preferences, Glide
 * registry wiring, chunk reading, and small formatting and logging utilities. Data usually flows
 * from queryMediaFiles into filterByFlags and then groupAndSortItems, which all build and return
 * new lists. Albums and media items are filtered by one bit layout: an entry passes when one of
 * bits 1, 2, 4 or 8 is set both in the mask and in its type. Apart from the nullable factory
 * field, the object keeps no state between calls.
 */
package gallery.util

import android.app.ActivityManager
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.core.view.ViewCompat
import app.album.Album
import app.album.AlbumDao2
import app.album.DataHolder
import app.album.MediaDao
import app.album.MediaItem
import app.core.ObjectWrapper2
import app.dialog.MediaLoader
import app.dialog.MediaSortComparator
import app.gallery.media.GroupHolder
import app.groups.GroupBinding
import app.image.decode.AnimationDecoder
import app.image.decode.MultiTypeDecoder
import app.image.decode.ResourceUriLoader
import app.media.util.MediaUtils
import app.callback.PathUtils
import app.tags.SlideShowBinding
import app.ui.pager.MultiModeHelper
import bitmap.BitmapDecoder
import bitmap.BitmapDrawableDecoder
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder
import bitmap.ByteBufferBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import com.bumptech.glide.load.resource.bitmap.ExifInterfaceImageHeaderParser
import bitmap.ParcelBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.module.GlideModule
import functions.ListCallback
import util.Crc
import chunks.BextChunk
import chunks.Chunk
import chunks.CueChunk
import chunks.DataChunk
import chunks.FactChunk
import chunks.FormatChunk
import chunks.InstChunk
import chunks.ListChunk
import chunks.NoteChunk
import chunks.SmplChunk
import chunks.SampleChunk
import colors.RgbColor
import com.BelmeNex.dataBase.AppDatabase
import com.BelmeNex.similar.utility.RgbFetchService
import com.google.android.gms.internal.ads.w_2
import com.google.android.gms.internal.measurement.x_2
import coroutines.CoroutineStarter
import decoder.ResourceDecoder
import dialogs.DialogHolder
import elevation.ElevationSettings
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.gif.GifFrameResourceDecoder
import com.bumptech.glide.load.resource.gif.StreamGifDecoder
import http.HttpUrl
import com.bumptech.glide.gifdecoder.GifDecoder
import loaders.ContextLoader
import matchers.Matchers
import mediastore.MediaStoreUriLoader
import model.AssetUriLoader
import model.ContentUriLoader
import model.FileLoader
import model.ModelLoaderFactory
import com.bumptech.glide.load.model.GlideUrl
import parser.ParserError
import parser.UrlLoader
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import registry.ByteTranscoder
import registry.HeaderMap
import registry.ResourceLoader
import riff.ChunkReader
import stats.IntFactory
import stats.SampleStats
import streams.CountingReader
import tasks.ScrollTask
import selection.TrackSelection
import transformers.CenterCrop
import transformers.CircleCrop
import transformers.TransformConfig
import transformers.TransformState
import urls.UrlCodec
import util.lazy.UnitValue
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.net.URL
import java.nio.ByteBuffer
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TreeMap
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.Continuation
import update.UpdateManagerImpl as AppUpdateManagerImpl

/** The app's shared helpers, called as AppHelpers.x from the screens and tasks. */
object AppHelpers {

/**
 * Nullable and null until something assigns it, so any reader has to handle null.
 */
var factory: AppUpdateManagerImpl? = null

// Applies the summed elevation of all parent views when the elevation setting is on.
fun syncElevation(view: View, state: TransformState) {
    // A null settings object or a disabled setting leaves the config and state untouched.
    val settings: ElevationSettings? = state.config.elevationSettings
    if (settings != null && settings.enabled) {
        // The walk starts at the direct parent and stops at the first ancestor that is not a View,
        // usually the view root; for parents with elevations 2 and 4 the sum is 6.
        var parent = view.parent
        var elevation = 0.0f
        while (parent is View) {
            elevation += ViewCompat.getElevation(parent)
            parent = parent.parent
        }
        val config: TransformConfig = state.config
        // Writing and invalidating only when the sum changed means repeated calls on an unchanged
        // hierarchy do not invalidate the state again.
        if (config.elevation != elevation) {
            config.elevation = elevation
            state.invalidate()
        }
    }
}

/**
 * Creates a coroutine from block with the two continuations, intercepts it and hands it to a_2.d
 * together with UnitValue.INSTANCE and a null third argument.
 */
fun runCoroutine(block: ListCallback, completion: Continuation<Any?>, resultContinuation: Continuation<Any?>) {
    try {
        kotlinx.coroutines.internal.a_2.d(
            CoroutineStarter.intercepted(CoroutineStarter.createCoroutine(block, completion, resultContinuation)),
            UnitValue.INSTANCE,
            null
        )
    } catch (e: Throwable) {
        // On any failure the error is passed to resultContinuation and then rethrown, so both the
        // continuation and the direct caller see it.
        resultContinuation.resumeWith(com.bumptech.glide.e_2.n(e))
        throw e
    }
}

/**
 * Declared to return Nothing, so the catch branches of instantiateGlideModule can call it as their
 * last statement and need no value of their own; the reflective error becomes the cause.
 */
fun rethrowModuleError(moduleClass: Class<*>, e: ReflectiveOperationException): Nothing {
    throw RuntimeException("Unable to instantiate GlideModule implementation for $moduleClass", e)
}

/**
 * Red, green and blue are printed as 0 to 255 integers, alpha as a fraction with three decimals;
 * 0x80FF0000 gives alpha 128, 128/255 is 0.50196, and the result is "rgba(255,0,0,0.502)".
 * Locale.US keeps the decimal point a dot under every device locale.
 */
fun toRgbaString(color: Int): String {
    val args: Array<Any> =
        arrayOf(Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255.0)
    val version = Crc.version
    return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", *args)
}

/**
 * Visibility 0 is View.VISIBLE and 8 is View.GONE, so a hidden view also gives up its layout space
 * instead of leaving a gap.
 */
fun setVisible(view: View, visible: Boolean) {
    if (visible) {
        view.visibility = 0
    } else {
        view.visibility = 8
    }
}

fun filterAndSortAlbums(
    context: Context,
    callback: ListCallback,
    list: ArrayList<Album>,
    flag: Boolean
) {
    // A shallow copy: the caller's list is neither filtered nor reordered, though the Album
    // objects are shared.
    @Suppress("UNCHECKED_CAST")
    val albums = list.clone() as ArrayList<Album>
    // Mode 0 is a private preferences file; the default 15 has all four type bits set, so every
    // album with a type bit passes until the user stores a narrower filter.
    val filterType = context.applicationContext.getSharedPreferences(
        "Gallery_Preference",
        0
    ).getInt("Filter_Type", 15)
    val filtered = ArrayList<Album>()
    for (album in albums) {
        // An album stays when at least one bit is set in both masks: filterType 5 (bits 1 and 4)
        // keeps an album of type 4 or 5 and drops one of type 2, and an album of type 0 never
        // passes.
        if ((filterType and 1) != 0 && (album.type and 1) != 0 || (filterType and 2) != 0 && (album.type and 2) != 0 || (filterType and 4) != 0 && (album.type and 4) != 0 || (filterType and 8) != 0 && (album.type and 8) != 0) {
            filtered.add(album)
        }
    }
    val albumSortType = context.applicationContext.getSharedPreferences(
        "Gallery_Preference",
        0
    ).getInt("Album_Sort_Type", 34)
    // Sorting happens before deduplication, so which album survives for a shared path depends on
    // the stored sort type, whose default is 34.
    Collections.sort(filtered, MediaSortComparator(albumSortType, 1))
    // HashSet.add returns false for a path it already holds, so only the first album per path in
    // sorted order is kept.
    val seenPaths = HashSet<String>()
    val unique = ArrayList<Album>()
    for (album in filtered) {
        if (seenPaths.add(album.path)) {
            unique.add(album)
        }
    }
    // The flag is passed through unchanged, next to the filtered, sorted and deduplicated list.
    callback.invoke(unique, flag)
}

/**
 * Throws a ParserError carrying the message and no cause when the condition is false; otherwise
 * returns without effect.
 */
@Throws(ParserError::class)
fun checkOrThrow(message: String, condition: Boolean) {
    if (!condition) {
        throw ParserError.create(message, null)
    }
}

// Counts the index pairs up to lastIndex whose three channels all lie within 10 of each other.
fun countMatchingRgbPairs(
    list: List<RgbColor>,
    list2: List<RgbColor>,
    minMatches: Int,
    lastIndex: Int
): Boolean {
    var matches : Int
    // A negative lastIndex counts nothing, so the result is true only when minMatches is zero or
    // below; otherwise both lists need at least lastIndex + 1 entries or the indexing throws.
    if (lastIndex >= 0) {
        var index = 0
        matches = 0
        while (true) {
            val sample = list[index]
            val other = list2[index]
            var first = sample.red
            val otherFirst = other.red
            val firstClose: Boolean
            // A channel counts as close when the other value lies in (value − 10, value + 10]: for
            // red 100 an other of 110 passes (90 < 110), while 90 fails because 90 < 90 is false;
            // green and blue below use the same asymmetric window.
            if (otherFirst > first + 10) {
                firstClose = false
            } else {
                first -= 10
                firstClose = first < otherFirst
            }
            var second = sample.green
            val otherSecond = other.green
            val secondClose: Boolean
            if (otherSecond > second + 10) {
                secondClose = false
            } else {
                second -= 10
                secondClose = second < otherSecond
            }
            var third = sample.blue
            val otherThird = other.blue
            val thirdClose: Boolean
            if (otherThird > third + 10) {
                thirdClose = false
            } else {
                third -= 10
                thirdClose = third < otherThird
            }
            if (firstClose && secondClose && thirdClose) {
                matches++
            }
            // The loop includes lastIndex itself, so indices 0 through lastIndex are compared.
            if (index == lastIndex) {
                break
            }
            index++
        }
    } else {
        matches = 0
    }
    // Only the count of matching positions matters here, not which positions matched.
    return matches >= minMatches
}

/**
 * Fills a new j_2 from glide's bitmap pool, array pool, context and experiments, then lets the
 * optional app module add its own entries. Each d call gives a bucket name ("Bitmap",
 * "BitmapDrawable", "Animation" or "legacy_append"), a source class, a result class and the object
 * for that pair; the a, b, c, h and i calls are given class pairs or single objects in the same
 * way, so the order of calls here is the order in which the entries are added.
 */
fun createGlideRegistry(
    glide: com.bumptech.glide.b,
    list: List<*>,
    appModule: com.bumptech.glide.e_2?
): com.bumptech.glide.j_2 {
    val bitmapPool: BitmapPool = glide.c
    val glideContext: com.bumptech.glide.f_2 = glide.e
    val applicationContext = glideContext.applicationContext
    val experiments: ObjectWrapper2 = glideContext.h
    val registry = com.bumptech.glide.j_2()
    val headerParser = DefaultImageHeaderParser()
    val headerMap: HeaderMap = registry.g
    // The list inside the header map is changed only while holding the map's monitor, so other
    // code that synchronizes on the same map never sees it mid-change.
    synchronized(headerMap) {
        headerMap.listeners.add(headerParser)
    }
    val sdkInt = Build.VERSION.SDK_INT
    val typeParser = ExifInterfaceImageHeaderParser()
    // Both header parsers go into the same listeners list: the default parser first, the EXIF
    // parser second.
    val typeHeaderMap: HeaderMap = registry.g
    synchronized(typeHeaderMap) {
        typeHeaderMap.listeners.add(typeParser)
    }
    val resources: Resources = applicationContext.resources
    val parsers = registry.e()
    val arrayPool: ArrayPool = glide.f
    val gifDecoder = ByteBufferGifDecoder(applicationContext, parsers, bitmapPool, arrayPool)
    val parcelDecoder = BitmapDecoder(bitmapPool, IntFactory(11))
    val downsampler = Downsampler(registry.e(), resources.displayMetrics, bitmapPool, arrayPool)
    val byteBufferDecoder: ResourceDecoder<*, *>
    val streamDecoder: ResourceDecoder<*, *>
    // On API 28 and above, when the experiments map has the c_2 class as a key,
    // ByteBufferBitmapDecoder variants replace the downsampler-based decoders; the choice also
    // feeds the BitmapDrawable decoders built later from these two variables.
    if (sdkInt >= 28 && (experiments.target as Map<*, *>).containsKey(com.bumptech.glide.c_2::class.java)) {
        streamDecoder = ByteBufferBitmapDecoder(1)
        byteBufferDecoder = ByteBufferBitmapDecoder(0)
    } else {
        byteBufferDecoder = ParcelBitmapDecoder(downsampler, 0)
        streamDecoder = BitmapDrawableDecoder(2, downsampler, arrayPool)
    }
    // These Drawable animation decoders for streams and byte buffers exist only on API 28 and
    // above and are registered before the GIF decoders further down.
    if (sdkInt >= 28) {
        registry.d(
            "Animation",
            InputStream::class.java,
            Drawable::class.java,
            AnimationDecoder(x_2(1, parsers, arrayPool), 1)
        )
        registry.d(
            "Animation",
            ByteBuffer::class.java,
            Drawable::class.java,
            AnimationDecoder(x_2(1, parsers, arrayPool), 0)
        )
    }
    val uriDecoder = ResourceUriLoader(applicationContext)
    val bitmapEncoder = BitmapEncoder(arrayPool)
    val bytesTranscoder = w_2(1)
    val gifTranscoder = ByteTranscoder(1)
    val contentResolver: ContentResolver = applicationContext.contentResolver
    registry.b(ByteBuffer::class.java, ModelLoaderFactory(5))
    registry.b(InputStream::class.java, ScrollTask(arrayPool, 6))
    registry.d("Bitmap", ByteBuffer::class.java, Bitmap::class.java, byteBufferDecoder)
    registry.d("Bitmap", InputStream::class.java, Bitmap::class.java, streamDecoder)
    val fingerprint = Build.FINGERPRINT
    // Build.FINGERPRINT is "robolectric" under Robolectric tests, where this ParcelFileDescriptor
    // decoder is left out; the same check guards the h call further down.
    if (!"robolectric".equals(fingerprint)) {
        registry.d(
            "Bitmap",
            ParcelFileDescriptor::class.java,
            Bitmap::class.java,
            ParcelBitmapDecoder(downsampler, 1)
        )
    }
    // Added on every device, after the fingerprint-guarded decoder for the same pair, and reused
    // below for the ParcelFileDescriptor BitmapDrawable decoder.
    registry.d("Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, parcelDecoder)
    registry.d(
        "Bitmap",
        AssetFileDescriptor::class.java,
        Bitmap::class.java,
        BitmapDecoder(bitmapPool, IntFactory(10))
    )
    // One identity object serves each pair whose source and result are the same class: Bitmap,
    // GifDecoder, File, Uri and Drawable.
    val identity = ModelLoaderFactory.identity
    registry.a(Bitmap::class.java, Bitmap::class.java, identity)
    registry.d("Bitmap", Bitmap::class.java, Bitmap::class.java, MultiTypeDecoder(3))
    registry.c(Bitmap::class.java, bitmapEncoder)
    // Each BitmapDrawable decoder wraps the Bitmap decoder for the same source with the app
    // resources, so the API 28 choice above holds for drawables too.
    registry.d(
        "BitmapDrawable",
        ByteBuffer::class.java,
        BitmapDrawable::class.java,
        BitmapDrawableDecoder(resources, byteBufferDecoder)
    )
    registry.d(
        "BitmapDrawable",
        InputStream::class.java,
        BitmapDrawable::class.java,
        BitmapDrawableDecoder(resources, streamDecoder)
    )
    registry.d(
        "BitmapDrawable",
        ParcelFileDescriptor::class.java,
        BitmapDrawable::class.java,
        BitmapDrawableDecoder(resources, parcelDecoder)
    )
    registry.c(BitmapDrawable::class.java, DialogHolder(27, bitmapPool, bitmapEncoder))
    registry.d(
        "Animation",
        InputStream::class.java,
        GifDrawable::class.java,
        StreamGifDecoder(parsers, gifDecoder, arrayPool)
    )
    registry.d("Animation", ByteBuffer::class.java, GifDrawable::class.java, gifDecoder)
    registry.c(GifDrawable::class.java, MultiModeHelper(11))
    registry.a(GifDecoder::class.java, GifDecoder::class.java, identity)
    registry.d("Bitmap", GifDecoder::class.java, Bitmap::class.java, GifFrameResourceDecoder(bitmapPool))
    registry.d("legacy_append", Uri::class.java, Drawable::class.java, uriDecoder)
    registry.d(
        "legacy_append",
        Uri::class.java,
        Bitmap::class.java,
        BitmapDrawableDecoder(1, uriDecoder, bitmapPool)
    )
    registry.h(com.bumptech.glide.load.data.h(2))
    registry.a(File::class.java, ByteBuffer::class.java, ModelLoaderFactory(6))
    registry.a(File::class.java, InputStream::class.java, FileLoader(ModelLoaderFactory(9)))
    registry.d(
        "legacy_append",
        File::class.java,
        File::class.java,
        MultiTypeDecoder(2)
    )
    registry.a(
        File::class.java,
        ParcelFileDescriptor::class.java,
        FileLoader(ModelLoaderFactory(8))
    )
    registry.a(File::class.java, File::class.java, identity)
    registry.h(com.bumptech.glide.load.data.InputStreamRewinder.Factory(arrayPool))
    if (!"robolectric".equals(fingerprint)) {
        registry.h(com.bumptech.glide.load.data.h(1))
    }
    val context = applicationContext
    val streamLoader = ContextLoader(context, 5)
    val fdLoader = ContextLoader(context, 3)
    val drawableLoader = ContextLoader(context, 4)
    // Resource ids can arrive as a primitive int or a boxed Integer, which are different Class
    // objects, so every resource loader is added once under each.
    val intClass: Class<*> = Int::class.javaPrimitiveType!!
    registry.a(intClass, InputStream::class.java, streamLoader)
    registry.a(Int::class.javaObjectType, InputStream::class.java, streamLoader)
    registry.a(intClass, AssetFileDescriptor::class.java, fdLoader)
    registry.a(Int::class.javaObjectType, AssetFileDescriptor::class.java, fdLoader)
    registry.a(intClass, Drawable::class.java, drawableLoader)
    registry.a(Int::class.javaObjectType, Drawable::class.java, drawableLoader)
    registry.a(Uri::class.java, InputStream::class.java, ContextLoader(context, 8))
    registry.a(
        Uri::class.java,
        AssetFileDescriptor::class.java,
        ContextLoader(context, 7)
    )
    val uriLoader = ResourceLoader(resources, 4)
    val assetFdLoader = ResourceLoader(resources, 2)
    val resourceStreamLoader = ResourceLoader(resources, 3)
    registry.a(Int::class.javaObjectType, Uri::class.java, uriLoader)
    registry.a(intClass, Uri::class.java, uriLoader)
    registry.a(Int::class.javaObjectType, AssetFileDescriptor::class.java, assetFdLoader)
    registry.a(intClass, AssetFileDescriptor::class.java, assetFdLoader)
    registry.a(Int::class.javaObjectType, InputStream::class.java, resourceStreamLoader)
    registry.a(intClass, InputStream::class.java, resourceStreamLoader)
    registry.a(String::class.java, InputStream::class.java, ScrollTask(4))
    registry.a(Uri::class.java, InputStream::class.java, ScrollTask(4))
    registry.a(String::class.java, InputStream::class.java, ModelLoaderFactory(12))
    registry.a(String::class.java, ParcelFileDescriptor::class.java, ModelLoaderFactory(11))
    registry.a(String::class.java, AssetFileDescriptor::class.java, ModelLoaderFactory(10))
    registry.a(
        Uri::class.java,
        InputStream::class.java,
        AssetUriLoader(context.assets, 1)
    )
    registry.a(
        Uri::class.java,
        AssetFileDescriptor::class.java,
        AssetUriLoader(context.assets, 0)
    )
    registry.a(Uri::class.java, InputStream::class.java, ContextLoader(context, 9))
    registry.a(Uri::class.java, InputStream::class.java, ContextLoader(context, 10))
    // MediaStore loaders for Uri to stream and to file descriptor are added only on API 29 and
    // above.
    if (sdkInt >= 29) {
        registry.a(
            Uri::class.java,
            InputStream::class.java,
            MediaStoreUriLoader(context, InputStream::class.java)
        )
        registry.a(
            Uri::class.java,
            ParcelFileDescriptor::class.java,
            MediaStoreUriLoader(context, ParcelFileDescriptor::class.java)
        )
    }
    // The content resolver loaders cover all three results a Uri can open into: stream,
    // ParcelFileDescriptor and AssetFileDescriptor.
    val resolver = contentResolver
    registry.a(
        Uri::class.java,
        InputStream::class.java,
        ContentUriLoader(resolver, 2)
    )
    registry.a(
        Uri::class.java,
        ParcelFileDescriptor::class.java,
        ContentUriLoader(resolver, 1)
    )
    registry.a(
        Uri::class.java,
        AssetFileDescriptor::class.java,
        ContentUriLoader(resolver, 0)
    )
    registry.a(Uri::class.java, InputStream::class.java, ModelLoaderFactory(13))
    registry.a(URL::class.java, InputStream::class.java, UrlLoader())
    registry.a(Uri::class.java, File::class.java, ContextLoader(context, 6))
    registry.a(GlideUrl::class.java, InputStream::class.java, ScrollTask(12))
    val byteBufferLoader = ModelLoaderFactory(2)
    val byteArrayClass = ByteArray::class.java
    registry.a(byteArrayClass, ByteBuffer::class.java, byteBufferLoader)
    registry.a(byteArrayClass, InputStream::class.java, ModelLoaderFactory(4))
    registry.a(Uri::class.java, Uri::class.java, identity)
    registry.a(Drawable::class.java, Drawable::class.java, identity)
    registry.d(
        "legacy_append",
        Drawable::class.java,
        Drawable::class.java,
        MultiTypeDecoder(0)
    )
    // The i calls pair a decoded class with a class to convert it into: Bitmap to BitmapDrawable,
    // and Bitmap, Drawable and GifDrawable to byte arrays.
    registry.i(
        Bitmap::class.java,
        BitmapDrawable::class.java,
        ResourceLoader(resources, 0)
    )
    registry.i(Bitmap::class.java, byteArrayClass, bytesTranscoder)
    registry.i(
        Drawable::class.java,
        byteArrayClass,
        SlideShowBinding(bitmapPool, bytesTranscoder, gifTranscoder, 13)
    )
    registry.i(GifDrawable::class.java, byteArrayClass, gifTranscoder)
    // This decoder enters the "legacy_append" bucket after the ByteBuffer decoders added to the
    // "Bitmap" and "BitmapDrawable" buckets earlier.
    val fallbackDecoder = BitmapDecoder(bitmapPool, UrlLoader())
    registry.d("legacy_append", ByteBuffer::class.java, Bitmap::class.java, fallbackDecoder)
    registry.d(
        "legacy_append",
        ByteBuffer::class.java,
        BitmapDrawable::class.java,
        BitmapDrawableDecoder(resources, fallbackDecoder)
    )
    val iterator: Iterator<*> = list.iterator()
    if (iterator.hasNext()) {
        com.applovin.impl.sdk.c.f_2.p(iterator.next())
        throw NullPointerException()
    }
    // The app module runs last, after every default above is in place, with the application
    // context, glide and the filled registry.
    if (appModule != null) {
        appModule.L(context, glide, registry)
    }
    return registry
}

/**
 * Type 1 yields CircleCrop; 0 and every other value yield CenterCrop(0).
 */
fun createFactory(type: Int): com.bumptech.glide.e_2 {
    if (type != 0) {
        return if (type != 1) {
            CenterCrop(0)
        } else {
            CircleCrop()
        }
    }
    return CenterCrop(0)
}

fun getSampleStats(selection: TrackSelection): SampleStats {
    // One timestamp serves every index, so all blacklist checks in the loop judge the same
    // instant.
    val elapsedRealtime = SystemClock.elapsedRealtime()
    val length = selection.length()
    var blacklisted = 0
    for (index in 0 until length) {
        if (selection.isBlacklisted(index, elapsedRealtime)) {
            blacklisted++
        }
    }
    // With a length of 4 and two blacklisted indices the result is SampleStats(1, 0, 4, 2).
    return SampleStats(1, 0, length, blacklisted)
}

fun logDebug(value: Any?, tag: String, format: String) {
    // On Android 7.0 and earlier, Log.isLoggable throws IllegalArgumentException for tags longer
    // than 23 characters, so with the 9-character "TRuntime." prefix the tag may have at most 14.
    val fullTag = "TRuntime.".plus(tag)
    // Level 3 is Log.DEBUG; the message is formatted only when that level is enabled for the tag,
    // so a disabled tag costs no String.format.
    if (Log.isLoggable(fullTag, 3)) {
        Log.d(fullTag, String.format(format, value))
    }
}

fun logError(tag: String, message: String, e: Exception) {
    val fullTag = "TRuntime.".plus(tag)
    // Level 6 is Log.ERROR; the prefix and length rule are the same as in logDebug.
    if (Log.isLoggable(fullTag, 6)) {
        Log.e(fullTag, message, e)
    }
}

fun runOnBackground(mode: Int, context: Context, text: String?, callback: ListCallback) {
    // The lambda hands the loader's list and flag to callback unchanged;
    // MediaUtils.runOffMainThread receives the loader.
    MediaUtils.runOffMainThread(MediaLoader(mode, context, text) { list, fresh -> callback(list, fresh) })
}

/**
 * Returns a new list and leaves the input untouched; flags 3 keeps items of type 1 or 2, drops
 * type 4, and flags 0 keeps nothing.
 */
fun filterByFlags(arrayList: ArrayList<MediaItem>, flags: Int): ArrayList<MediaItem> {
    val list = ArrayList<MediaItem>()
    for (item in arrayList) {
        if ((flags and 1) != 0 && (item.type and 1) != 0 || (flags and 2) != 0 && (item.type and 2) != 0 || (flags and 4) != 0 && (item.type and 4) != 0 || (flags and 8) != 0 && (item.type and 8) != 0) {
            list.add(item)
        }
    }
    return list
}

fun getAlbumDao(context: Context): AlbumDao2 {
    val companion = AppDatabase.instance
    val applicationContext = context.applicationContext
    // Only the application context is passed on, never the caller's own context; c_2.m is given it
    // and its getAlbumDao() result is returned.
    return com.bumptech.glide.c_2.m(applicationContext).getAlbumDao()
}

fun queryMediaFiles(context: Context, filterType: Int, folder: String?): ArrayList<MediaItem> {
    val list = ArrayList<MediaItem>()
    // The "external" Files table holds every media type, so the selection below narrows rows to
    // media_type 1 (image) and 3 (video).
    val contentUri = MediaStore.Files.getContentUri("external")
    // The is_favorite column is requested only when d_2.m() is true; the same test guards reading
    // it further down, since reading an absent column would throw.
    val projection: Array<String> = if (com.bumptech.glide.d_2.m()) {
        arrayOf(
            "_id",
            "_data",
            "media_type",
            "date_modified",
            "_size",
            "datetaken",
            "duration",
            "height",
            "width",
            "is_favorite"
        )
    } else {
        arrayOf(
            "_id",
            "_data",
            "media_type",
            "date_modified",
            "_size",
            "datetaken",
            "duration",
            "height",
            "width"
        )
    }
    val query = StringBuilder()
    // filterType picks the selection: 0 images or videos, 1 images, 2 videos, 4 files directly in
    // folder, 8 favorites, 16 paths containing folder, and any other value falls back to images or
    // videos.
    if (filterType != 0) {
        if (filterType != 1 && filterType != 2) {
            if (filterType != 4) {
                if (filterType != 8) {
                    if (filterType != 16) {
                        query.append("media_type = ? OR media_type = ? ")
                    } else {
                        // The folder is wrapped in % on both sides, so it may sit anywhere in the
                        // path; a null folder is written as the text "null", and % or _ inside the
                        // folder name act as LIKE wildcards.
                        query.append("(_data LIKE ? ) AND (media_type= ? OR media_type= ? )")
                    }
                } else {
                    query.append("(is_favorite = ? ) AND (media_type= ? OR media_type= ? )")
                }
            } else {
                // Type 4 keeps files directly inside folder and drops deeper ones. For folder
                // "/sdcard/DCIM", "/sdcard/DCIM/a.jpg" matches "$folder/%" but not "$folder/%/%",
                // while "/sdcard/DCIM/x/a.jpg" matches both and is excluded.
                query.append("(_data LIKE ?  AND _data NOT LIKE ? ) AND (media_type= ? OR media_type= ? )")
            }
        } else {
            query.append("media_type = ? ")
        }
    } else {
        query.append("media_type = ? OR media_type = ? ")
    }
    val queryText = query.toString()
    val selection = PathUtils.trimText(queryText).toString()
    val selectionArgs = ArrayList<String>()
    // The arguments must match the placeholders in count and order; type 8 gives "1" for
    // is_favorite and then "1" and "3" for the two media types.
    if (filterType != 0) {
        if (filterType != 1) {
            if (filterType != 2) {
                if (filterType != 4) {
                    if (filterType != 8) {
                        if (filterType != 16) {
                            selectionArgs.add("1")
                            selectionArgs.add("3")
                        } else {
                            selectionArgs.add("%$folder%")
                            selectionArgs.add("1")
                            selectionArgs.add("3")
                        }
                    } else {
                        selectionArgs.add("1")
                        selectionArgs.add("1")
                        selectionArgs.add("3")
                    }
                } else {
                    selectionArgs.add("$folder/%")
                    selectionArgs.add("$folder/%/%")
                    selectionArgs.add("1")
                    selectionArgs.add("3")
                }
            } else {
                selectionArgs.add("3")
            }
        } else {
            selectionArgs.add("1")
        }
    } else {
        selectionArgs.add("1")
        selectionArgs.add("3")
    }
    val args = selectionArgs.toTypedArray()
    val cursor: Cursor? =
        context.applicationContext.contentResolver.query(contentUri, projection, selection, args, "_id DESC")
    // A null cursor yields an empty list instead of an error.
    if (cursor != null) {
        try {
            val columnIndexOrThrow = cursor.getColumnIndexOrThrow("_id")
            val columnIndexOrThrow1 = cursor.getColumnIndexOrThrow("_data")
            val columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("media_type")
            val columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("date_modified")
            val columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("_size")
            val columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("datetaken")
            val columnIndexOrThrow6 = cursor.getColumnIndexOrThrow("duration")
            val columnIndexOrThrow7 = cursor.getColumnIndexOrThrow("height")
            val columnIndexOrThrow8 = cursor.getColumnIndexOrThrow("width")
            // Index 0 is a placeholder only; it is never read, because the favorite read checks
            // d_2.m() again.
            val columnIndexOrThrow9 = if (com.bumptech.glide.d_2.m()) {
                cursor.getColumnIndexOrThrow("is_favorite")
            } else {
                0
            }
            while (cursor.moveToNext()) {
                val id = cursor.getLong(columnIndexOrThrow)
                // A row whose _data is null fails this cast; the exception closes the cursor in
                // the catch block and reaches the caller.
                val path = cursor.getString(columnIndexOrThrow1) as String
                val name = MediaUtils.getFileName(path)
                // Cuts the file name and one separator from the end: if getFileName returns
                // "a.jpg" for "/sdcard/DCIM/a.jpg", the parent is "/sdcard/DCIM".
                val parent =
                    path.substring(0, path.length - (MediaUtils.getFileName(path).length + 1))
                val mediaType = cursor.getInt(columnIndexOrThrow2)
                // MediaStore keeps date_modified in seconds and datetaken in milliseconds, so
                // seconds are scaled to match: 1000 becomes 1000000.
                val dateModified = cursor.getLong(columnIndexOrThrow3) * 1000
                val storedDateTaken = cursor.getLong(columnIndexOrThrow5)
                // A datetaken of 0 counts as missing and falls back to the modification time.
                val dateTaken = if (storedDateTaken == 0L) dateModified else storedDateTaken
                val storedWidth = cursor.getInt(columnIndexOrThrow8)
                val storedHeight = cursor.getInt(columnIndexOrThrow7)
                // Zero sizes from the store become 1, so both dimensions stay at least 1.
                val width = if (storedWidth == 0) 1 else storedWidth
                val height = if (storedHeight == 0) 1 else storedHeight
                // Video rows (media_type 3) get type 2; every other row is classified from its
                // path.
                val type = if (mediaType == 3) 2 else MediaUtils.getImageTypeCode(path)
                var size: Long = 0
                // A failed size read leaves size at 0 instead of dropping the row.
                try {
                    size = cursor.getLong(columnIndexOrThrow4)
                } catch (e: Exception) {
                }
                // Duration is stored in milliseconds; integer division gives whole seconds, so
                // 90500 becomes 90.
                val duration = cursor.getLong(columnIndexOrThrow6) / 1000
                // Only the string "1" counts as favorite; null, "0" or a missing column all give
                // false.
                val favorite =
                    if (com.bumptech.glide.d_2.m() && cursor.getString(columnIndexOrThrow9) != null) cursor.getString(
                        columnIndexOrThrow9
                    ) == "1" else false
                val children = ArrayList<RgbColor>()
                list.add(
                    MediaItem(
                        id,
                        name,
                        path,
                        parent,
                        size,
                        dateModified,
                        dateTaken,
                        type,
                        duration,
                        favorite,
                        false,
                        width,
                        height,
                        children,
                        "",
                        0
                    )
                )
            }
        } catch (e: Throwable) {
            // On failure the cursor is closed with the error attached and the error rethrown, so
            // the close below is not reached; on success only that close runs, so the cursor is
            // closed once on every path.
            try {
                throw e
            } finally {
                MediaUtils.closeWithException(cursor, e)
            }
        }
        MediaUtils.closeWithException(cursor, null)
    }
    return list
}

fun getMediaDao(context: Context): GroupBinding {
    val companion = AppDatabase.instance
    val applicationContext = context.applicationContext
    return com.bumptech.glide.c_2.m(applicationContext).getTagDao()
}

fun getFileDao(context: Context): GroupHolder {
    val companion = AppDatabase.instance
    val applicationContext = context.applicationContext
    return com.bumptech.glide.c_2.m(applicationContext).getGroupDao()
}

fun getFolderDao(context: Context): MediaDao {
    val companion = AppDatabase.instance
    val applicationContext = context.applicationContext
    return com.bumptech.glide.c_2.m(applicationContext).getMediaDao()
}

fun getThumbnailDao(context: Context): SlideShowBinding {
    val companion = AppDatabase.instance
    val applicationContext = context.applicationContext
    return com.bumptech.glide.c_2.m(applicationContext).getTagMediaDao()
}

fun getLabelDao(context: Context): DataHolder {
    val companion = AppDatabase.instance
    val applicationContext = context.applicationContext
    return com.bumptech.glide.c_2.m(applicationContext).getExactGroupDao()
}

// Groups the items by the key selected in flags and inserts a header item before each group.
fun groupAndSortItems(
    list: ArrayList<MediaItem>,
    flags: Int,
    sortType: Int,
    dateFormat: String,
    flat: Boolean
): ArrayList<MediaItem> {
    // Bit 1 sorts the list in place and returns the same object, with no grouping and no headers.
    if ((flags and 1) != 0) {
        Collections.sort(list, MediaSortComparator(sortType, 0))
        return list
    }
    // A LinkedHashMap keeps groups in first-seen order until the TreeMap below reorders them.
    val map = LinkedHashMap<String, ArrayList<MediaItem>>()
    for (item in list) {
        val dateTaken = item.dateTaken
        val groupKey: String
        // Key priority: bit 2 day and 4 month of date taken, 8 day and 16 month of last modified,
        // then 128 type, 64 extension, 32 parent folder; with none of these every item lands in
        // the single "" group.
        if ((flags and 2) != 0) {
            groupKey = MediaItem.formatDate(dateTaken, false)
        } else if ((flags and 4) != 0) {
            groupKey = MediaItem.formatDate(dateTaken, true)
        } else {
            val dateModified = item.lastModified
            if ((flags and 8) != 0) {
                groupKey = MediaItem.formatDate(dateModified, false)
            } else if ((flags and 16) != 0) {
                groupKey = MediaItem.formatDate(dateModified, true)
            } else if ((flags and 128) != 0) {
                groupKey = item.type.toString()
            } else if ((flags and 64) != 0) {
                val name = item.name as String
                // Takes the text after the dot that PathUtils.lastIndexOf finds, lowercased, so
                // "A.JPG" and "b.jpg" share the group "jpg".
                val extension = name.substring(PathUtils.lastIndexOf(name, 6, ".") + 1).toString()
                groupKey = extension.lowercase(Locale.ROOT)
            } else {
                groupKey =
                    if ((flags and 32) != 0) item.parent else ""
            }
        }
        if (!map.containsKey(groupKey)) {
            map.put(groupKey, ArrayList())
        }
        val group = map.get(groupKey)
        group!!.add(item)
    }
    // Date-keyed groups use GroupKeyComparator 1 or 3 and all other keys 2 or 4, the second of
    // each pair when bit 256 is set.
    val reverse = if ((flags and 256) != 0) 1 else 0
    val dayFlag = flags and 2
    val sorted: TreeMap<String, ArrayList<MediaItem>>
    if (dayFlag == 0 && (flags and 4) == 0 && (flags and 8) == 0 && (flags and 16) == 0) {
        val comparator = if (reverse != 0) GroupKeyComparator(4) else GroupKeyComparator(
            2
        )
        sorted = TreeMap(comparator as Comparator<in String>)
        sorted.putAll(map)
    } else {
        val comparator = if (reverse != 0) GroupKeyComparator(3) else GroupKeyComparator(
            1
        )
        sorted = TreeMap(comparator as Comparator<in String>)
        sorted.putAll(map)
    }
    // The map is refilled in TreeMap order, and each group is sorted by sortType in place as it
    // goes back in.
    map.clear()
    for (entry in sorted.entries) {
        val key = entry.key
        val value = entry.value
        Collections.sort(value, MediaSortComparator(sortType, 0))
        map.put(key, value)
    }
    val result = ArrayList<MediaItem>()
    // Flat mode joins the sorted groups with no header rows.
    if (flat) {
        for (entry in map.entries) {
            result.addAll(entry.value)
        }
        return result
    }
    // "Yesterday" is the current time minus 86,400,000 ms (24 hours), formatted the same way, so
    // matching is by formatted text.
    val today = MediaUtils.formatTimestamp(System.currentTimeMillis().toString(), dateFormat) as String
    val yesterday = MediaUtils.formatTimestamp(
        (System.currentTimeMillis() - 86400000).toString(),
        dateFormat
    ) as String
    for (entry in map.entries) {
        var key: String = entry.key as String
        val value = entry.value
        // Bits 2 and 8 give day headings that may become "Today" or "Yesterday"; bits 4 and 16
        // give "MMMM yyyy" month headings; type keys 1, 2, 4 and 8 become Images, Videos, GIFs and
        // SVGs and all others Others; extension keys are uppercased.
        if (dayFlag == 0 && (flags and 8) == 0) {
            if ((flags and 4) == 0 && (flags and 16) == 0) {
                if ((flags and 128) != 0) {
                    val parseInt = Integer.parseInt(key as String)
                    if (parseInt != 1) {
                        if (parseInt != 2) {
                            if (parseInt != 4) {
                                if (parseInt != 8) {
                                    key = "Others"
                                } else {
                                    key = "SVGs"
                                }
                            } else {
                                key = "GIFs"
                            }
                        } else {
                            key = "Videos"
                        }
                    } else {
                        key = "Images"
                    }
                } else if ((flags and 64) != 0) {
                    key = key.uppercase(Locale.ROOT) as String
                }
            } else {
                key = MediaUtils.formatTimestamp(key, "MMMM yyyy") as String
            }
        } else {
            val formatted = MediaUtils.formatTimestamp(key, dateFormat) as String
            key = if (formatted == today) {
                "Today"
            } else if (formatted == yesterday) {
                "Yesterday"
            } else {
                MediaUtils.formatTimestamp(key, dateFormat) as String
            }
        }
        // An empty key, such as the "" group, is shown as "Unknown".
        if (key.length == 0) {
            key = "Unknown"
        }
        // The header has a null id, the heading as its name, 1×1 size and no path, and is added
        // right before its group's items.
        val header = MediaItem(null, key, "", "", 0, 0, 0, 0, 0, false, false, 1, 1, ArrayList(), "", 0)
        header.isHeader = true
        result.add(header)
        result.addAll(value)
    }
    return result
}

fun isRgbFetchServiceRunning(context: Context): Boolean {
    // "activity" is Context.ACTIVITY_SERVICE; on newer Android, getRunningServices lists only the
    // caller's own services, which covers this check.
    val activityManager = context.getSystemService("activity") as ActivityManager
    for (info in activityManager.getRunningServices(Int.MAX_VALUE)) {
        // Compares fully qualified class names, so any running service of that exact class counts.
        if (RgbFetchService::class.java.name == info.service.className) {
            return true
        }
    }
    return false
}

/**
 * Replaces each %s in the template with the next argument; arguments left over are
 * appended in square brackets. An argument whose toString() throws is described instead.
 */
fun lenientFormat(template: String, vararg args: Any?): String {
    // The arguments are replaced in place in the passed array.
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>
    // A null argument becomes the text "null" before formatting.
    for (index in values.indices) {
        val value = values[index]
        values[index] = if (value == null) {
            "null"
        } else {
            try {
                value.toString()
            } catch (e: Exception) {
                // The fallback text is className@hexIdentityHash; the + 1 below reserves the '@'.
                val name = value.javaClass.name
                val hash = Integer.toHexString(System.identityHashCode(value))
                val nameLength = name.length + 1
                val descriptionLength = hash.length + nameLength
                val description =
                    StringBuilder(descriptionLength).append(name).append('@').append(hash).toString()
                // The failure is logged as a warning with the exception, and formatting goes on
                // with a placeholder instead of failing.
                val logger = Logger.getLogger("com.google.common.base.Strings")
                val level = Level.WARNING
                val logged = description
                logger.log(
                    level,
                    if (logged.length != 0) "Exception during lenientFormat for ".plus(logged) else "Exception during lenientFormat for ",
                    e
                )
                val errorName = e.javaClass.name
                // The 9 extra characters are "<" (1), " threw " (7) and ">" (1).
                val prefixLength = description.length + 9
                val resultLength = errorName.length + prefixLength
                StringBuilder(resultLength).append("<").append(description).append(" threw ").append(errorName)
                    .append(">")
                    .toString()
            }
        }
    }
    val length = template.length
    // Reserves about 16 characters per argument beyond the template length.
    val capacity = values.size * 16 + length
    val builder = StringBuilder(capacity)
    var argIndex = 0
    var start = 0
    while (argIndex < values.size) {
        // Each %s takes the next argument in order: "a %s b" with 1 and 2 gives "a 1 b [2]", while
        // "%s %s" with only 1 gives "1 %s".
        val indexOf = template.indexOf("%s", start)
        if (indexOf == -1) {
            break
        }
        builder.append(template, start, indexOf)
        builder.append(values[argIndex])
        start = indexOf + 2
        argIndex++
    }
    builder.append(template, start, template.length)
    if (argIndex < values.size) {
        builder.append(" [")
        builder.append(values[argIndex])
        for (rest in argIndex + 1 until values.size) {
            builder.append(", ")
            builder.append(values[rest])
        }
        builder.append(']')
    }
    return builder.toString()
}

fun toUnsigned16(value: Int): Int {
    // Kotlin % keeps the dividend's sign, so negatives are shifted up: −1 gives 65535 and 70000
    // gives 4464.
    val remainder = value % 65536
    return if (remainder < 0) remainder + 65536 else remainder
}

// Reads one chunk and skips to its end, which is padded to an even length.
@Throws(IOException::class)
fun readChunk(reader: ChunkReader): Chunk {
    // A flag byte comes before the id and size, and is stored on the chunk together with the size.
    val flags = (reader.input as CountingReader).readByte()
    val id = reader.readId()
    val size = reader.readSize()
    val chunk: Chunk = if (FormatChunk.ID == id) {
        FormatChunk()
    } else if (SampleChunk.ID == id) {
        SampleChunk()
    } else if (ListChunk.ID == id) {
        ListChunk()
    } else if (CueChunk.ID == id) {
        CueChunk()
    } else if (BextChunk.ID == id) {
        BextChunk()
    } else if (SmplChunk.ID == id) {
        SmplChunk()
    } else if (InstChunk.ID == id) {
        InstChunk()
    } else if (NoteChunk.ID == id) {
        NoteChunk()
    } else if (DataChunk.ID == id) {
        DataChunk()
    } else {
        // An unknown id still yields a base Chunk, so reading goes on past chunks it cannot
        // interpret.
        Chunk()
    }
    chunk.size = size
    chunk.flags = flags
    // The drop in available() across chunk.read measures how many bytes the chunk consumed.
    val available = (reader.input as CountingReader).available()
    chunk.read(reader)
    val consumed = available - (reader.input as CountingReader).available()
    val chunkSize = chunk.size
    // Size is read again after read(), which may change it; odd sizes gain one pad byte, so size 5
    // pads to 6, 5 consumed skips 1, and 7 consumed throws.
    val padded = chunkSize + (chunkSize and 1)
    if (consumed > padded) {
        throw IOException("Out of chunk area")
    }
    if (consumed < padded) {
        reader.skip(padded - consumed)
    }
    return chunk
}

fun instantiateGlideModule(className: String): GlideModule {
    var obj: Any?
    val moduleClass: Class<*>
    try {
        // A class that cannot be found becomes IllegalArgumentException with the original as
        // cause.
        moduleClass = Class.forName(className)
        obj = moduleClass
    } catch (e: ClassNotFoundException) {
        throw IllegalArgumentException("Unable to find GlideModule implementation", e)
    }
    try {
        // Needs a public no-argument constructor; every reflective failure goes through
        // rethrowModuleError and never returns.
        obj = moduleClass.getDeclaredConstructor().newInstance()
    } catch (e: InstantiationException) {
        rethrowModuleError(moduleClass, e)
    } catch (e: IllegalAccessException) {
        rethrowModuleError(moduleClass, e)
    } catch (e: NoSuchMethodException) {
        rethrowModuleError(moduleClass, e)
    } catch (e: InvocationTargetException) {
        rethrowModuleError(moduleClass, e)
    }
    // A loaded class that is not a GlideModule raises RuntimeException naming the created
    // instance.
    if (obj is GlideModule) return obj
    throw RuntimeException("Expected instanceof GlideModule, but found: $obj")
}

fun getRequestPath(httpUrl: HttpUrl): String {
    val start = httpUrl.scheme.length + 3
    val fullUrl = httpUrl.url as String
    val indexOf = fullUrl.indexOf('/', start)
    val path =
        fullUrl.substring(indexOf, UrlCodec.delimiterOffset(fullUrl, indexOf, fullUrl.length, "?#") as Int)
    val query = httpUrl.encodedQuery()
    return if (query != null) "$path?$query" else path
}

/**
 * With a null base: null keys give null, one key gives the map value itself, and several keys give
 * a new Matchers with each looked-up value added; an empty keys array falls through and returns
 * null. With a base, looked-up values are added to that same object, which is returned; a key
 * missing from the map adds null.
 */
fun mergeMatchers(base: Matchers?, keys: Array<String>?, map: Map<String, Matchers>): Matchers? {
    var index = 0
    if (base == null) {
        if (keys == null) {
            return null
        }
        if (keys.size == 1) {
            return map[keys[0]]
        }
        if (keys.size > 1) {
            val merged = Matchers()
            val length = keys.size
            while (index < length) {
                merged.add(map[keys[index]])
                index++
            }
            return merged
        }
    } else {
        if (keys != null && keys.size == 1) {
            base.add(map[keys[0]])
            return base
        }
        if (keys != null && keys.size > 1) {
            val length = keys.size
            while (index < length) {
                base.add(map[keys[index]])
                index++
            }
        }
    }
    return base
}
}
