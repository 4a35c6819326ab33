/*
 * Holds the metadata of one media file in a Serializable form. Equality and hashing use mediaId
 * when it is set and fall back to name, so two id-less entries with the same name count as one in
 * sets and maps. toKey builds a Glide cache key from path, lastModified and size, so a file
 * changed in place gets a new key.
 */
package app.gallery.media

import com.bumptech.glide.signature.ObjectKey
import java.io.Serializable

class SimilarMedia : Serializable {
        var mediaId: Long? = null
        var name: String = ""
        var path: String = ""
        var parent: String = ""
        var size: Long = 0
        var lastModified: Long = 0
        var dateTaken: Long = 0
        var type: Int = 0
        var isChecked: Boolean = false

        fun toKey(): ObjectKey {
            return ObjectKey(path + "-" + lastModified + "-" + size)
        }


        /**
         * With a mediaId set, only an equal mediaId matches; without one, an equal name matches
         * whatever id the other item has.
         */
        override fun equals(other: Any?): Boolean {
            if (other is SimilarMedia) {
                mediaId?.let {
                    if (it == other.mediaId)
                        return true
                } ?: kotlin.run {
                    if (name == other.name)
                        return true
                }
            }

            return false
        }

        override fun hashCode(): Int {
            mediaId?.let {
                return it.hashCode()
            } ?: kotlin.run {
                return name.hashCode()
            }
        }

        override fun toString(): String {
            return "SimilarMedia(mediaid=$mediaId, name=$name, path=$path, parent=$parent, size=$size, last_modified=$lastModified, date_taken=$dateTaken, type=$type)"
        }
    }
