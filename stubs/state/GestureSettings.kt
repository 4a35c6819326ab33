// Stands in for the gesture library's settings (gesture-views' Settings, renamed): the viewport,
// movement area and image sizes and the gravity they are placed by.
package state

import android.view.Gravity

class GestureSettings {
    @JvmField var viewportWidth = 0
    @JvmField var viewportHeight = 0
    @JvmField var movementAreaSpecified = false
    @JvmField var movementAreaWidth = 0
    @JvmField var movementAreaHeight = 0
    @JvmField var imageWidth = 0
    @JvmField var imageHeight = 0
    @JvmField var gravity = Gravity.CENTER
}
