package app.image.listener

import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.ImageView
import request.LayerListener
import target.ImageViewTarget
import target.ViewTarget

/** Uses a software layer on the target view while a picture is shown, and none once it is cleared. */
class HardwareLayerListener : LayerListener {

    override fun onResourceReady(
        resource: Any,
        model: Any,
        target: ViewTarget<*>,
        dataSource: Int
    ) {
        // The cast only checks the type. A resource that is not a PictureDrawable throws here,
        // before the layer type is changed.
        val drawable = resource as PictureDrawable
        val view = (target as ImageViewTarget<*>).view as ImageView
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    override fun onLoadCleared(model: Any, target: ViewTarget<*>) {
        val view = (target as ImageViewTarget<*>).view as ImageView
        // This undoes the software layer set in onResourceReady.
        view.setLayerType(View.LAYER_TYPE_NONE, null)
    }
}
