/*
 * Gathers unrelated implementations into one class, and the int given at construction picks what
 * the switching methods do: transformPage, construct, get and reportBannerErrors. Other members
 * ignore that int. transcode turns an SVG document into a Picture sized from its width, height and
 * viewBox. createDecoder creates, configures and starts a MediaCodec, and releases it before
 * rethrowing if any of those steps fails. The companion reads a style resource and passes the
 * values to the six-argument constructor, which sets the type to 16. Since type is a val, one
 * instance keeps the same behaviour for its whole life.
 */
package app.render

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Picture
import android.graphics.Rect
import android.graphics.drawable.PictureDrawable
import android.media.MediaCodec
import android.view.View
import androidx.core.util.Preconditions
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import app.image.decode.SvgOrBitmapResource
import app.tags.SlideShowBinding
import state.IteratorState
import com.bumptech.glide.c_2
import com.bumptech.glide.manager.f_2
import com.bumptech.glide.manager.m_2
import com.google.android.gms.internal.measurement.x_2
import com.google.android.gms.stats.zzd
import com.google.android.material.R
import com.google.firebase.components.ComponentRegistrar
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import imaging.ImageUtils
import codec.MediaViewHolder
import codec.CodecFactory
import codec.CodecAdapter
import transformers.SeedSource
import transformers.FixedCornerSize
import java.io.IOException
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlin.math.ceil
import svg.SvgDocument
import com.bumptech.glide.load.engine.Resource
import extractor.ExtractorInput
import extractor.UnseekableSeekInfo
import extractor.SeekInfo
import com.bumptech.glide.load.Options
import supply.Supplier2
import util.Assertions
import transcode.Transcoder
import action.ActionCallback
import module.Module
import config.Defaults
import components.FirebaseComponent
import components.NamedFactory
import com.google.android.material.resources.MaterialResources as ColorResources
import ui.ViewOwner
import nativeads.NativeRequest

/**
 * One class serves as a transcoder, page transformer, object constructor, codec factory and
 * supplier, so callers must build it with the type value that matches the role they use it for.
 */
class ComponentFactory : Transcoder, ViewPager.PageTransformer, IteratorState, f_2, m_2, ObjectConstructor<Any?>,
    CodecFactory, zzd, ActionCallback, Supplier2, NativeRequest {
    /** Selects which behaviour the shared methods use. */
    @JvmField
    val type: Int

    /**
     * Stores the selector unchanged; values that no when-branch names fall through to each
     * method's else case.
     */
    constructor(type: Int) {
        this.type = type
    }

    companion object {
        @JvmField
        var instance: ComponentFactory? = null

        /** Reads a calendar item style from the given style resource. */
        @JvmStatic
        fun fromAttributes(context: Context, attributeSet: Int): ComponentFactory {
            // A style id of 0 makes checkArgument throw IllegalArgumentException before any
            // attributes are read.
            Preconditions.checkArgument(
                attributeSet != 0,
                "Cannot create a CalendarItemStyle with a styleResId of 0"
            )
            val att = context.obtainStyledAttributes(attributeSet, R.styleable.MaterialCalendarItem)
            // Rect takes left, top, right, bottom in that order, so the four offsets are read from
            // indices 0, 2, 1 and 3 respectively, each defaulting to 0 when unset.
            val insets =
                Rect(
                    att.getDimensionPixelOffset(0, 0),
                    att.getDimensionPixelOffset(2, 0),
                    att.getDimensionPixelOffset(1, 0),
                    att.getDimensionPixelOffset(3, 0))
            val itemColor =
                ColorResources.getColorStateList(context, att, 4)
            val selectedItemColor =
                ColorResources.getColorStateList(context, att, 9)
            val todayItemColor =
                ColorResources.getColorStateList(context, att, 7)
            val itemInsetsDp = att.getDimensionPixelSize(8, 0)
            val selectedDayDrawableShape =
                SeedSource.builder(
                    context,
                    att.getResourceId(5, 0),
                    att.getResourceId(6, 0),
                    FixedCornerSize(0)).build()
            // Every value is read before recycle, because a recycled TypedArray must not be read
            // again.
            att.recycle()
            // Negative inset offsets read above make this constructor throw.
            return ComponentFactory(itemColor, selectedItemColor, todayItemColor, itemInsetsDp, selectedDayDrawableShape, insets)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(mediaViewHolder: MediaViewHolder): MediaCodec {
            // The codec is created by its exact name from the holder's codec info, not by MIME
            // type.
            val codecName: String = mediaViewHolder.codecInfo.name
            // The section label carries the codec name, so each creation can be told apart from
            // the others.
            Assertions.beginSection("createCodec:$codecName")
            val codec = MediaCodec.createByCodecName(codecName)
            Assertions.endSection()
            return codec
        }
    }

    constructor(owner: ViewOwner, type: Int) {
        this.type = type
    }

    /**
     * Only the insets are checked, and a negative side throws IllegalArgumentException; the type
     * is fixed at 16 whatever the colours or shape are.
     */
    constructor(
        itemColor: ColorStateList?,
        selectedItemColor: ColorStateList?,
        todayItemColor: ColorStateList?,
        itemInsetsDp: Int,
        selectedDayDrawableShape: SeedSource,
        insets: Rect
    ) {
      this.type = 16
      Preconditions.checkArgumentNonnegative(insets.left)
      Preconditions.checkArgumentNonnegative(insets.top)
      Preconditions.checkArgumentNonnegative(insets.right)
      Preconditions.checkArgumentNonnegative(insets.bottom)
    }
    constructor(owner: x_2, manager: FragmentManager){
        // This constructor always yields type 15, whatever owner and manager are passed.
        this.type = 15
    }

    override fun transcode(toTranscode: Resource<*>, options: Options): Resource<*> {
        // The cast throws ClassCastException if the resource does not hold an SvgDocument.
        val svg = toTranscode.get() as SvgDocument
        val picOld = svg.rootElement
        val viewBox = picOld.viewBox
        val documentWidth = picOld.width
        val documentHeight = picOld.height
        val pic: Picture?
        if (documentWidth != null && documentWidth.unit != 9 &&
            documentHeight != null && documentHeight.unit != 9) {
            // Both dimensions are present and neither has unit 9, so they are used directly and
            // each is rounded up; 100.2 by 50 renders as 101 by 50.
            val svgWidth = documentWidth.floatValue(96f)
            val svgHeight = documentHeight.floatValue(96f)
            pic = svg.renderToPicture(
                ceil(svgWidth.toDouble()).toInt(),
                ceil(svgHeight.toDouble()).toInt())
        } else if (documentWidth != null && viewBox != null) {
            // Reached when the first test fails but a width and a viewBox exist, so the height
            // keeps the viewBox aspect; width 200 with a 100 by 50 viewBox gives h = 50 * 200 /
            // 100 = 100.
            val w: Float = documentWidth.floatValue(96f)
            val h = viewBox.height * w / viewBox.width
            pic = svg.renderToPicture(
                ceil(w.toDouble()).toInt(),
                ceil(h.toDouble()).toInt())
        } else if (documentHeight != null && viewBox != null) {
            // Mirror of the previous case: height 300 with a 100 by 50 viewBox gives w = 100 * 300
            // / 50 = 600.
            val h = documentHeight.floatValue(96f)
            val w = viewBox.width * h / viewBox.height
            pic = svg.renderToPicture(
                ceil(w.toDouble()).toInt(),
                ceil(h.toDouble()).toInt())
        } else {
            // When no usable size can be derived, the picture falls back to a fixed 512 by 512
            // canvas.
            pic = svg.renderToPicture(512, 512)
        }
        // The Picture is drawn as vector commands, so the drawable can scale without a bitmap
        // being rasterised here.
        val svgDrawable = PictureDrawable(pic)
        return SvgOrBitmapResource(svgDrawable)
    }

    override fun construct(): Any? {
        // Type 17 gives a deque, 18 a concurrent map, and every other type a LinkedTreeMap, so the
        // default also covers types meant for other roles.
        return when(this.type) {
            17 -> ArrayDeque<Any?>()
            18 -> ConcurrentHashMap<Any, Any>()
            else -> LinkedTreeMap<Any, Any>(true)
        }
    }

    override fun getContentLength(dataSource: ExtractorInput): Long {
        return -1L
    }
    override fun createSeekMap(): SeekInfo = UnseekableSeekInfo(-9223372036854775807L)

    /**
     * Create, configure and start a [MediaCodec] for decoding the configured format.
     *
     * @param mediaViewHolder the codec configuration.
     * @return an adapter wrapping the configured and started [MediaCodec].
     * @throws IOException If the underlying codec cannot be created.
     * @see MediaCodec.createByCodecName
     */
    @Throws(IOException::class)
    override fun createDecoder(mediaViewHolder: MediaViewHolder): CodecAdapter {
        // Declared outside the try so that both catch blocks can release a codec that was created
        // but then failed to configure or start.
        var codec: MediaCodec? = null
        try {
            codec = createCodec(mediaViewHolder)
            Assertions.beginSection("configureCodec")
            codec.configure(mediaViewHolder.format, mediaViewHolder.surface, mediaViewHolder.crypto, /* flags= */ 0)
            Assertions.endSection()
            Assertions.beginSection("startCodec")
            codec.start()
            Assertions.endSection()
            return SlideShowBinding(codec)
        } catch (e: IOException) {
            // Releases the native codec and then rethrows the same exception, so the caller still
            // sees the original failure.
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    /** The native ad request of the album screens (24, 25): no ad network is built in, so nothing loads. */
    override fun load() {
    }

    /**
     * Both branches report the same code and tag, so the type has no effect on the outcome here.
     */
    override fun reportBannerErrors() {
        when(this.type) {
            24 -> ImageUtils.report(2, "bannerErrors")
            else -> ImageUtils.report(2, "bannerErrors")
        }
    }
    /**
     * Rebuilds every named component so that its factory is wrapped together with the component's name.
     */
    fun wrapComponents(containerController: ComponentRegistrar): List<FirebaseComponent<*>> {
        // The registrar's list is cast without a check, and its order is kept in the result; an
        // empty list gives an empty result.
        val components =
            containerController.getComponents() as List<FirebaseComponent<*>>
        val wrappedList = ArrayList<FirebaseComponent<*>>()
        for (component in components) {
            var toPut = component
            val name = toPut.name
            // Only named components are rebuilt, with every field copied except the factory, which
            // becomes a NamedFactory holding the name and the original component; unnamed ones are
            // added unchanged.
            if (name != null) {
                val wrappedDeps = NamedFactory(20, name, toPut)
                toPut = FirebaseComponent(
                    name,
                    toPut.providedInterfaces,
                    toPut.dependencies,
                    toPut.instantiation,
                    toPut.type,
                    wrappedDeps,
                    toPut.publishedEvents)
            }
            wrappedList.add(toPut)
        }
        return wrappedList
    }

    override fun get(): Any {
        return when(this.type) {
            // Type 26 returns the shared Defaults instance, while every other type builds a new
            // Module(0) on each call.
            26 -> Defaults.instance
            else -> Module(0)
        }
    }
    override fun startSeek(position: Long) {
        //nothing
    }
    override fun transformPage(view: View, position: Float) {
        when(this.type) {
            2 -> {
                // A large camera distance keeps the Y-axis rotation from looking too steep in
                // perspective.
                view.cameraDistance = 20000f
                if (position < -1) {
                    view.alpha = 0f
                } else if (position <= 0) {
                    view.alpha = 1f
                    view.pivotX = view.width.toFloat()
                    // A page leaving to the left turns about its right edge; at position -0.3 it
                    // is rotated 27 degrees.
                    view.rotationY = (Math.abs(position) * 90)
                } else if (position <= 1) {
                    view.alpha = 1f
                    view.pivotX = 0f
                    view.rotationY = (Math.abs(position) * -90)
                } else {
                    view.alpha = 0f
                }

                if (Math.abs(position) <= 0.5) {
                    view.scaleY = c_2.f(0.4f, 1f - Math.abs(position))
                } else if (Math.abs(position) <= 1) {
                    view.scaleY = c_2.f(0.4f, 1f - Math.abs(position))
                }
            }
            3 -> {
                // Same cube layout as type 2 but with the rotation signs swapped, so pages turn
                // the other way.
                if (position < -1) {
                    //this page is off screen to the left
                    view.alpha = 0f
                } else if (position <= 0) {
                    view.alpha = 1f
                    view.pivotX = view.width.toFloat()
                    view.rotationY = (Math.abs(position) * -90)
                } else if (position <= 1) {
                    view.alpha = 1f
                    view.pivotX = 0f
                    view.rotationY = (Math.abs(position) * 90)
                } else {
                    //page is off screen to the right
                    view.alpha = 0f
                }

                if (Math.abs(position) <= 0.5) {
                    // The vertical scale never drops below 0.4; at position 0.7, max(0.4, 0.3)
                    // gives 0.4.
                    view.scaleY = Math.max(0.4f, 1f - Math.abs(position))
                } else if (Math.abs(position) <= 1) {
                    view.scaleY = Math.max(0.4f, 1f - Math.abs(position))
                }
            }
            4 -> {

            }
            5 -> {
                // Offsetting by width times -position cancels the pager's own horizontal slide, so
                // the pages stay stacked in place and only fade.
                view.translationX = view.width * -position
                if (position <= -1.0f || position >= 1.0f) {
                    view.alpha = 0.0f
                } else if( position == 0.0f ) {
                    view.alpha = 1.0f
                } else {
                    // position is in (-1,1)
                    view.alpha = 1.0f - abs(position)
                }
            }
            6 -> {
                // The page is again pinned in place, but its pivot sits on the edge opposite to
                // types 2 and 3, so it swings like a door.
                view.translationX = view.width * -position
                if(position < -1){
                    view.alpha = 0f
                } else if (position <= 0) {
                    view.alpha = 1f
                    view.pivotX = 0f
                    view.rotationY = abs(position) * 90
                }  else if (position <= 1) {
                    view.alpha = 1f
                    view.pivotX = view.width.toFloat()
                    view.rotationY = abs(position) * -90
                } else {
                    view.alpha = 0f
                }
            }
            7 -> {
                view.translationX = view.width * -position
                // Only the page within half a page width of centre is shown, shrinking as it moves
                // away; at exactly 0.5 neither branch runs, so visibility keeps its last value.
                if(abs(position) < 0.5){
                    view.visibility = View.VISIBLE
                    view.scaleX = 1 - abs(position)
                    view.scaleY = 1 - abs(position)
                } else if(abs(position) > 0.5){
                    view.visibility = View.GONE
                }
            }
            8 -> {
                // The pivot is at the top centre, so pages swing like a pendulum; at position 0.5
                // the rotation is -10 degrees.
                view.pivotX = view.width.toFloat() / 2
                view.pivotY = 0f
                view.rotation = -20 * position
            }
            9 -> {
                view.translationX = view.width * -position
                view.cameraDistance = 12000f
                // Only the page nearer the centre is visible, so the back of the other flipping
                // page never shows.
                if (position < 0.5 && position > -0.5) {
                    view.visibility = View.VISIBLE
                } else {
                    view.visibility = View.INVISIBLE
                }
                if (position < -1) { // [-Infinity,-1)
                    // This page is way off-screen to the left.
                    view.alpha = 0f
                } else if (position <= 0) { // [-1,0]
                    view.alpha = 1f
                    // The formula is 180 * (2 - |position|); at position -0.25 the rotation is 315
                    // degrees, and it reaches 360 at the centre.
                    view.rotationY = 180 * (1 - abs(position) + 1)
                } else if (position <= 1) { // (0,1]
                    view.alpha = 1f
                    view.rotationY = -180 * (1 - abs(position) + 1)
                } else { // (1,+Infinity]
                    // This page is way off-screen to the right.
                    view.alpha = 0f
                }
            }

            else -> {
                val pageWidth = view.width
                val pageHeight = view.height
                if (position < -1) {
                    view.alpha = 0F
                } else if (position <= 1) {
                    // Pages shrink to at most 85 percent of their size; at position 0.1 the scale
                    // is max(0.85, 0.9) = 0.9.
                    val scaleFactor = Math.max(0.85F, 1 - abs(position))
                    val vertMargin = (pageHeight * (1 - scaleFactor) / 2)
                    val horzMargin = (pageWidth * (1 - scaleFactor) / 2)
                    if (position < 0) {
                        // The shift pulls each shrunk side page back towards the centre, by
                        // horizontal margin less half the vertical margin.
                        view.translationX = horzMargin - vertMargin / 2
                    } else {
                        view.translationX = -horzMargin + vertMargin / 2
                    }
                    view.scaleX = scaleFactor
                    view.scaleY = scaleFactor
                    // Alpha runs linearly from 0.5 at scale 0.85 to 1 at full size; scale 0.9
                    // gives 0.5 + (0.05 / 0.15) * 0.5, which is about 0.67.
                    view.alpha = (0.5F + (((scaleFactor - 0.85F) / (1 - 0.85F))) * (1 - 0.5F))
                } else {
                    view.alpha = 0F
                }
            }
        }
    }
}
