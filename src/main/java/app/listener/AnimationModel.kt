package app.listener

/** A slideshow page animation offered in the spinner: the id passed on as AnimationType, and its label. */
class AnimationModel(@JvmField val type: Int, @JvmField val name: String) {
    override fun toString(): String = name
}
