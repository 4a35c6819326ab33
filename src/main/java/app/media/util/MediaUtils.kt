/*
 * Collects static helpers for a media app: directory creation and output streams that try
 * document-tree URIs before plain files, share and edit intents built on MediaStore URIs, and
 * formatting of durations, sizes, megapixels and timestamps. It also probes image type and
 * orientation with Glide header parsers, walks WAV chunks, validates audio frame headers with a
 * CRC-8 check, and checks component dependency graphs for duplicate providers and cycles. Several
 * helpers route work through runOffMainThread. removeSizeSpans writes the -Float.MAX_VALUE
 * sentinel that scaleValue later treats as "no size".
 */
package app.media.util

import com.BelmeNex.R
import app.listener.MediaActionLambda
import android.app.Activity
import android.content.Intent
import android.content.Context
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.format.DateFormat
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.gallery.action.BaseFileActivity
import app.dialog.CallbackRunnable
import app.dialog.ResultHandler
import com.bumptech.glide.c_2
import com.bumptech.glide.e_2
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.bumptech.glide.util.ByteBufferUtil
import com.google.android.gms.internal.ads.f1_2
import util.Assertions
import util.Crc
import common.ParsableByteArray
import components.Component
import components.CycleException
import components.KeyWithScope
import components.Node
import core.CompletedExceptionally
import core.CoroutineLauncher
import imaging.ImageUtils
import decoder.DecodedBitmap
import decoder.ImageSource
import app.tags.SlideShowBinding
import extractor.ExtractorInput
import extractor.WavFormat
import flac.TrackOutputHolder
import kotlinx.coroutines.internal.r_2
import listener.ActionCallback
import listutil.ArrayConverter
import app.util.CollectionUtils
import app.album.MediaItem
import parsing.ParserException
import storage.DocumentFileHelper
import app.storage.FileActions
import subtitle.TextCue
import upstream.DataSpec
import app.util.AppUtils
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.text.CharacterIterator
import java.text.StringCharacterIterator
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Subclasses supply the five abstract hooks. loadBitmap is the only concrete instance method, and
 * it delegates the actual decode to decodeWithBuffer.
 */
abstract class MediaUtils {
    abstract fun isSupportedClass(cls: Class<*>): Boolean

    abstract fun decodeWithBuffer(imageSource: ImageSource, byteBuffer: ByteBuffer): DecodedBitmap

    abstract fun findAccessorMethod(cls: Class<*>, field: Field): Method

    abstract fun findConstructor(cls: Class<*>): Constructor<*>

    abstract fun getFieldNames(cls: Class<*>): Array<String>

    fun loadBitmap(imageSource: ImageSource): DecodedBitmap? {
        val buffer = imageSource.buffer
        // Precondition: the buffer must be at position 0, backed by an accessible array, and have
        // an array offset of 0; anything else fails checkArgument before any decoding.
        Assertions.checkArgument(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0)
        // If shouldSkip answers true for Int.MIN_VALUE, the result is null and decodeWithBuffer is
        // never called.
        return if (imageSource.shouldSkip(Int.MIN_VALUE)) null else decodeWithBuffer(imageSource, buffer)
    }

    companion object {
        /**
         * JvmField makes this a plain mutable static that every caller of the companion shares;
         * nothing in these helpers reads or writes it.
         */
        @JvmField
        var cachedPath: String? = null

        @JvmField
        var cachedIndex: Int = 0

        /**
         * Returns true at once when FileActions.isAccessible accepts the path. Otherwise it tries
         * document-URI creation, then the DocumentFileHelper route, and last a plain File.mkdirs.
         * mkdirs returns false when it creates nothing, including when the directory already
         * exists.
         */
        fun createDirectory(context: BaseFileActivity, directory: String): Boolean {
            if (FileActions.isAccessible(context, directory)) {
                return true
            }
            return if (FileActions.isDocumentUri(context, directory)) {
                FileActions.createDocumentDir(context, directory)
            } else if (DocumentFileHelper.isDocumentPath(context, directory)) {
                DocumentFileHelper.createDirectory(context, directory)
            } else {
                File(directory).mkdirs()
            }
        }

        /**
         * Reads chunk headers with f1_2.c until one has an a value equal to chunkId, skipping each
         * other chunk's body. It returns the matching header, leaving the input just after it.
         */
        fun findWavChunk(chunkId: Int, extractorInput: ExtractorInput, parsableByteArray: ParsableByteArray): f1_2 {
            var read = f1_2.c(extractorInput, parsableByteArray)
            while (read.a != chunkId) {
                ImageUtils.logIgnoredChunk(read.a, "Ignoring unknown WAV chunk: ", "WavHeaderReader")
                // The skip length is read.b plus 8. It is computed as a Long so the check below
                // can catch values that would not fit the Int that skipFully takes.
                val j = read.b + 8
                if (j > 2147483647L) {
                    throw ParserException.create("Chunk is too large (~2GB+) to skip; id: " + read.a)
                }
                extractorInput.skipFully(j.toInt())
                read = f1_2.c(extractorInput, parsableByteArray)
            }
            return read
        }

        /**
         * An empty element leaves coroutineContext untouched. Otherwise each element of element is
         * folded into coroutineContext with lc.b.e.
         */
        fun foldContext(coroutineContext: CoroutineContext, element: CoroutineContext): CoroutineContext {
            return if (element === EmptyCoroutineContext) coroutineContext else element.fold(coroutineContext, lc.b.e)
        }

        // Runs the block directly and returns its result, or COROUTINE_SUSPENDED while it is still running
        fun startUndispatchedOrReturn(coroutine: r_2<*>, receiver: r_2<*>, block: Function2<Any?, Any?, Any?>): Any? {
            // Any throwable from the block is captured as a CompletedExceptionally instead of
            // escaping, so it goes down the same completion path as a normal result.
            val result: Any? = try {
                block.invoke(receiver, coroutine)
            } catch (e: Throwable) {
                CompletedExceptionally(false, e)
            }
            var state: Any? = COROUTINE_SUSPENDED
            if (result !== state) {
                // A non-suspended result is handed to coroutine.D. If the return is
                // completingWaitingChildren, COROUTINE_SUSPENDED is returned. An exceptional
                // completion rethrows its cause; anything else is unboxed and returned.
                val completion = coroutine.D(result)
                if (completion !== CoroutineLauncher.completingWaitingChildren) {
                    if (completion is CompletedExceptionally) {
                        throw completion.cause
                    }
                    state = CoroutineLauncher.unboxState(completion)
                }
            }
            return state
        }

        /**
         * Hours appear only from 3600 seconds upward. For example, 3725 gives 1 h, 2 min, 5 s,
         * which is "01:02:05", and 125 gives "02:05". Each part is zero-padded to two digits using
         * the default locale.
         */
        fun formatDuration(totalSeconds: Int): String {
            val builder = StringBuilder(8)
            val hours = totalSeconds / 3600
            val minutes = (totalSeconds % 3600) / 60
            val seconds = totalSeconds % 60
            if (totalSeconds >= 3600) {
                builder.append(String.format(Locale.getDefault(), "%02d", hours))
                builder.append(":")
            }
            builder.append(String.format(Locale.getDefault(), "%02d", minutes))
                    .append(":")
                    .append(String.format(Locale.getDefault(), "%02d", seconds))
            return builder.toString()
        }

        fun formatFileSize(size: Long): String {
            // Math.abs(Long.MIN_VALUE) would stay negative, so that one value is mapped to
            // Long.MAX_VALUE before the threshold checks.
            val totalByteLength = if (size == Long.MIN_VALUE) Long.MAX_VALUE else Math.abs(size)
            // Values under 1024 in magnitude print raw with their sign, for example -512 becomes
            // "-512 B".
            if (totalByteLength < 1024) return "$size B"

            var currentSize = totalByteLength
            
            val ci: CharacterIterator = StringCharacterIterator("KMGTPE")
            var i = 40
            // Each pass shifts currentSize right by 10 and advances the unit letter. For example,
            // 1536 stays under the first threshold, so it is not shifted; 1536/1024 gives "1.5
            // KB".
            while (i >= 0 && totalByteLength > (0xfffccccccccccccL shr i)) {
                currentSize = currentSize shr 10
                ci.next()
                i -= 10
            }
            // The sign comes back through signum, so a negative size prints as a negative value
            // with the same unit. The format uses the default locale for the decimal separator.
            return String.format("%.1f %cB", currentSize * java.lang.Long.signum(size) / 1024.0, ci.current())
        }

        fun formatMegapixels(point: Point): String {
            // The result is rounded to one decimal place. For example, 1920×1080 = 2,073,600
            // pixels gives 2.0736; times 10 that rounds to 21, so the output is "(2.1MP)".
            return "(" + Math.round(point.x * point.y / 1E06f * 10) / 10.0f + "MP)"
        }

        fun formatTimestamp(timestamp: String, format: String): String {
            val sb = StringBuilder()
            val p = Pattern.compile("[0-9]+")
            // Only strings made entirely of digits are treated as epoch milliseconds. Any other
            // input, including an empty one, yields an empty result.
            if (p.matcher(timestamp).matches()) {
                val instance = Calendar.getInstance(Locale.ENGLISH)
                instance.timeInMillis = java.lang.Long.parseLong(timestamp)
                sb.append(DateFormat.format(format, instance).toString())
            }
            return sb.toString()
        }

        fun getFileName(path: String): String {
            return path.substring(path.lastIndexOf("/") + 1)
        }

        fun getImageTypeCode(path: String): Int {
            // endsWith is called with ignoreCase false, so only all-lower or all-upper extensions
            // match. A name like ".Gif" falls through to 1.
            return if (path.endsWith(".gif", false) || path.endsWith(".GIF", false)) {
                4
            } else if (path.endsWith(".svg", false) || path.endsWith(".SVG", false)) {
                8
            } else {
                1
            }
        }

        fun getImageType(list: List<ImageHeaderParser>, inputStream: InputStream?, arrayPool: ArrayPool): ImageType {
            if (inputStream == null) return ImageType.UNKNOWN

            // A stream without mark support is wrapped in a RecyclableBufferedInputStream so that
            // every parser can be rewound to the same start.
            var stream: InputStream = inputStream
            if (!stream.markSupported()) {
                stream = RecyclableBufferedInputStream(stream, arrayPool)
            }
            // The read limit is 5242880 bytes. A parser that reads past it can make the later
            // reset fail.
            stream.mark(5242880)

            for (parser in list) {
                val type = try {
                    // The reset in finally runs even when a parser throws, so the exception still
                    // propagates with the stream rewound. The first parser in list order to return
                    // a known type wins.
                    parser.getType(stream)
                } finally {
                    stream.reset()
                }
                if (type != ImageType.UNKNOWN) return type
            }
            return ImageType.UNKNOWN
        }

        fun getImageType(list: List<ImageHeaderParser>, byteBuffer: ByteBuffer?): ImageType {
            if (byteBuffer == null) return ImageType.UNKNOWN

            for (parser in list) {
                val type = try {
                    // Each parser gets the buffer rewound afterwards so the next one starts from
                    // the beginning. A null buffer or an empty list gives UNKNOWN.
                    parser.getType(byteBuffer)
                } finally {
                    ByteBufferUtil.rewind(byteBuffer)
                }
                if (type != ImageType.UNKNOWN) return type
            }
            return ImageType.UNKNOWN
        }

        fun openFileOutputStream(context: BaseFileActivity, file: File): FileOutputStream? {
            val parentFile = file.parentFile
            // Missing parent directories are created first; the result of mkdirs is not checked,
            // so a failure shows up as the FileOutputStream exception below.
            if (parentFile != null && !parentFile.exists()) {
                file.parentFile?.mkdirs()
            }
            return try {
                FileOutputStream(file)
            } catch (e: Exception) {
                // The failure is shown to the user and null is returned, so callers must handle a
                // null stream.
                AppUtils.showException(context, e)
                null
            }
        }

        fun openOutputStream(context: BaseFileActivity, path: String, tag: String?): OutputStream? {
            val file = File(path)
            // Document-URI paths take precedence over DocumentFileHelper paths, and plain files
            // are the last resort.
            return if (FileActions.isDocumentUri(context, path)) {
                // The tree URI is taken before the document is created, and it is the URI that is
                // opened at the end of this branch.
                val treeUri = FileActions.getTreeUri(context, path)
                if (!FileActions.isAccessible(context, path)) {
                    try {
                        val parse = Uri.parse(FileActions.getTreeUriString(context, path))
                        val parent = e_2.A(path)
                        val contentResolver = context.contentResolver
                        // The parent directory is created when missing so that createDocument has
                        // a parent document to resolve against.
                        if (!FileActions.isAccessible(context, parent)) {
                            FileActions.createDocumentDir(context, parent)
                        }
                        val buildDocumentUriUsingTree = DocumentsContract.buildDocumentUriUsingTree(
                                parse,
                                FileActions.getDocumentId(context, e_2.A(path))
                        )
                        DocumentsContract.createDocument(
                                contentResolver,
                                buildDocumentUriUsingTree,
                                e_2.z(path),
                                e_2.w(path)
                        )
                    } catch (e: IllegalStateException) {
                        // Only IllegalStateException is caught here; other exceptions from
                        // createDocument leave this method.
                        AppUtils.showException(context, e)
                    }
                }
                return context.applicationContext.contentResolver.openOutputStream(treeUri)
            } else if (DocumentFileHelper.isDocumentPath(context, path)) {
                var fileOutputStream: OutputStream? = null
                try {
                    val docUri = DocumentFileHelper.getDocumentUri(context, path)
                    if (!FileActions.isAccessible(context, path)) {
                        DocumentFileHelper.createDirectoryForPath(context, path)
                    }
                    // Any exception in this branch is silently dropped, leaving the stream null so
                    // the fallback below opens a plain file instead.
                    fileOutputStream = context.applicationContext.contentResolver.openOutputStream(docUri)
                } catch (e: Exception) {
                }
                fileOutputStream ?: openFileOutputStream(context, file)
            } else {
                openFileOutputStream(context, file)
            }
        }

        fun postMediaAction(activity: Activity, mediaItem: MediaItem) {
            // The work runs on a background thread whenever this is called from the main thread.
            runOffMainThread(MediaActionLambda(5, mediaItem, activity))
        }

        fun postMediaListAction(activity: Activity, arrayList: ArrayList<MediaItem>) {
            runOffMainThread(MediaActionLambda(6, arrayList, activity))
        }
        
        fun scanMediaFile(context: Activity, path: String, callback: (() -> Any?)?) {
            // The single path is wrapped in a list so the batch scanning API can be reused; the
            // callback is passed through unchanged.
            FileActions.scanPaths(context.applicationContext, ArrayConverter.toList(arrayOf(path)), callback)
        }

        fun requestMediaAccess(activity: Activity, dialogFlag: Boolean, callback: () -> Any?) {
            // With storage access already granted, the callback runs synchronously and no dialog
            // is shown.
            if (DocumentFileHelper.hasStorageAccess(activity)) {
                callback()
                return
            }
            if (Build.VERSION.SDK_INT >= 31) {
                // R.string.access_media_permission_title
                val string = activity.getString(R.string.access_media_permission_title)
                // R.string.access_media_permission_desc
                val string2 = activity.getString(R.string.access_media_permission_desc)
                // On API 31 and above, a SlideShowBinding is built from the permission title, the
                // description, dialogFlag and two handlers that wrap callback. On this path
                // callback is not invoked directly here.
                SlideShowBinding(activity, string2, string, dialogFlag,
                    ResultHandler(6, activity, callback), 
                    ActionCallback(callback, 4)
                )
                return
            }
            callback()
        }

        /**
         * Builds the dependency graph and empties it in topological order. The list itself is
         * never reordered; the method only throws when it finds a duplicate unscoped provider or a
         * cycle.
         */
        fun sortByDependency(list: ArrayList<Component>) {
            val size = list.size
            // Buckets are keyed by key and scope flag. Scoped and unscoped providers of the same
            // key land in separate buckets, and one Node per component is shared across all the
            // keys it provides.
            val nodesByPort = HashMap<KeyWithScope, HashSet<Node>>(size)
            for (component in list) {
                val node = Node(component)
                for (key in component.provides) {
                    val keyWithScope = KeyWithScope(key, component.scope != 0)
                    if (!nodesByPort.containsKey(keyWithScope)) {
                        nodesByPort[keyWithScope] = HashSet<Node>()
                    }
                    // A second provider is rejected only when it is unscoped. Scoped keys may have
                    // any number of providers, since every component in a scoped bucket has a
                    // non-zero scope.
                    val hashSet = nodesByPort[keyWithScope]!!
                    
                    // Note: Checking scope for multiple providers
                    if (hashSet.isNotEmpty() && component.scope == 0) {
                        throw IllegalArgumentException("Multiple components provide $key.")
                    }
                    hashSet.add(node)
                }
            }
            // Only dependencies with mode 0 add edges. kind 2 looks in the scoped bucket. For each
            // provider found, the depending node records it in dependents and the provider records
            // the depending node in waitingOn.
            for (hashSet in nodesByPort.values) {
                for (node2 in hashSet) {
                    for (dependency in node2!!.component!!.dependencies) {
                        if (dependency.mode == 0) {
                            val keyWithScope2 = KeyWithScope(dependency.key, dependency.kind == 2)
                            if (nodesByPort.containsKey(keyWithScope2)) {
                                for (node3 in nodesByPort[keyWithScope2]!!) {
                                    node2.dependents.add(node3!!)
                                    node3.waitingOn.add(node2)
                                }
                            }
                        }
                    }
                }
            }
            val graphNodes = HashSet<Node>()
            for (hashSet2 in nodesByPort.values) {
                graphNodes.addAll(hashSet2)
            }
            // Nodes that wait on nothing seed the removal queue.
            val leaves = HashSet<Node>()
            for (node4 in graphNodes) {
                if (node4!!.waitingOn.isEmpty()) {
                    leaves.add(node4)
                }
            }
            // Each removed node releases its dependents. A dependent whose waitingOn becomes empty
            // joins the queue, so nodes on a cycle are never removed.
            var removedCount = 0
            while (leaves.isNotEmpty()) {
                val it = leaves.iterator()
                val node5 = it.next()
                it.remove()
                removedCount++
                for (next2 in node5!!.dependents) {
                    next2.waitingOn.remove(node5)
                    if (next2.waitingOn.isEmpty()) {
                        leaves.add(next2)
                    }
                }
            }
            // The removal count is compared with the input size. The reported components are those
            // still waiting that also have dependents.
            if (removedCount != list.size) {
                val arrayList = ArrayList<Component>()
                for (node6 in graphNodes) {
                    if (node6!!.waitingOn.isNotEmpty() && node6.dependents.isNotEmpty()) {
                        arrayList.add(node6.component!!)
                    }
                }
                throw CycleException(arrayList)
            }
        }

        /**
         * Works like the stream version of getImageType. Parsers are tried in list order, the
         * stream is reset after each, and the first result other than -1 is returned. A null
         * stream or no answer gives -1.
         */
        fun getOrientationFromStream(list: ArrayList<ImageHeaderParser>, inputStream: InputStream?, arrayPool: ArrayPool): Int {
            if (inputStream == null) return -1

            var stream: InputStream = inputStream
            if (!stream.markSupported()) {
                stream = RecyclableBufferedInputStream(stream, arrayPool)
            }
            stream.mark(5242880)
            
            var orientation = -1
            for (parser in list) {
                val rotation = try {
                    parser.getOrientation(stream, arrayPool)
                } finally {
                    stream.reset()
                }
                if (rotation != -1) {
                    orientation = rotation
                    break
                }
            }
            return orientation
        }

        fun removeSizeSpans(textCue: TextCue) {
            // These sentinel values mark the size as unset; scaleValue returns -Float.MAX_VALUE
            // for that size.
            textCue.textSize = -Float.MAX_VALUE
            textCue.textSizeType = Int.MIN_VALUE
            val text = textCue.text
            if (text is Spanned) {
                // A Spanned that is not Spannable is copied into a SpannableString so its spans
                // can be removed. Plain text without spans is left as is.
                if (text !is Spannable) {
                    textCue.text = SpannableString.valueOf(text)
                }
                val spannable = textCue.text as Spannable
                // All spans are fetched, but only absolute and relative size spans are removed;
                // every other styling span stays.
                for (obj in spannable.getSpans(0, spannable.length, Any::class.java)) {
                    if (obj is AbsoluteSizeSpan || obj is RelativeSizeSpan) {
                        spannable.removeSpan(obj)
                    }
                }
            }
        }

        /**
         * Some keys map to fixed values. For example, 3 gives 576 shl 1 = 1152 and 9 gives 256 shl
         * 1 = 512. Keys 6 and 7 read one or two more bytes from the array and add 1, so they
         * advance its position. Keys 0 and above 15 give -1.
         */
        fun resolveBitrate(key: Int, parsableByteArray: ParsableByteArray): Int {
            return when (key) {
                1 -> 192
                2, 3, 4, 5 -> 576 shl (key - 2)
                6 -> parsableByteArray.readUnsignedByte() + 1
                7 -> parsableByteArray.readUnsignedShort() + 1
                8, 9, 10, 11, 12, 13, 14, 15 -> 256 shl (key - 8)
                else -> -1
            }
        }

        /**
         * For example, size 0.05 with type 0 and a defaultBase of 1080 gives 54. Type 2 keeps the
         * size as given, and any unknown type yields the unset sentinel.
         */
        fun scaleValue(sizeType: Int, size: Float, relativeBase: Int, defaultBase: Int): Float {
            if (size == -Float.MAX_VALUE) return -Float.MAX_VALUE
            return when (sizeType) {
                0 -> size * defaultBase
                1 -> size * relativeBase
                2 -> size
                else -> -Float.MAX_VALUE
            }
        }

        fun checkFrameHeader(parsableByteArray: ParsableByteArray, wavFormat: WavFormat, syncCode: Int,
                             trackOutput: TrackOutputHolder): Boolean {
             // The start position is saved so the CRC below covers every header byte read from
             // here on.
             val position = parsableByteArray.position
             // The Int is widened and masked to an unsigned 32-bit value so the shifts below see
             // no sign extension.
             val header = parsableByteArray.readInt().toLong() and 0xFFFFFFFFL
             if (header ushr 16 != syncCode.toLong()) return false
             
             // This bit lies inside the upper 16 bits already matched against syncCode, so its
             // value is fixed by the sync code the caller passes.
             val isVariableBlockSize = ((header ushr 16) and 1L) == 1L
             val sampleRateKey = ((header shr 8) and 15L).toInt()
             val channelKey = ((header shr 4) and 15L).toInt()
             val blockSizeKey = ((header shr 12) and 15L).toInt()
             val sampleSizeKey = ((header shr 1) and 7L).toInt()
             val reservedBit = (header and 1L) == 1L
             
             // Channel keys 0 to 7 must equal channels minus 1; keys 8 to 10 need exactly 2
             // channels. For example, a 2-channel format accepts keys 1, 8, 9 and 10.
             val isStereoValid = if (channelKey <= 7) channelKey == wavFormat.channels - 1 else channelKey <= 10 && wavFormat.channels == 2
             if (!isStereoValid || (sampleSizeKey != 0 && sampleSizeKey != wavFormat.sampleSizeCode) || reservedBit) return false

             // A malformed variable-length number ends the check with false instead of throwing.
             val readUtf8EncodedLong = try {
                 parsableByteArray.readUtf8Number()
             } catch (e: NumberFormatException) {
                 return false
             }
             
             // The position is written before the remaining checks, so it can change even when the
             // frame is later rejected.
             trackOutput.position = if (isVariableBlockSize) readUtf8EncodedLong else readUtf8EncodedLong * wavFormat.sampleRate
             val resolveBitrate = resolveBitrate(blockSizeKey, parsableByteArray)
             // The block-size result must be a known key and no greater than wavFormat.sampleRate;
             // its extra bytes, if any, come right after the number.
             if (resolveBitrate == -1 || resolveBitrate > wavFormat.sampleRate) return false

             // Key 0 skips the sample-rate check. Keys 1 to 11 must match the stored code, and
             // larger keys read an explicit value from the header.
             if (sampleRateKey != 0) {
                 if (sampleRateKey <= 11) {
                     if (sampleRateKey != wavFormat.sampleRateCode) return false
                 } else {
                     // Key 12 reads a byte times 1000. Key 13 reads a short as is, and key 14
                     // reads a short times 10. Each must equal sampleRateRaw, and keys above 14
                     // are rejected.
                     val sampleRate = wavFormat.sampleRateRaw
                     if (sampleRateKey == 12) {
                         if (parsableByteArray.readUnsignedByte() * 1000 != sampleRate) return false
                     } else if (sampleRateKey > 14 || (if (sampleRateKey == 14) parsableByteArray.readUnsignedShort() * 10 else parsableByteArray.readUnsignedShort()) != sampleRate) return false
                 }
             }

             // This last byte is the stored checksum. Every read above must happen first, since
             // the CRC runs over exactly the bytes consumed before it.
             val readUnsignedByte = parsableByteArray.readUnsignedByte()
             val position2 = parsableByteArray.position
             val bArr = parsableByteArray.data
             // CRC-8 over the header bytes before the CRC byte
             var index = position
             var crc = 0
             // The loop stops one byte short of position2 so that the checksum byte itself is
             // excluded from the CRC.
             while (index < position2 - 1) {
                 crc = Crc.table[crc xor (bArr[index].toInt() and 255)]
                 index++
             }
             return readUnsignedByte == crc
        }

        /**
         * An 8-byte scratch buffer is enough for a chunk header and is reused for the 4-byte
         * form-type peek.
         */
        fun isWavFile(extractorInput: ExtractorInput): Boolean {
            val scratch = ParsableByteArray(8)
            val id = f1_2.c(extractorInput, scratch).a
            // Two chunk ids are accepted; any other id returns false without peeking further.
            if (id != 1380533830 && id != 1380333108) {
                return false
            }
            // The form type is peeked, not read, so how far the input advances is left to f1_2.c.
            extractorInput.peekFully(scratch.data, 0, 4, false)
            scratch.setPosition(0)
            val formType = scratch.readInt()
            if (formType == 1463899717) {
                return true
            }
            Assertions.warn("WavHeaderReader", "Unsupported form type: $formType")
            return false
        }

        /**
         * A null closeable is ignored.
         */
        fun closeWithException(closeable: Closeable?, th: Throwable?) {
            if (closeable == null) {
                return
            }
            // With no pending throwable, exceptions from close propagate unchanged.
            if (th == null) {
                closeable.close()
                return
            }
            try {
                // With a pending throwable, a failure while closing is passed to c_2.a together
                // with th instead of propagating.
                closeable.close()
            } catch (closeException: Throwable) {
                c_2.a(th, closeException)
            }
        }

        fun runOffMainThread(action: () -> Any?) {
             // A thread without a looper also counts as off the main thread, so the action runs
             // inline on that caller. Only main-thread calls start a new Thread.
             if (Looper.myLooper() != Looper.getMainLooper()) {
                 action()
             } else {
                 Thread(CallbackRunnable(action, 1)).start()
             }
        }
        
        /** Offers the items to other apps through the system share sheet. */
        fun shareMedia(activity: Activity, items: List<MediaItem>) {
            val uris = ArrayList<Uri>()
            for (item in items) {
                uris.add(getMediaUri(item))
            }
            // One item uses ACTION_SEND with a single stream. Any other count, including zero,
            // uses ACTION_SEND_MULTIPLE with the whole list.
            val intent = if (uris.size == 1) {
                Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
            } else {
                Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            }
            // A specific type is set only for exactly one item; otherwise the wildcard type is
            // used.
            intent.type = if (items.size == 1) com.bumptech.glide.e_2.z(items[0].path) else "*/*"
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            activity.startActivity(Intent.createChooser(intent, null))
        }

        /** Opens the item in an editor app the user picks. */
        fun editMedia(activity: Activity, item: MediaItem) {
            // Read and write grants are both added so the chosen editor can save back to the
            // MediaStore item.
            val intent = Intent(Intent.ACTION_EDIT)
                .setDataAndType(getMediaUri(item), com.bumptech.glide.e_2.z(item.path))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            try {
                // Starting the chooser is guarded, and any failure is shown to the user instead of
                // crashing.
                activity.startActivity(Intent.createChooser(intent, null))
            } catch (e: Exception) {
                AppUtils.showException(activity, e)
            }
        }

        fun runAsync(action: () -> Any?) {
            // This has the same threading rule as runOffMainThread, to which it delegates
            // directly.
            runOffMainThread(action)
        }

        fun deleteMedia(context: Context, media: MediaItem) {
            runOffMainThread(MediaActionLambda(4, media, context))
        }

        /**
         * The result keeps the order of mediaList, not of the selection set, and a duplicate entry
         * in mediaList appears twice.
         */
        fun filterSelectedMedia(mediaList: ArrayList<MediaItem>, selectMediaListHashId: LinkedHashSet<Long>): ArrayList<MediaItem> {
            val arrayList = ArrayList<MediaItem>()
            for (mediaItem in mediaList) {
                if (CollectionUtils.contains(selectMediaListHashId, mediaItem.mediaId)) {
                    arrayList.add(mediaItem)
                }
            }
            return arrayList
        }

        fun getMediaUri(media: MediaItem): Uri {
            // Types 1, 4, 8 and 16 resolve to the images collection, 2 to video, and anything else
            // to the generic external files table.
            val contentUri2: Uri = when (media.type) {
                1 -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                2 -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                4, 8, 16 -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                else -> MediaStore.Files.getContentUri("external")
            }
            // For example, a type-2 item with mediaId 42 yields the external video content URI
            // followed by "/42".
            return Uri.withAppendedPath(contentUri2, media.mediaId.toString())
        }
        
        fun createRtpSource(port: Int): DataSpec {
             return DataSpec(Uri.parse(String.format(Locale.US, "rtp://0.0.0.0:$port")), 0L, -1L)
        }

        fun hideSoftInputOnMainThread(activity: Activity) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                hideSoftInput(activity)
            } else {
                // Off the main thread, a PostedTask is posted to the main looper instead of
                // touching the window directly.
                Handler(Looper.getMainLooper()).post(PostedTask(activity, 23))
            }
        }

        fun hideSoftInput(activity: Activity) {
            val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Without a focused view, a new unattached View is used; its window token is null.
            val view = activity.currentFocus ?: View(activity)
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            // The soft-input mode is also changed, and focus is cleared after the hide request so
            // no view keeps the keyboard target.
            activity.window.setSoftInputMode(3)
            activity.currentFocus?.clearFocus()
        }
    }
}
