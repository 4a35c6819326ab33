package app.listener

/**
 * One entry of the slide show's transition spinner: type is the transition's id handed to the
 * slide show, name the label shown.
 */
class AnimationModel(val type: Int, val name: String) {
    override fun toString(): String = name
}
