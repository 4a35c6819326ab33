package storage

import android.content.Context
import app.album.MediaDao

/** The media DAO of the app's single database, for the colour and hash service. */
object DatabaseProvider {
    fun mediaDao(context: Context): MediaDao {
        return com.bumptech.glide.c_2.m(context.applicationContext).getMediaDao()
    }
}
