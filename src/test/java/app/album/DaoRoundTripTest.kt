/*
 * Round-trips rows through each DAO of an in-memory Room database under Robolectric: insert, read
 * back, change, delete, then check what is left. JUnit builds a new instance, and so a new empty
 * database, for every test. Some updates bind a DAO's prepared statement by one-based index, so
 * the assertions also show which column each index fills.
 */
package app.album

import androidx.room.Room
import app.gallery.media.GroupHolder
import app.gallery.media.IndividualGroup
import app.gallery.media.SimilarMedia
import app.groups.ExactSimilarGroup
import app.tags.TagModel
import colors.RgbColor
import com.BelmeNex.dataBase.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DaoRoundTripTest {

    // Opening runs DatabaseOpenDelegate's createAllTables and its schema check.
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    /**
     * Ids are left null and assigned on insert, so the tests read rows back before using mediaId.
     * Type 1 is given to the .jpg files and type 2 to the .mp4.
     */
    private fun media(name: String, parent: String, type: Int) =
        MediaItem(null, name, "$parent/$name", parent, 10, 20, 30, type, 0, false, false, 4, 3, null, "", 0)

    @Test
    fun mediaRowsRoundTrip() {
        val dao = db.getMediaDao()
        dao.insertMedia(media("a.jpg", "/pics", 1))
        dao.insertMedia(media("b.mp4", "/pics/trip", 2))
        dao.insertMedia(media("c.jpg", "/other", 1))
        val all = dao.getAll()
        // getAll lists these rows as c, b, a, so the last element is a.jpg.
        assertEquals(listOf("c.jpg", "b.mp4", "a.jpg"), all.map { it.name })
        val a = all.last()
        assertEquals("/pics/a.jpg", a.path)
        assertEquals(listOf("b.mp4"), dao.getByType().map { it.name })
        // The LIKE pattern takes both /pics and /pics/trip, two rows, while the exact parent match
        // takes only /pics.
        assertEquals(2, dao.getByParentLike("/pics%").size)
        assertEquals(1, dao.getByParent("/pics").size)

        dao.updateFavoriteById(a.mediaId, 1)
        dao.updateTagById(a.mediaId, 1)
        val favorite = dao.getFavorites().single()
        assertEquals(a.mediaId, favorite.mediaId)
        assertEquals(1, favorite.tagStatus)
        // Resetting by a list of ids sets tagStatus back to 0, and a stays the only favourite.
        dao.resetTagStatusByIds(listOf(a.mediaId))
        assertEquals(0, dao.getFavorites().single().tagStatus)

        // The colour service stores the samples through the rgb statement; reads give them back.
        val rgbStatement = (dao.configModule as AlbumUpdateStatement).acquire()
        // Index 1 takes the JSON text of the samples, index 2 the id of the row to change.
        rgbStatement.bindString(1, "[{\"red\":1,\"green\":2,\"blue\":3}]")
        rgbStatement.bindLong(2, a.mediaId!!)
        rgbStatement.executeUpdateDelete()
        assertEquals(3, ((dao.getFavorites().single().rgbValue!![0]) as RgbColor).blue)

        // Removing c by parent and a by id leaves only b, which deleteMedia then removes by its
        // entity.
        dao.deleteByParent("/other")
        dao.deleteById(a.mediaId)
        assertEquals(listOf("b.mp4"), dao.getAll().map { it.name })
        dao.deleteMedia(dao.getAll()[0])
        assertTrue(dao.getAll().isEmpty())
    }

    @Test
    fun albumsRoundTrip() {
        val dao = db.getAlbumDao()
        dao.albumInsertionAdapter.insert(Album(null, "Pics", "t", "t2", "t3", "t4", "/pics", 2, 100, 5, 6, 1, 4, 3, 9))
        val album = dao.getAlbums().single()
        assertEquals("Pics", album.name)
        assertEquals(9L, album.mediaId)

        // The caller's update binds every column, then the path that picks the row.
        val statement = dao.albumUpdateMediaId.acquire()
        statement.bindString(1, "Renamed")
        statement.bindLong(2, 3)
        for (i in 3..6) statement.bindString(i, "x")
        statement.bindString(7, "/pics")
        for (i in 8..14) statement.bindLong(i, 1)
        statement.bindString(15, "/pics")
        statement.executeUpdateDelete()
        dao.albumUpdateMediaId.release(statement)
        // Index 2 carries the count, so the row picked by path at index 15 now reads 3.
        assertEquals(3, dao.getAlbums().single().count)

        // The adapter deletes by the entity read back, which holds the id the database assigned.
        dao.albumDeletionAdapter.handle(dao.getAlbums().single())
        assertTrue(dao.getAlbums().isEmpty())
    }

    @Test
    fun tagsAndTheirMediaRoundTrip() {
        val mediaDao = db.getMediaDao()
        mediaDao.insertMedia(media("a.jpg", "/pics", 1))
        val mediaId = mediaDao.getAll()[0].mediaId
        val tags = db.getTagMediaDao()
        tags.insertTag(TagModel(null, "Trip", "trip", ArrayList()))
        assertTrue(tags.tagExists("trip"))
        assertFalse(tags.tagExists("home"))
        val tagId = tags.getAll().single().id

        val links = db.getExactGroupDao()
        links.insertTagMedia(MediaRecord(tagId, mediaId))
        assertTrue(links.existsTagMedia(tagId, mediaId))
        assertEquals(listOf("a.jpg"), links.getMediaByTag(tagId).map { it.name })
        // The link is removed by media id alone; no tag id is passed.
        links.deleteMediaFromTag(arrayListOf(mediaId!!))
        assertFalse(links.existsTagMedia(tagId, mediaId))

        // Untagging one media from one tag goes through the shared delete statement.
        links.insertTagMedia(MediaRecord(tagId, mediaId))
        // The statement takes the media id at index 1 and the tag id at index 2.
        val untag = (links.third as AlbumUpdateStatement).acquire()
        untag.bindLong(1, mediaId)
        untag.bindLong(2, tagId!!.toLong())
        untag.executeUpdateDelete()
        assertFalse(links.existsTagMedia(tagId, mediaId))
    }

    @Test
    fun similarGroupsRoundTrip() {
        val picture = SimilarMedia().apply { mediaId = 7; name = "a.jpg"; path = "/pics/a.jpg" }
        val groups: GroupHolder = db.getGroupDao()
        val groupInserter = groups.handler as RecordInsertionAdapter
        // Groups go in with a null id and are told apart by listHashCode; each group's media list
        // is stored with it and read back with its path.
        groupInserter.insert(IndividualGroup(null, 11, listOf(picture)))
        groupInserter.insert(IndividualGroup(null, 12, listOf(picture)))
        assertEquals("/pics/a.jpg", groups.getAll().first { it.listHashCode == 11 }.mediaGroupList.single().path)
        // With 12 deleted by hash code the list ends empty, so update(11) is what takes group 11
        // out of getAll.
        groups.update(11)
        groups.deleteByListHashCodes(listOf(12))
        assertTrue(groups.getAll().isEmpty())

        val exact = db.getTagDao()
        val exactInserter = exact.delegate as RecordInsertionAdapter
        exactInserter.insert(ExactSimilarGroup(null, 21, listOf(picture)))
        exactInserter.insert(ExactSimilarGroup(null, 22, listOf(picture)))
        assertEquals(2, exact.queryAll().size)
        // deleteById is given the hash code 21, and the empty result shows that it removes that
        // group.
        exact.deleteById(21)
        exact.deleteByHashCodes(listOf(22))
        assertTrue(exact.queryAll().isEmpty())
    }
}
