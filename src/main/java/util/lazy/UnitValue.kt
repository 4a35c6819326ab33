package util.lazy

/** The Unit value, for Java code that hands it back as a result. */
object UnitValue {
    @JvmField
    val INSTANCE: Unit = Unit
}
