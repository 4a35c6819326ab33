/*
 * Gathers static helpers: settings read from one private preferences file, permission lookups,
 * toasts that reach the main thread, cached reflective lookups for video effect builders, integer
 * conversions, parsing a timestamp and a seek table from an r_2 reader, and small coroutine and
 * b7.c_2 builders. Every settings getter goes through getPrefs, so all of them share one file and
 * each supplies its own default. The error helpers chain from showException to showErrorMessage,
 * then showToast, then showToastDirect. The five reflection fields stay null until
 * initEffectReflection has filled them.
 */
package app.util

import com.BelmeNex.R
import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.InputType
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import o4.r_2
import app.storage.FileActions
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import javax.net.ssl.SSLPeerUnverifiedException

abstract class AppUtils{

    /**
     * Subclasses return the checked chain for hostname or throw SSLPeerUnverifiedException;
     * nothing in this class calls it.
     */
    @Throws(SSLPeerUnverifiedException::class)
    abstract fun verifyChain(chain: MutableList<out Any>?, hostname: String): MutableList<out Any>?
    companion object {

        @kotlin.jvm.JvmStatic
        fun getDateFormat(context: Context): String {
            // Returns dd.MM.yyyy until some value has been stored under the key.
            return getPrefs(context).getString("Date_Formate", "dd.MM.yyyy").toString()
        }

        @kotlin.jvm.JvmStatic
        fun getAppOpenCount(context: Context): Int {
            return getPrefs(context).getInt(
                "age_count_app_open",
                0)
        }

        @kotlin.jvm.JvmStatic
        fun getFilterType(context: Context): Int {
            return getPrefs(context).getInt("Filter_Type", 15)
        }

        @kotlin.jvm.JvmStatic
        fun getMediaSortType(context: Context): Int {
            return getPrefs(context).getInt("Media_Sort_Type", 34)
        }

        @kotlin.jvm.JvmStatic
        fun getInternalStoragePath(context: Context): String {
            // The default is worked out before the lookup. If the key exists, the stored value
            // wins and the empty string is never seen. If the key is absent, the FileActions
            // default path is returned but not saved.
            return getPrefs(context).getString(
                "internal_storage_path",
                getPrefs(context).contains("internal_storage_path").let {
                    if (it) "" else FileActions.getDefaultInternalStoragePath(context)
                }
            )!!
        }

        @kotlin.jvm.JvmStatic
        fun getGroupType(context: Context): Int {
            return getPrefs(context).getInt("Group_Type", 258)
        }

        @kotlin.jvm.JvmStatic
        fun getPermissionName(context: Context, i: Int): String {
            // Maps ids 1 to 6 to permission names. Id 6 gives ACCESS_MEDIA_LOCATION only on API 29
            // (Q) and later; id 6 on older devices, and any other id, give an empty string.
            when (i) {
                1 -> return Manifest.permission.READ_EXTERNAL_STORAGE
                2 -> return Manifest.permission.WRITE_EXTERNAL_STORAGE
                3 -> return Manifest.permission.POST_NOTIFICATIONS
                4 -> return Manifest.permission.READ_MEDIA_IMAGES
                5 -> return Manifest.permission.READ_MEDIA_VIDEO
                6 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    return Manifest.permission.ACCESS_MEDIA_LOCATION
                }
                else -> return ""
            }
            return ""
        }

        @kotlin.jvm.JvmStatic
        fun getPrefs(context: Context) :
                SharedPreferences {
            // Always resolved from the application context, so any Context passed in reads the
            // same private file.
            return context.applicationContext.getSharedPreferences(
                "Gallery_Preference",
                Context.MODE_PRIVATE
            )
        }

        @kotlin.jvm.JvmStatic
        fun hasPermission(context: Context, permissionId: Int): Boolean {
            // Takes the same numeric ids as getPermissionName.
            return ContextCompat.checkSelfPermission(
                context,
                getPermissionName(context, permissionId)
            ) == PackageManager.PERMISSION_GRANTED
        }


        @kotlin.jvm.JvmStatic
        fun getNotificationManager(context: Context): NotificationManager {
            return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }


        // This and the next four fields are filled by initEffectReflection. Resetting any of them
        // to null makes the next call look up its whole group again.
        @kotlin.jvm.JvmStatic
        var rotationBuilderConstructor: Constructor<*>? = null

        @kotlin.jvm.JvmStatic
        var setRotationDegreesMethod: Method? = null

        @kotlin.jvm.JvmStatic
        var rotationBuildMethod: Method? = null

        @kotlin.jvm.JvmStatic
        var frameProcessorBuilderConstructor: Constructor<*>? = null

        @kotlin.jvm.JvmStatic
        var frameProcessorBuildMethod: Method? = null

        // Looks up the effect builder classes by reflection, once per missing member group.
        @kotlin.jvm.JvmStatic
        @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
        fun initEffectReflection() {
            // A group is looked up again whenever any of its members is null. If a class or method
            // is missing, the call throws, and the members already assigned in that group are
            // kept.
            if (rotationBuilderConstructor == null || setRotationDegreesMethod == null || rotationBuildMethod == null) {
                val builderClass = Class.forName("com.google.android.exoplayer2.effect.ScaleAndRotateTransformation\$Builder")
                rotationBuilderConstructor = builderClass.getConstructor()
                // Looked up with a primitive float parameter, so a reflective invoke must pass a
                // Float.
                setRotationDegreesMethod = builderClass.getMethod("setRotationDegrees", Float::class.javaPrimitiveType)
                rotationBuildMethod = builderClass.getMethod("build")
            }
            if (frameProcessorBuilderConstructor == null || frameProcessorBuildMethod == null) {
                // Class.forName needs the binary name, with $ between each nested class.
                val factoryBuilderClass = Class.forName("com.google.android.exoplayer2.effect.DefaultVideoFrameProcessor\$Factory\$Builder")
                frameProcessorBuilderConstructor = factoryBuilderClass.getConstructor()
                frameProcessorBuildMethod = factoryBuilderClass.getMethod("build")
            }
        }


        @kotlin.jvm.JvmStatic
        fun getIntercepted(continuation: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> {
            var result = continuation
            val continuationImpl = continuation as? app.coroutines.InterceptingContinuation
            if (continuationImpl != null) {
                // Falls back to the given continuation when it is not an InterceptingContinuation or intercepted()
                // returns null.
                result = continuationImpl.intercepted() ?: result
            }
            return result
        }

        @kotlin.jvm.JvmStatic
        fun isCenterCropThumb(context: Context): Boolean {
            return getPrefs(context).getBoolean("Center_Crop_Thumb", true)
        }

        @kotlin.jvm.JvmStatic
        fun showToastDirect(context: Context, i: Int, str: String) {
            // Skips the toast only when the context is an Activity that is finishing or destroyed;
            // any other Context always shows it.
            if (!((context is Activity) && (context.isFinishing || context.isDestroyed))) {
                Toast.makeText(context, str, i).show()
            }
        }

        // Returns [first] itself or a hash set copy of it, for repeated membership checks against [source].
        @kotlin.jvm.JvmStatic
        fun toSetOrList(first: Iterable<Any?>, source: Iterable<Any?>): Collection<Any?> {
            return if (first is Set) {
                first
            } else {
                if (first is Collection) {
                    // An ArrayList with more than two elements becomes a HashSet only when
                    // ic.q_2.a is true and source is not a Collection or has at least two
                    // elements. Any other Collection is returned unchanged.
                    if ((source !is Collection || (source as Collection<*>).size >= 2) && ic.q_2.a && first.size > 2 && first is ArrayList) {
                        val set = HashSet<Any?>(ic.f0_2.s(ic.t_2.I(first, 12)))
                        first.toCollection(set)
                        set
                    } else {
                        first
                    }
                } else if (ic.q_2.a) {
                    val set = HashSet<Any?>(ic.f0_2.s(ic.t_2.I(first, 12)))
                    first.toCollection(set)
                    set
                } else {
                    first.toList()
                }
            }
        }


        @kotlin.jvm.JvmStatic
        fun addScaledDelta(position: Long, start: Long, previous: Long, scale: Int): Long {
            // The difference start - previous goes to o4.y_2.P together with 1000000 and scale,
            // and the result is added to position. A start earlier than previous gives a negative
            // difference.
            return position + o4.y_2.P(start - previous, 1000000L, scale.toLong())
        }

        @kotlin.jvm.JvmStatic
        fun indexOfValue(array: IntArray, value: Int, start: Int, end: Int): Int {
            // Searches the half-open range [start, end) and returns the first match, e.g. value 7
            // in [4, 7, 7] from 0 to 3 gives 1. It returns -1 when nothing matches or when start
            // is not below end.
            for (i in start until end) {
                if (array[i] == value) {
                    return i
                }
            }
            return -1
        }

        @kotlin.jvm.JvmStatic
        fun throwIfNull(value: Any?, message: String?) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @kotlin.jvm.JvmStatic
        fun toIntExact(l: Long): Int {
            // Truncates, then widens back to check the value, e.g. 2147483648L becomes
            // -2147483648, which differs, so require throws IllegalArgumentException with "Out of
            // range: 2147483648".
            val i = l.toInt()
            require(i.toLong() == l) { "Out of range: $l" }
            return i
        }

        @kotlin.jvm.JvmStatic
        fun toIntClamped(l: Long): Int {
            return when {
                // Saturates instead of wrapping, e.g. 3000000000L gives 2147483647 and
                // -3000000000L gives -2147483648.
                l > 2147483647L -> {
                    2147483647
                }
                l < -2147483648L -> {
                    -2147483648
                }
                else -> {
                    l.toInt()
                }
            }
        }

        @kotlin.jvm.JvmStatic
        fun clampToMax(value: Int, min: Int): Int {
            // The upper bound is fixed at 1073741823, and a min above it throws
            // IllegalArgumentException. For example, value 5 with min 10 gives 10, and value
            // 2000000000 with min 0 gives 1073741823.
            require(1073741823 >= min) { gallery.util.AppHelpers.lenientFormat("min (%s) must be less than or equal to max (%s)", min, 1073741823) }
            return Math.min(Math.max(min, value), 1073741823)
        }

        @kotlin.jvm.JvmStatic
        fun toIntArray(collection: Collection<*>): IntArray {
            // For s6.a_2, copies c from index d up to but not including e, without unboxing each
            // element.
            if (collection is s6.a_2) {
                return java.util.Arrays.copyOfRange(collection.c, collection.d, collection.e)
            }
            // Any other collection is copied to an array and each element is converted with
            // Number.toInt, e.g. [1L, 2.9] gives [1, 2]. A null or non-Number element throws.
            val array = collection.toTypedArray()
            val values = IntArray(array.size)
            val length = values.size
            for (i in 0 until length) {
                values[i] = (array[i] as Number).toInt()
            }
            return values
        }

        @kotlin.jvm.JvmStatic
        fun showException(context: Context, e: Exception) {
            // Uses e.toString(), which includes the exception class name as well as its message,
            // and always the long duration.
            AppUtils.showErrorMessage(context, Toast.LENGTH_LONG, e.toString())
        }

        @kotlin.jvm.JvmStatic
        fun showErrorMessage(context: Context, i: Int, msg: String) {
            // The error string resource is used as a format pattern with msg as its only argument.
            AppUtils.showToast(
                context,
                i,
                String.format(context.getString(R.string.error), msg)
            )
        }

        @kotlin.jvm.JvmStatic
        fun showToast(context: Context, i: Int, s: String) {
            try {
                // On the main thread the toast is shown at once. From any other thread it is
                // posted to the main looper and this call returns before it shows. The catch
                // covers only scheduling and the direct path, not the posted block.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    AppUtils.showToastDirect(context, i, s)
                } else {
                    Handler(Looper.getMainLooper()).post { AppUtils.showToastDirect(context, i, s) }
                }
            } catch (ignored: Exception) {

            }
        }

        // Reads the timestamp from the adaptation field of the packet at [position],
        // or returns -9223372036854775807L when the packet has none.
        @kotlin.jvm.JvmStatic
        fun parseStreamTimestamp(data: r_2, position: Int, streamId: Int): Long {
            data.G(position)
            // Each check that fails returns the same sentinel, -9223372036854775807L.
            if (data.a() < 5) {
                return -9223372036854775807L
            }
            val headerInt: Int = data.h()
            // Rejects the packet when header bit 0x800000 is set or when the 13 bits above the low
            // byte differ from streamId. For example, header 0x40010030 passes with streamId 256
            // and also has flag 0x20 set.
            if (headerInt and 0x800000 != 0 || headerInt shr 8 and 0x1FFF != streamId) {
                return -9223372036854775807L
            }
            // The timestamp is read only when header flag 0x20 is set, v() is at least 7 with bit
            // 0x10 set, and a() is at least 7.
            if (headerInt and 0x20 != 0 && data.v() >= 7 && data.a() >= 7
                && data.v() and 0x10 == 0x10
            ) {
                val readStreamID = ByteArray(6)
                data.f(readStreamID, 0, 6)
                // Builds a 33-bit value from bytes 0 to 3 shifted left by 25, 17, 9 and 1, plus
                // the top bit of byte 4. For example, bytes 00 00 00 01 80 give 3.
                return ((readStreamID[0].toLong() and 0xFF) shl 25 or
                        (readStreamID[1].toLong() and 0xFF shl 17) or
                        (readStreamID[2].toLong() and 0xFF shl 9) or
                        (readStreamID[3].toLong() and 0xFF shl 1) or
                        (readStreamID[4].toLong() and 0xFF shr 7))
            }
            return -9223372036854775807L
        }

        @kotlin.jvm.JvmStatic
        fun parseSeekTable(sidx: r_2): md.c_2 {
            sidx.H(1)
            val length: Int = sidx.x()
            // endPosition is the value of b_3 after x() is read, plus length, and the last H call
            // is measured against it.
            val endPosition = sidx.b_3.toLong() + length
            val seekPointSize = 18
            // Each entry takes 18 units, so a length of 40 gives 2 slots and the leftover 4 does
            // not count.
            val referenceCount = length / seekPointSize
            var sizes = LongArray(referenceCount)
            var offsets = LongArray(referenceCount)
            for (idx in 0 until referenceCount) {
                // A first value of -1 trims both arrays to the entries already filled and stops
                // the loop. For example, -1 at entry 1 of 2 leaves one entry.
                val firstOffset = sidx.p()
                if (firstOffset == -1L) {
                    sizes = sizes.copyOf(idx)
                    offsets = offsets.copyOf(idx)
                    break
                }
                sizes[idx] = firstOffset
                offsets[idx] = sidx.p()
                sidx.H(2)
            }
            // H is given how far the current b_3 still is from endPosition, whether or not the
            // loop stopped early.
            sidx.H((endPosition - sidx.b_3).toInt())
            return md.c_2(20, sizes, offsets)
        }

        @kotlin.jvm.JvmStatic
        fun getElementByKey(element: kotlin.coroutines.CoroutineContext.Element, key: kotlin.coroutines.CoroutineContext.Key<*>): kotlin.coroutines.CoroutineContext.Element? {
            // Mirrors CoroutineContext.get for a single element: it returns the element only when
            // its key matches.
            return if (element.key == key) element else null
        }

        @kotlin.jvm.JvmStatic
        fun withoutKey(element: kotlin.coroutines.CoroutineContext.Element, key: kotlin.coroutines.CoroutineContext.Key<*>): kotlin.coroutines.CoroutineContext {
            // Mirrors minusKey for a single element: a matching key leaves an empty context, and
            // any other key keeps the element.
            return if (element.key == key) kotlin.coroutines.EmptyCoroutineContext else element
        }

        @kotlin.jvm.JvmStatic
        fun createCoroutine(callback: tc.e_2, receiver: Any?, completion: lc.d_2): lc.d_2 {
            // A callback that is an nc.a_2 builds the result itself. Otherwise the choice depends
            // on whether the completion's context is the very object lc.j_2.c (checked with ===,
            // not equals): if so, mc.b is used, otherwise mc.c_2, which also receives the context.
            return if (callback is nc.a_2)
                callback.create(receiver, completion)
            else {
                val context = completion.getContext()
                if (context === lc.j_2.c)
                    mc.b(callback, receiver, completion)
                else
                    mc.c_2(completion, context, callback, receiver)
            }
        }


        @kotlin.jvm.JvmStatic
        fun clearRange(array: Array<Any?>, start: Int, end: Int) {
            for (i in start until end) {
                array[i] = null
            }
        }

        @kotlin.jvm.JvmStatic
        fun buildServiceComponent(
            dataFileManagerAddress: String,
            dataFileManager: tb.a_2
        ): b7.c_2 {
            // Unlike buildDataRequest, this adds a b7.k_2 entry for Context and stores in g a
            // b7.s_2 made from 9 and both arguments, instead of a ready-made g8.a_2.
            val builder = b7.c_2.a(g8.a_2::class.java)
            builder.c = 1
            builder.a(b7.k_2.a(Context::class.java))
            builder.g = b7.s_2(9, dataFileManagerAddress, dataFileManager)
            return builder.b()
        }

        @kotlin.jvm.JvmStatic
        fun buildDataRequest(dataRequestAddress: String, dataRequestCustomKey: String): b7.c_2 {
            // The g8.a_2 is created here, before the builder, and stored in g wrapped in b7.a_2.
            val dataRequest = g8.a_2(dataRequestAddress, dataRequestCustomKey)
            val builder = b7.c_2.a(g8.a_2::class.java)
            builder.c = 1
            builder.g = b7.a_2(dataRequest)
            return builder.b()
        }

        @kotlin.jvm.JvmStatic
        fun EditText.hasInputType(): Boolean {
            // False only when the field's input type is InputType.TYPE_NULL.
            return inputType != InputType.TYPE_NULL
        }




        @kotlin.jvm.JvmStatic
        fun Uri?.isMediaStoreUri(): Boolean {
            // True only for a non-null Uri whose scheme is content and whose authority equals
            // MediaStore.AUTHORITY. A file Uri, or a content Uri from another provider, gives
            // false.
            return this != null && "content" == (this as Uri).scheme && MediaStore.AUTHORITY == (this as Uri).authority
        }



    }
}
