/*
 * Feeds the similar preview pager one MediaPageFragment per SimilarMedia, passing the media as the
 * "media" argument. The instances map mirrors the fragments the pager currently holds:
 * instantiateItem records each page under its position and destroyItem removes it. As a result,
 * setAllSelectable reaches only live pages through onVisibilityChanged.
 */
package app.gallery.similar

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.gallery.action.CachingFragment
import app.gallery.media.SimilarMedia

class PreviewPagerAdapter(activity: Activity, manager: FragmentManager, val items: ArrayList<SimilarMedia>) :
    FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    // Pages currently instantiated, by position
    val instances: HashMap<Int, CachingFragment> = HashMap()

    fun setAllSelectable(selectable: Boolean) {
        for (entry in instances.entries) {
            entry.key.toInt()
            entry.value.onVisibilityChanged(selectable)
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        run {
            // Removing the entry here keeps setAllSelectable from reaching a destroyed page.
            instances.remove(position)
            super.destroyItem(container, position, any)
        }
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(paramInt: Int): Fragment {
        val mediaFile = items[paramInt]
        val bundle = Bundle()
        bundle.putSerializable("media", mediaFile)
        val mediaPageFragment: Fragment = MediaPageFragment()
        mediaPageFragment.arguments = bundle
        return mediaPageFragment
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        // The cast requires every page fragment, including one restored from saved state, to be a
        // CachingFragment.
        return (super.instantiateItem(container, position) as CachingFragment).also {
            instances[position] = it
        }
    }
}
