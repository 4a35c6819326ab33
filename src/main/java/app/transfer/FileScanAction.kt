package app.transfer

import actions.FileActions
import actions.UiRunnable
import app.gallery.action.BaseFileActivity
import android.media.MediaScannerConnection
import android.os.Handler
import android.os.Looper
import async.handleException
import app.dialog.CallbackRunnable
import app.dialog.ScanCompletedListener
import app.listener.MediaActionLambda
import app.files.FileDirItem
import kotlin.coroutines.CoroutineContext

/**
 * Type picks the branch and how path, target and callback are cast: 0 records listed items on a
 * TransferSession, 1 forwards a Throwable, others scan media. The casts are unchecked, so a
 * mismatched type throws ClassCastException.
 */
class FileScanAction(
   val path: Any?,
   val target: Any?,
   val callback: Any?,
   val type: Int
): (Any?) -> Unit
{
   // This constructor always selects type 2, the media scan branch.
   constructor(
      target: BaseFileActivity,
      it: String,
      callback: (Any?) -> Unit
   ): this(
      it,
      target,
      callback,
      2
   )

   override fun invoke(it: Any?)
   {
      when(type){
         0 ->{
            it as ArrayList<FileDirItem>
            target as TransferSession
            callback as FileDirItem
               it.forEach{
                  val targetFile: String = path as String
                  val currentPath: String = "$targetFile/${it.name}"


                  // Only items missing at the destination are recorded. The source is built under
                  // callback.path and the destination under path.
                  if(!FileActions.pathExists(target.activity, currentPath))
                     target.addFileInfo(
                        FileDirItem(
                           "${callback.path}/${it.name}",
                           it.name,
                           it.isDirectory,
                           0,
                           it.size
                        ),
                        FileDirItem(currentPath, isDirectory = it.isDirectory, name = it.name)
                     )
               }
            // The directory counts as handled even when nothing was added, including for an empty
            // list.
            target.handledItems.add(callback)
         }
         1 ->{
            it as Throwable?
            kotlinx.coroutines.internal.a(path as (Any?) -> Unit, target, null)?.handleException(callback as CoroutineContext)
         }
         else ->{
            it as Boolean
            callback as (Any?) -> Unit
            target as BaseFileActivity

            // With false, no scan runs and the callback is posted to the UI thread instead.
            if(it) {
               val scanAction = MediaActionLambda(11, target, callback)

               MediaScannerConnection.scanFile(
                  target.applicationContext, arrayOf(path as String), null,
                  ScanCompletedListener(
                     Handler(Looper.getMainLooper()).also { it.postDelayed(CallbackRunnable(scanAction, 3), 1000) },
                     target,
                     scanAction
                  )
               )
            } else
               target.runOnUiThread(UiRunnable(0, callback))
         }
      }
   }
}
