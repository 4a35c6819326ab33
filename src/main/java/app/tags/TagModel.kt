package app.tags

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.album.MediaItem as Media

@Entity(tableName = "tbl_tag")
class TagModel{
    @PrimaryKey(autoGenerate = true)
    val id:Int?
    @ColumnInfo(name = "disPlayName")
    var disPlayName:String
    @ColumnInfo(name = "tag")
    var tag:String
    @Ignore
    val mediaList:MutableList<out Media>?

    constructor(): this(null,"","",ArrayList())

    /**
     * The no-argument constructor delegates here with a null id, empty strings and an empty list.
     * A null id leaves the key for autoGenerate to assign on insert.
     */
    constructor(id: Int?, disPlayName: String, tag: String, mediaList: MutableList<out Media>?){
        this.id = id
        this.disPlayName = disPlayName
        this.tag = tag
        this.mediaList = mediaList
    }

    override fun toString(): String {
        return "TagModel(id=$id, disPlayName=$disPlayName, tag=$tag, mediaList=$mediaList)"
    }

    /**
     * Only disPlayName and tag are compared, so two tags with different ids or media lists count
     * as equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is TagModel){
            this.disPlayName == other.disPlayName && this.tag == other.tag
        }else false
    }

    /**
     * Uses the same two fields as equals, combined as 31 * hash(disPlayName) + hash(tag), so equal
     * tags share a hash.
     */
    override fun hashCode(): Int {
        var result = disPlayName.hashCode()
        result = 31 * result + tag.hashCode()
        return result
    }
}
