package listeners

/** Selection listener handed to the album media grid (kind 25); the grid calls nothing on it yet. */
class SelectionCallback(private val owner: Any, private val kind: Int)
