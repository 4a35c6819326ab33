package app.gallery

import android.view.View
import kotlin.jvm.internal.Ref
import app.tags.TagModel
import databinding.ConflictDialogBinding

/**
 * Hides the empty-tag message, shows the tag list and hands the tags to the adapter.
 * @param tagBinding binding that holds the message and the tag list.
 * @param adapterTags adapter that shows the tags.
 * @param tagList holds the list of tags.
 * @param kind selects the branch; every branch does the same.
 */
class TagListRunnable (private val tagBinding: ConflictDialogBinding,private val adapterTags: TagAdapter,private val tagList: Ref.ObjectRef<*>,private val kind: Int) : Runnable{
    /**
     * Touches views and the adapter, so it must run on the main thread.
     */
    override fun run() {
        when(kind){
            // Every kind value, unknown ones included, runs the same three steps.
            0->{tagBinding.tvNoTags.visibility=View.GONE
                tagBinding.rvTags.visibility=View.VISIBLE
                // tagList.element must be a non-null ArrayList. Anything else throws at this cast.
                adapterTags.setTagList(tagList.element as ArrayList<TagModel>)}
            1->{tagBinding.tvNoTags.visibility=View.GONE
                tagBinding.rvTags.visibility=View.VISIBLE
                adapterTags.setTagList(tagList.element as ArrayList<TagModel>)}
            2->{tagBinding.tvNoTags.visibility=View.GONE
                tagBinding.rvTags.visibility=View.VISIBLE
                adapterTags.setTagList(tagList.element as ArrayList<TagModel>)}
            else->{tagBinding.tvNoTags.visibility=View.GONE
                tagBinding.rvTags.visibility=View.VISIBLE
                adapterTags.setTagList(tagList.element as ArrayList<TagModel>)}
        }
    }
}
