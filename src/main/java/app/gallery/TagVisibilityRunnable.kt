package app.gallery

import android.view.View
import databinding.ConflictDialogBinding

/**
 * Shows the empty-tag message and hides the tag list.
 * @param tagBinding binding that holds the message and the tag list.
 * @param kind selects the branch; every branch does the same.
 */
class TagVisibilityRunnable(private val tagBinding: ConflictDialogBinding,private val kind: Int) : Runnable{
    /**
     * Changes view visibility, so it must run on the main thread.
     */
    override fun run() {
        // Any kind value, unknown ones included, ends in the same state.
        when(kind){
            0->{tagBinding.tvNoTags.visibility=View.VISIBLE
                tagBinding.rvTags.visibility=View.GONE}
            1->{tagBinding.tvNoTags.visibility=View.VISIBLE
                tagBinding.rvTags.visibility=View.GONE}
            2->{tagBinding.tvNoTags.visibility=View.VISIBLE
                tagBinding.rvTags.visibility=View.GONE}
            else->{tagBinding.tvNoTags.visibility=View.VISIBLE
                tagBinding.rvTags.visibility=View.GONE}
        }
    }

}
