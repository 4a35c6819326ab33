// Stands in for the image loader's view target (renamed): the view a load is shown in.
package target

import android.view.View

open class ViewTarget<T : View>(@JvmField val view: T)
