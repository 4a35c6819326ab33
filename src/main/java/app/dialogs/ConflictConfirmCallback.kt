/*
 * Single-argument callback that, on a true answer, asks the album DAO to confirm a folder for a
 * dialog; the constructor used decides whether folder access is checked first.
 */
package app.dialogs

import androidx.appcompat.app.AlertDialog
import app.album.AlbumDao2
import storage.DocumentFileHelper
import kotlin.jvm.internal.Lambda

class ConflictConfirmCallback : Lambda<Unit>, (Boolean) -> Unit {
    val kind: Int
    val dao: AlbumDao2
    val dialog: AlertDialog
    val path: String

    /**
     * Argument order picks the variant: dialog before path gives kind 1, which confirms without an
     * access check.
     */
    constructor(dao: AlbumDao2, dialog: AlertDialog, path: String) : super(1) {
        this.kind = 1
        this.dao = dao
        this.dialog = dialog
        this.path = path
    }

    /**
     * Path before dialog gives kind 0.
     */
    constructor(dao: AlbumDao2, path: String, dialog: AlertDialog) : super(1) {
        this.kind = 0
        this.dao = dao
        this.path = path
        this.dialog = dialog
    }

    /**
     * A false answer does nothing in either kind.
     */
    override fun invoke(confirm: Boolean) {
        when (kind) {
            // Kind 0 confirms only when the folder is accessible
            0 -> if (confirm) {
                if (DocumentFileHelper.canAccess(dao.activity, path)) {
                    dao.confirmFolder(dialog, path)
                }
            }
            else -> if (confirm) dao.confirmFolder(dialog, path)
        }
    }
}
