/*
 * Feeds a ViewPager one fragment per media item and keeps a map of the fragments currently
 * attached. Only the current page's fragment is resumed. instantiateItem records each fragment by
 * position and destroyItem drops it, so the map holds only pages that are alive. Both fragment
 * kinds must extend CachingFragment, or the cast in instantiateItem fails.
 */
package app.gallery.tasks

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.album.MediaItem
import app.gallery.action.CachingFragment as Fragment_G_Base
import java.util.ArrayList
import java.util.HashMap

class MediaPagerAdapter(
    activity: Activity,
    fm: FragmentManager,
    private val mediaList: ArrayList<MediaItem>
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    val fragments = HashMap<Int, Fragment_G_Base>()

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        fragments.remove(position)
        super.destroyItem(container, position, any)
    }

    override fun getCount(): Int = mediaList.size

    override fun getItem(position: Int): Fragment {
        val media = mediaList[position]
        val bundle = Bundle()
        bundle.putSerializable("media", media)
        // Items of type 2 get the video player fragment and every other type gets the preview
        // fragment; both receive the item under the media argument.
        val fragment: Fragment = if (media.type == 2) VideoPlayerFragment() else MediaPreviewFragment()
        fragment.arguments = bundle
        return fragment
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment_G_Base
        fragments[position] = fragment
        return fragment
    }

}
