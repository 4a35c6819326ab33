/*
 * Serializable group of SimilarMedia with an id and a list hash code.
 */
package app.groups

import app.gallery.media.SimilarMedia
import java.io.Serializable

data class ExactSimilarGroup
    (
    val id: Long?,
    var listHashCode: Int,
    var mediaGroupList: List<SimilarMedia>
) : Serializable {

    // Declared outside the constructor, so equals, hashCode and copy ignore it.
    var flag: Boolean = false
}
