/*
 * Checks a version-1-to-2 migration on an in-memory SQLite database (null name): the version-1
 * callback creates a media table holding one row, TagMigration(1, 2) runs, and the test reads the
 * row's new tagStatus and checks that deleting a Tag row removes its TagMedia links.
 */
package app.album

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TagMigrationTest {

    @Test
    fun migrationOneToTwoAddsTagsAndCascadesTheirLinks() {
        val config = SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
            .name(null)
            .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                override fun onCreate(db: androidx.sqlite.db.SupportSQLiteDatabase) {
                    db.execSQL("CREATE TABLE media (mediaid INTEGER PRIMARY KEY, name TEXT NOT NULL)")
                    db.execSQL("INSERT INTO media (mediaid, name) VALUES (7, 'a.jpg')")
                }
                override fun onUpgrade(db: androidx.sqlite.db.SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }).build()
        val db = FrameworkSQLiteOpenHelperFactory().create(config).writableDatabase

        TagMigration(1, 2).migrate(db)

        db.query("SELECT tagStatus FROM media WHERE mediaid = 7").use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
        db.execSQL("PRAGMA foreign_keys = ON")
        db.execSQL("INSERT INTO Tag (tag_id, display_name, tag) VALUES (1, 'Trip', 'trip')")
        db.execSQL("INSERT INTO TagMedia (tag_id, mediaid) VALUES (1, 7)")
        db.execSQL("DELETE FROM Tag WHERE tag_id = 1")
        db.query("SELECT COUNT(*) FROM TagMedia").use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
    }
}
