package app.album;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The DAOs' shared update and delete statements, chosen by kind. Values are bound by the DAO that
 * acquires the statement, in the order of the placeholders below. Kinds that a DAO builds but never
 * acquires have no statement.
 */
public final class AlbumUpdateStatement extends SharedSQLiteStatement {

    public final int kind;

    public AlbumUpdateStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // Every column but the id is rewritten; the last parameter is the path that picks
                // the row.
                return "UPDATE `album` SET `name` = ?,`count` = ?,`thumb` = ?,`thumb2` = ?,`thumb3` = ?,`thumb4` = ?,`path` = ?,`size` = ?,`last_modified` = ?,`date_taken` = ?,`type_t1` = ?,`width_t1` = ?,`height_t1` = ?,`mediaid_t1` = ? WHERE `path` = ?";
            case 3:
                return "UPDATE media SET tagStatus = ? WHERE mediaid = ?";
            case 4:
                return "DELETE FROM media WHERE parent = ?";
            case 5:
                return "DELETE FROM media WHERE mediaid = ?";
            case 6:
                return "UPDATE media SET md5Checksum = ? WHERE mediaid = ?";
            case 7:
                return "UPDATE media SET rgbValue = ? WHERE mediaid = ?";
            case 8:
                return "UPDATE media SET isfav = ? WHERE mediaid = ?";
            case 10:
                return "DELETE FROM TagMedia WHERE mediaid = ? AND tag_id = ?";
            case 15:
                return "DELETE FROM IndividualGroup WHERE listHashCode = ?";
            case 16:
                return "DELETE FROM ExactSimilarGroup WHERE listHashCode = ?";
            default:
                throw new IllegalStateException("No statement for kind " + this.kind);
        }
    }
}
