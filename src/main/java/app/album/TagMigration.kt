/*
 * Upgrades a Room database between the caller's two versions. It creates the Tag and TagMedia
 * tables with unique indexes and adds a tagStatus column to media, defaulting to 0. Deleting a Tag
 * or media row cascades to its TagMedia links through the foreign keys.
 */
package app.album

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class TagMigration(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `Tag` (`tag_id` INTEGER PRIMARY KEY AUTOINCREMENT, `display_name` TEXT NOT NULL, `tag` TEXT NOT NULL, `mediaList` TEXT DEFAULT NULL)")
        // Has no IF NOT EXISTS, so this statement fails if the index already exists, even though
        // the table creation above would pass.
        database.execSQL("CREATE UNIQUE INDEX `index_Tag_tag` ON `Tag` (`tag`)")
        database.execSQL("CREATE TABLE IF NOT EXISTS `TagMedia` (`tagMedia_id` INTEGER PRIMARY KEY AUTOINCREMENT, `tag_id` INTEGER DEFAULT NULL, `mediaid` INTEGER DEFAULT NULL, FOREIGN KEY (`tag_id`) REFERENCES `Tag` (tag_id)  ON DELETE CASCADE, FOREIGN KEY (`mediaid`) REFERENCES `media` (mediaid)  ON DELETE CASCADE)")
        database.execSQL("CREATE UNIQUE INDEX `index_TagMedia_tagMedia_id` ON `TagMedia` (`tagMedia_id`)")
        database.execSQL("ALTER TABLE media ADD COLUMN tagStatus INTEGER default 0 NOT NULL")
    }

}
