package colors

/** One colour sample of a picture, as stored in the media rgbValue column. */
class RgbColor {
    @JvmField
    var red = 0
    @JvmField
    var green = 0
    @JvmField
    var blue = 0

    // The comparison code reads the channels in order as first, second and third.
    val first: Int
        get() = red
    val second: Int
        get() = green
    val third: Int
        get() = blue
}
