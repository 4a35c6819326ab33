/*
 * Starts a copy or move as a chain of Boolean callbacks, where each constructor fixes a kind
 * through its parameter order. Kind 2 is the entry point: it checks the paths, then asks
 * acceptPath about the destination and hands on kind 1. Kind 1, on true, asks checkPathPermission
 * about the same path and hands on kind 0. Kind 0 stores the ResultHandler in
 * MediaSelectionActivity.pendingCallback and chooses how to copy. A false result at kind 0 or 1
 * calls resultHandler.showFailure, while at kind 2 nothing happens.
 */
package app.gallery.action

import android.util.Log
import app.dialog.ResultHandler
import app.gallery.action.ActionResultHandler as CopyMoveProgressCallback
import app.files.FileDirItem
import storage.DocumentFileHelper
import app.storage.FileActions
import app.util.AppUtils
import com.BelmeNex.R
import kotlin.jvm.internal.Ref
import java.util.LinkedHashMap

class CopyMoveStartCallback :
  (Any?) -> Unit {

  private val kind: Int
  private val mover: MediaSelectionActivity
  private val callback: ResultHandler
  private val items: ArrayList<FileDirItem>
  private val fromSelection: Boolean
  private val sourcePath: String
  private val destPath: String


  /**
   * Kind 1 is built by kind 2, with sourcePath holding the destination and destPath holding the
   * trimmed source.
   */
  constructor(
    mover: MediaSelectionActivity,
    sourcePath: String,
    callback: ResultHandler,
    items: ArrayList<FileDirItem>,
    fromSelection: Boolean,
    destPath: String,
  ) {

    this.kind = 1
    this.mover = mover
    this.callback = callback
    this.items = items
    this.fromSelection = fromSelection
    this.sourcePath = sourcePath
    this.destPath = destPath
  }

  /**
   * Kind 2 is the entry step, and here sourcePath and destPath keep their plain meaning.
   */
  constructor(
    mover: MediaSelectionActivity,
    items: ArrayList<FileDirItem>,
    sourcePath: String,
    destPath: String,
    fromSelection: Boolean,
    callback: ResultHandler,
  ) {

    this.kind = 2
    this.mover = mover
    this.callback = callback
    this.items = items
    this.fromSelection = fromSelection
    this.sourcePath = sourcePath
    this.destPath = destPath
  }

  /**
   * Kind 0 is built by kind 1, and the swapped paths are passed through unchanged.
   */
  constructor(
    mover: MediaSelectionActivity,
    callback: ResultHandler,
    items: ArrayList<FileDirItem>,
    fromSelection: Boolean,
    sourcePath: String,
    destPath: String,
  ) {
    this.kind = 0
    this.mover = mover
    this.callback = callback
    this.items = items
    this.fromSelection = fromSelection
    this.sourcePath = sourcePath
    this.destPath = destPath
  }

  override fun invoke(p: Any?) {
    when (kind) {
      0 -> {
        val granted = p as Boolean


        val activity = mover
        Log.d("aj12", "copyMoveFilesTo: 04 =>$granted")
        if (!granted) {
          activity.resultHandler.showFailure()
        } else {
          // Stored before any copy starts, so that CopyMoveResultReporter.reportResult can call it
          // with the destination path, while showFailure drops it.
          MediaSelectionActivity.pendingCallback = callback

          // A mutable Int holder handed to ActionResultHandler, starting at items.size, for
          // example 3 for three files.
          val pathsCnt = Ref.IntRef()
          pathsCnt.element = items.size

          // after the first step the destination is passed on in sourcePath and the source in destPath
          val destination = sourcePath
          val source = destPath

          // fromSelection both picks this branch and is passed on as the isCopy flag to
          // CopyMoveConfirmCallback and checkSpaceAndCopy.
          if (fromSelection) {
            // first() throws NoSuchElementException on an empty list, so items must hold at least
            // one entry.
            val firstItem = items.first()
            // The prefix test is case-sensitive because ignoreCase is false. A first item under
            // FileActions.getStoragePath skips the write-access request.
            val isCopyingOnSdRoot =
              firstItem.path.startsWith(FileActions.getStoragePath(activity), false)

            // Write access is requested only when SAF access is needed and the first item lies
            // outside that storage path. Every other case goes straight to checkSpaceAndCopy.
            if (DocumentFileHelper.requiresSafAccess(activity) && !isCopyingOnSdRoot) {
              Log.d("aj12", "copyMoveFilesTo: 05")
              val filtered = FileActions.filterWritable(activity, items)
              Log.d("aj12", "copyMoveFilesTo: 06")
              activity.requestWriteFiles(
                filtered,
                CopyMoveConfirmCallback(
                  activity,
                  items,
                  destination,
                  fromSelection,
                  0
                )
              )
            } else {
              Log.d("aj12", "copyMoveFilesTo: 09")
              activity.checkSpaceAndCopy(destination, items, fromSelection)
            }
          } else {
            // The direct copy runs only when neither path is protected, neither is a SAF path and
            // the first item is not a directory. Any other case goes through acceptPath on the
            // source, with CopyMoveConfirmCallback kind 2.
            if (!FileActions.isProtected(activity, source) && !FileActions.isProtected(activity, destination)
              && !DocumentFileHelper.isSafPath(activity, source) && !DocumentFileHelper.isSafPath(activity, destination) && !items.first().isDirectory
            ) {
              try {
                // The walk starts at index 0 with an empty destinations map. An exception thrown
                // synchronously is shown through AppUtils.showException instead of being passed
                // up.
                mover.copyFilesRecursive(
                  items, destination, 0, LinkedHashMap(), CopyMoveProgressCallback(activity, items, destination, pathsCnt, 1)
                )
              } catch (e: Exception) {
                AppUtils.showException(activity, e)
              }
            } else {
              activity.acceptPath(
                source,
                CopyMoveConfirmCallback(
                  activity,
                  items,
                  destination,
                  fromSelection,
                  2
                )
              )
            }
          }
        }
      }

      1 -> {
        val granted = p as Boolean
        Log.d("aj12", "copyMoveFilesTo: 02 =>$granted")

        if (!granted) {
          mover.resultHandler.showFailure()
        } else {
          Log.d("aj12", "copyMoveFilesTo: 03")
          mover.checkPathPermission(
            sourcePath,
            CopyMoveStartCallback(
              mover,
              callback,
              items,
              fromSelection,
              sourcePath,
              destPath
            )
          )
        }
      }
      else -> {
        val success = p as Boolean
        if (success) {
          // trimEnd removes every trailing slash, so a source of "/a/b/" matches a destPath of
          // "/a/b". destPath itself is not trimmed.
          val source = sourcePath.trimEnd('/')
          when {
            source == destPath -> {
              val message = mover.getString(
                R.string.source_and_destination_same
              )
              AppUtils.showToast(mover, 0, message)
            }
            // A destination rejected by FileActions.isValidDestination only produces a toast, and
            // the chain stops.
            !FileActions.isValidDestination(
              mover,
              destPath
            ) -> {
              val message = mover.getString(
                R.string.invalid_destination
              )
              AppUtils.showToast(mover, 0, message)
            }
            else -> {
              Log.d("aj12", "copyMoveFilesTo: 01")
              // The new callback receives destPath as its sourcePath and the trimmed source as its
              // destPath, which is the swap that kind 0 relies on.
              mover.acceptPath(
                destPath,
                CopyMoveStartCallback(
                  mover,
                  destPath,
                  callback,
                  items,
                  fromSelection,
                  source
                )
              )
            }
          }
        }
      }
    }
  }


}
