/*
 * Gives the tag screens three DAOs, each got by passing the caller's application context, not the
 * context itself, to c_2.m and calling one getter on its result, so an activity or any other
 * Context may be passed in.
 */
package database

import android.content.Context
import app.album.DataHolder
import app.album.MediaDao
import app.tags.SlideShowBinding

/** The DAOs of the app's single database, for the tag screens. */
object DatabaseProvider {
    fun getMediaDao(context: Context): MediaDao {
        return com.bumptech.glide.c_2.m(context.applicationContext).getMediaDao()
    }

    fun getMediaTagDao(context: Context): DataHolder {
        return com.bumptech.glide.c_2.m(context.applicationContext).getExactGroupDao()
    }

    fun getTagDao(context: Context): SlideShowBinding {
        return com.bumptech.glide.c_2.m(context.applicationContext).getTagMediaDao()
    }
}
