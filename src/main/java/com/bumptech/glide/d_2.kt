/*
 * Stateless static helpers grouped in one object: span replacement, RequestSpec building,
 * null-tolerant comparison, byte-size formatting, primitive boxing and parsing of theme easing
 * values into interpolators. No state is kept between calls. q is the only method that relies on
 * others here: l recognises the cubic-bezier(...) and path(...) forms, and k parses and
 * range-checks each bezier control point.
 */
package com.bumptech.glide

import android.animation.TimeInterpolator
import android.content.Context
import android.os.Build
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.TypedValue
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import androidx.core.graphics.PathParser
import androidx.core.view.animation.PathInterpolatorCompat
import functions.Action
import initializers.MediaViewHolder
import media.Candidate
import media.Request
import media.Response
import kotlin.reflect.KClass
import requests.RequestSpec
import requests.RequestSpecBuilder
import app.dialog.CallbackRunnable
import com.google.android.material.resources.MaterialAttributes as AttributeResolver
import units.DurationUnit
import urls.UriResolver
import java.text.DecimalFormat
import java.util.Collections
import java.util.LinkedHashMap
import kotlin.math.log10
import kotlin.math.pow

object d_2 {

    /**
     * Only existing spans of the same class that cover exactly start..end with
     * SPAN_EXCLUSIVE_EXCLUSIVE flags are removed, so repeated calls replace one span instead of
     * stacking copies; overlapping spans with other bounds or flags stay.
     */
    @JvmStatic
    fun a(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
        val spans = builder.getSpans(start, end, span::class.java)
        for (existing in spans) {
            if (builder.getSpanStart(existing) == start &&
                builder.getSpanEnd(existing) == end &&
                builder.getSpanFlags(existing) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            ) {
                builder.removeSpan(existing)
            }
        }
        val flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        builder.setSpan(span, start, end, flags)
    }

    @JvmStatic
    fun b(response: Response, url: String, request: Request, code: Int): RequestSpec {
        val builder = RequestSpecBuilder().apply {
            method = 1
            headers = Collections.emptyMap()
            length = -1L
            uri = UriResolver.resolve(url, request.path)
            position = request.start
            length = request.length
        }
        // When response.key() is null, the key falls back to the first candidate's url resolved
        // through the request, so candidates must then be non-empty.
        builder.setKey(response.key() ?: request.resolve((response.candidates[0] as Candidate).url).toString())
        builder.setFlags(code)
        return builder.build()
    }

    /**
     * Orders null first and treats the same reference, two nulls included, as equal: c(null, x) is
     * -1 and c(x, null) is 1.
     */
    @JvmStatic
    fun c(left: Comparable<Any>?, right: Comparable<Any>?): Int {
        if (left === right) return 0
        if (left == null) return -1
        if (right == null) return 1
        return left.compareTo(right)
    }

    /**
     * Hands the source's timeUnit to the target's timeUnit.convert, so rounding and overflow
     * follow that convert method.
     */
    @JvmStatic
    fun d(duration: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
        return targetUnit.timeUnit.convert(duration, sourceUnit.timeUnit)
    }

    /** Runs [action] on a new thread when called from the main thread, otherwise runs it directly. */
    @JvmStatic
    fun e(action: Action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Thread(CallbackRunnable(action, 0)).start()
        } else {
            action.invoke()
        }
    }

    @JvmStatic
    fun f(first: Any?, second: Any?): Boolean {
        return first === second || (first != null && first == second)
    }

    /**
     * With ignoreCase, the upper-case forms are compared first and then their lower-case forms,
     * which catches letters whose upper cases differ but whose lower cases agree.
     */
    @JvmStatic
    fun g(a: Char, b: Char, ignoreCase: Boolean): Boolean {
        return if (a == b) {
            true
        } else if (!ignoreCase) {
            false
        } else {
            val aUpper = Character.toUpperCase(a)
            val bUpper = Character.toUpperCase(b)
            aUpper == bUpper || Character.toLowerCase(aUpper) == Character.toLowerCase(bUpper)
        }
    }

    /**
     * digitGroups is the floor of log base 1024 of size and picks both the unit and the divisor:
     * for 1536 it is 1, giving 1536/1024 = "1.5 kB", while 1023 gives 0 and stays "1,023 B".
     */
    @JvmStatic
    fun h(size: Long): String {
        if (size <= 0) {
            return "0 B"
        }
        val units = arrayOf("B", "kB", "MB", "GB", "TB")
        val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
        val decimalFormat = DecimalFormat("#,##0.#")
        return decimalFormat.format(size / 1024.0.pow(digitGroups.toDouble())) + " " + units[digitGroups]
    }

    /**
     * A map whose only key is "" applies to any str; otherwise str's own entry is used, and 1 is
     * the fallback. For {"a": 3}, str "a" gives 3 and "b" gives 1.
     */
    @JvmStatic
    fun i(resolutions: LinkedHashMap<String?, *>, str: String?): Int {
        return if (resolutions.size == 1 && resolutions.containsKey("")) {
            val obj = resolutions[""]!!
            (obj as Number).toInt()
        } else if (resolutions.containsKey(str)) {
            val obj2 = resolutions[str]!!
            (obj2 as Number).toInt()
        } else {
            1
        }
    }

    /**
     * Swaps primitive classes for their boxed wrappers, for example int for java.lang.Integer and
     * void for java.lang.Void, while other classes pass through unchanged.
     */
    @JvmStatic
    fun j(kClass: KClass<*>): Class<*> {
        val clazz: Class<*> = (kClass as kotlin.jvm.internal.ClassBasedDeclarationContainer).jClass
        if (!clazz.isPrimitive) {
            return clazz
        }

        val name = clazz.name
        return when (name) {
            "boolean" -> Boolean::class.javaObjectType
            "byte" -> Byte::class.javaObjectType
            "char" -> Char::class.javaObjectType
            "short" -> Short::class.javaObjectType
            "int" -> Int::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "double" -> Double::class.javaObjectType
            "void" -> Void::class.java as Class<*>
            else -> clazz
        }
    }

    /**
     * Parses one bezier control point for q; values outside 0..1, such as 1.5, throw
     * IllegalArgumentException.
     */
    @JvmStatic
    fun k(i: Int, array: Array<String>): Float {
        val value = array[i].toFloat()
        if (value < 0.0f || value > 1.0f) {
            throw IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: $value")
        }
        return value
    }

    /**
     * Checks for the form name(...): l("path(M0,0)", "path") is true and "paths(x)" is false, and
     * the text inside the parentheses is not checked.
     */
    @JvmStatic
    fun l(str: String, str2: String): Boolean {
        return str.startsWith("$str2(") && str.endsWith(")")
    }

    /**
     * True on API level 30 and above.
     */
    @JvmStatic
    fun m(): Boolean {
        return Build.VERSION.SDK_INT >= 30
    }

    @JvmStatic
    fun n(initializer: Action): MediaViewHolder {
        return MediaViewHolder(initializer)
    }

    /**
     * Interleaves the two strings, starting with strCodePoints, which must be as long as strAesKey
     * or exactly one longer: "ace" and "bd" give "abcde".
     */
    @JvmStatic
    fun o(strCodePoints: String, strAesKey: String): String {
        val len = strCodePoints.length - strAesKey.length
        if (len < 0 || len > 1) {
            throw IllegalArgumentException("Invalid input received")
        }

        val interleaved = StringBuilder(strCodePoints.length + strAesKey.length)
        for (i in 0 until strCodePoints.length) {
            interleaved.append(strCodePoints[i])
            if (strAesKey.length > i) interleaved.append(strAesKey[i])
        }

        return interleaved.toString()
    }

    /**
     * Returns the attribute's data only when its type is 16, TypedValue.TYPE_INT_DEC; an
     * unresolved attribute or any other type gives i2.
     */
    @JvmStatic
    fun p(context: Context, i: Int, i2: Int): Int {
        val typedValue = AttributeResolver.resolve(context, i)
        return if (typedValue != null && typedValue.type == 16) typedValue.data else i2
    }

    /** Resolves an easing interpolator from theme attribute [i], or returns [interpolator] when it is not set. */
    @JvmStatic
    fun q(context: Context, i: Int, interpolator: Interpolator?): TimeInterpolator? {
        val typedValue = TypedValue()
        // With resolveRefs true, an @interpolator reference arrives as a string value that carries
        // its resourceId, which the final branch loads.
        if (!context.theme.resolveAttribute(i, typedValue, true)) {
            return interpolator
        }

        if (typedValue.type != TypedValue.TYPE_STRING) {
            throw IllegalArgumentException(
                "Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes."
            )
        }

        val easingType = java.lang.String.valueOf(typedValue.string)
        if (l(easingType, "cubic-bezier") || l(easingType, "path")) {
            if (l(easingType, "cubic-bezier")) {
                // The substring strips the name and both parentheses, so
                // "cubic-bezier(0.4,0,0.2,1)" splits into four parts; dropLastWhile removes
                // trailing empty parts.
                val cubicBezierArgs = easingType.substring(
                    "cubic-bezier".length + 1, easingType.length - 1
                ).split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                if (cubicBezierArgs.size != 4) {
                    throw IllegalArgumentException(
                        "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " + cubicBezierArgs.size
                    )
                }
                // The arguments are x1, y1, x2, y2, in that order.
                return PathInterpolatorCompat.create(
                    k(0, cubicBezierArgs),
                    k(1, cubicBezierArgs),
                    k(2, cubicBezierArgs),
                    k(3, cubicBezierArgs)
                )
            }

            if (l(easingType, "path")) {
                return PathInterpolatorCompat.create(
                    PathParser.createPathFromPathData(
                        easingType.substring("path".length + 1, easingType.length - 1)
                    )
                )
            }
            throw IllegalArgumentException("Invalid motion easing type: $easingType")
        } else {
            return AnimationUtils.loadInterpolator(context, typedValue.resourceId)
        }
    }

    /** Returns the one-based value for the zero-based [interpolationValue], or 1 when it is out of range. */
    @JvmStatic
    fun r(interpolationValue: Int): Int {
        // Maps 0..5 to 1..6, so 2 gives 3 and 6 gives 1.
        for (i in 1..6) {
            if (i - 1 == interpolationValue) return i
        }
        return 1
    }

}
