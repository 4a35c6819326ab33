// Stands in for the shape drawable's state of the material library (renamed): the elevation overlay
// settings and the summed elevation of the parents.
package transformers

import elevation.ElevationSettings

class TransformConfig(@JvmField var elevationSettings: ElevationSettings?) {
    @JvmField
    var elevation: Float = 0f
}
