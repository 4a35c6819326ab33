/*
 * Loads every thumbnail record through the thumbnail DAO of the owner's activity and hands the
 * result to the UI thread. The list is stored in the shared collectionRef before any runnable is
 * posted, and TagListRunnable receives that same ref. An empty result posts TagVisibilityRunnable
 * instead of TagListRunnable. The two modes differ only in the number passed to the posted
 * runnable: 2 for mode 0 and 3 otherwise. As a function object it runs when invoke is called, and
 * it always returns Unit.
 */
package app.gallery

import databinding.ConflictDialogBinding
import gallery.util.AppHelpers
import kotlin.jvm.internal.Ref

class LoadMediaTask(
    private val collectionRef: Ref.ObjectRef<Any?>,
    private val owner: MediaGridAdapter2,
    private val callback: ConflictDialogBinding,
    private val tagAdapter: TagAdapter,
    private val mode: Int
) : () -> Any {
    public override fun invoke(): Any {
        when (this.mode) {
            0 -> {
                val ref: Ref.ObjectRef<Any?> = this.collectionRef
                val mediaGridAdapter2: MediaGridAdapter2 = this.owner
                val slideShowBinding = this.callback
                val tagAdapter2: TagAdapter = tagAdapter

                val arrayList: Collection<*> =
                    AppHelpers.getThumbnailDao(mediaGridAdapter2.activity)
                        .getAll()
                // Written before runOnUiThread because that call runs the runnable at once when
                // invoke is already on the UI thread, and the ref must hold the list by then.
                collectionRef.element = arrayList
                if (arrayList.isEmpty()) {
                    mediaGridAdapter2.activity
                        .runOnUiThread(
                            TagVisibilityRunnable(
                                slideShowBinding,
                                2
                            )
                        )
                } else {
                    mediaGridAdapter2.activity
                        .runOnUiThread(
                            TagListRunnable(
                                slideShowBinding,
                                tagAdapter2,
                                ref,
                                2
                            )
                        )
                }
                return Unit
            }

            else -> {
                val ref2: Ref.ObjectRef<Any?> = this.collectionRef
                val mediaGridAdapter22: MediaGridAdapter2 = this.owner
                val slideShowBinding2: ConflictDialogBinding = this.callback
                val tagAdapter22: TagAdapter = tagAdapter

                val arrayList2: Collection<*> =
                    AppHelpers.getThumbnailDao(mediaGridAdapter22.activity)
                        .getAll()
                collectionRef.element = arrayList2
                // Same branches as mode 0, but the runnables receive 3 instead of 2.
                if (arrayList2.isEmpty()) {
                    mediaGridAdapter22.activity
                        .runOnUiThread(
                            TagVisibilityRunnable(
                                slideShowBinding2,
                                3
                            )
                        )
                } else {
                    mediaGridAdapter22.activity
                        .runOnUiThread(
                            TagListRunnable(
                                slideShowBinding2,
                                tagAdapter22,
                                ref2,
                                3
                            )
                        )
                }
                return Unit
            }
        }
    }
}
