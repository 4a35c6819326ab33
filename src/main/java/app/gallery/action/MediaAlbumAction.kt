/*
 * Runs one album-screen step chosen by kind. Kinds 0 and 1 rebuild
 * BaseFileActivity.filesToDisplay, either from the folder DAO or from the media under the intent's
 * tagId. They apply the screen's filter, grouping, sort and date settings, mark the activity as
 * not loaded and post an AlbumMediaRunnable to the UI thread. Every other kind clears the
 * RecyclerView adapter and calls loadMedia.
 */
package app.gallery.action

import androidx.recyclerview.widget.RecyclerView
import functions.Action
import gallery.util.AppHelpers as MediaUtils
import app.util.AppUtils
import com.BelmeNex.activity.Activity_G_AlbumMedia
import app.album.MediaItem as Media

class MediaAlbumAction(val media: Activity_G_AlbumMedia, val kind: Int) : Action {

     override operator fun invoke():Any {
          when (kind) {
               0 -> {
                    BaseFileActivity.filesToDisplay = MediaUtils.getFolderDao(media).getAll()
                    media.loaded = false
                    BaseFileActivity.filesToDisplay = MediaUtils.groupAndSortItems(MediaUtils.filterByFlags(BaseFileActivity.filesToDisplay, AppUtils.getFilterType(media)), AppUtils.getGroupType(media), AppUtils.getMediaSortType(media), AppUtils.getDateFormat(media)  ,false)

                    media.runOnUiThread(AlbumMediaRunnable(media,2))
               }
               1 -> {
                    var tagDao = MediaUtils.getLabelDao(media.applicationContext)

                    // A missing tagId extra falls back to -1 and is passed to the DAO unchanged.
                    val taggedMedia = tagDao.getMediaByTag(media.intent.getIntExtra("tagId", -1))
                    media.loaded = false
                    BaseFileActivity.filesToDisplay = MediaUtils.groupAndSortItems(MediaUtils.filterByFlags(taggedMedia, AppUtils.getFilterType(media)), AppUtils.getGroupType(media), AppUtils.getMediaSortType(media), AppUtils.getDateFormat(media) , false).clone() as ArrayList<Media>

                    media.runOnUiThread(AlbumMediaRunnable(media,3))
               }
               2 -> {
                    (media.binding.recyclerView as RecyclerView).adapter = null
                    media.loadMedia()
               }
               3-> {
                    (media.binding.recyclerView as RecyclerView).adapter = null
                    media.loadMedia()
               }
               else->{
                    (media.binding.recyclerView as RecyclerView).adapter = null
                    media.loadMedia()
               }
          }
// Always returns Unit, so results reach the screen only through the shared list and the posted
// runnable.
return Unit
     }


}
