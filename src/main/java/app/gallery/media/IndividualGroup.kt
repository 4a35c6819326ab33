package app.gallery.media

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "IndividualGroup")
class IndividualGroup
(@PrimaryKey(autoGenerate = true)
 val id: Long?,
 var listHashCode: Int,
 @ColumnInfo(name = "mediaGroups")
 var mediaGroupList: List<SimilarMedia>) : Serializable {

    // Declared outside the constructor, so equals, hashCode and toString ignore it.
    @JvmField
    var visible = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IndividualGroup) return false

        if (id != other.id) return false
        if (listHashCode != other.listHashCode) return false
        if (mediaGroupList != other.mediaGroupList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + listHashCode.hashCode()
        result = 31 * result + mediaGroupList.hashCode()
        return result
    }

    override fun toString(): String {
        return "IndividualGroup(id=$id, listHashCode=$listHashCode, mediaGroupList=$mediaGroupList)"
    }
}
