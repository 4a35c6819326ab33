/*
 * Declares the Room database over six entity tables at schema version 2, with one abstract
 * accessor per data access class. AppDatabase_Impl fills in those accessors and builds the open
 * helper and the invalidation tracker.
 */
package com.BelmeNex.dataBase;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.album.Album;
import app.album.DataHolder;
import app.album.MediaDao;
import app.album.MediaItem;
import app.album.MediaRecord;
import app.tags.SlideShowBinding;
import app.album.TagMigration;

import app.album.AlbumDao2;
import app.gallery.media.IndividualGroup;

import app.groups.ExactSimilarGroup;
import app.gallery.media.GroupHolder;

import app.groups.GroupBinding;
import app.tags.TagModel;

@Database(
        entities = {Album.class, MediaItem.class, IndividualGroup.class, ExactSimilarGroup.class, TagModel.class, MediaRecord.class},
        version = 2
)
public abstract class AppDatabase extends RoomDatabase {

    public static AppDatabase instance;



    public abstract MediaDao getMediaDao();
    public abstract GroupHolder getGroupDao();
    public abstract AlbumDao2 getAlbumDao();
    public abstract DataHolder getExactGroupDao();
    public abstract GroupBinding getTagDao();
    public abstract SlideShowBinding getTagMediaDao();



    // Its versions 1 and 2 end at the schema version 2 declared in @Database above.
    public static final TagMigration MIGRATION_1_2 = new TagMigration(1, 2);


}
