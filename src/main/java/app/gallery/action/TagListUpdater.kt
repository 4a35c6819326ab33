/*
 * Runnable that hides the tag progress view, shows the tag list and hands the loaded list to the
 * adapter; both kinds do exactly the same work.
 */
package app.gallery.action

import app.gallery.TagAdapter
import databinding.ItemTagBinding
import app.tags.TagModel
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class TagListUpdater(
    val tagBinding: ItemTagBinding,
    val tagAdapter: TagAdapter,
    val tagList: Ref.ObjectRef<*>,
    val kind: Int,
) : java.lang.Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val tagBinding = tagBinding
                // 8 and 0 are View.GONE and View.VISIBLE.
                tagBinding.progressView.visibility = 8
                tagBinding.tagsView.visibility = 0
                // By run time, tagList.element must hold an ArrayList<TagModel>, or this cast
                // throws.
                @Suppress("UNCHECKED_CAST")
                tagAdapter.setTagList(tagList.element as ArrayList<TagModel>)
            }
            else -> {
                val tagBinding = tagBinding
                tagBinding.progressView.visibility = 8
                tagBinding.tagsView.visibility = 0
                @Suppress("UNCHECKED_CAST")
                tagAdapter.setTagList(tagList.element as ArrayList<TagModel>)
            }
        }
    }
}
