package app.storage

import android.content.Intent
import android.provider.DocumentsContract
import app.gallery.action.BaseFileActivity
import storage.DocumentFileHelper

/**
 * Asks the user, through the system folder picker, to grant the folder that [path] needs. Kind 0
 * answers with request code 1003 and is checked against the path's own tree; kind 1 answers with
 * 1008 and is checked against the tree of the folder to grant. The picker opens at that uri.
 */
class PermissionRequestRunnable(private val activity: BaseFileActivity, private val path: String, private val kind: Int) : Runnable {
    override fun run() {
        // onActivityResult compares the granted uri with one built from currentPath.
        activity.currentPath = path
        val initialUri = if (kind == 0) DocumentFileHelper.getFileUri(activity, path) else DocumentFileHelper.getTreeUri(activity, path)
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
            .putExtra(DocumentsContract.EXTRA_INITIAL_URI, initialUri)
        activity.startActivityForResult(intent, if (kind == 0) 1003 else 1008)
    }
}
