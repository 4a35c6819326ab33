package colors

/** One colour sample of a picture, as stored in the media rgbValue column. */
class RgbColor {
    @JvmField
    var red = 0
    @JvmField
    var green = 0
    @JvmField
    var blue = 0
}
