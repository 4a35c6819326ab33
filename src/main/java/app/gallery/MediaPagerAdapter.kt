/*
 * Supplies one fragment per media item to a view pager: ads get AdsFragment, and other items get a
 * preview fragment that receives the item under the media key. instantiateItem and destroyItem
 * keep fragmentsByPosition in step with the pages that are alive, so a live page's fragment can be
 * looked up by position.
 */
package app.gallery

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.album.MediaItem
import app.gallery.action.AdsFragment
import app.gallery.action.CachingFragment
import app.gallery.action.MediaPreviewFragment
import app.gallery.action.VideoPreviewFragment
import java.util.ArrayList
import java.util.HashMap

class MediaPagerAdapter(activity: Activity, fm: FragmentManager, val mediaList: ArrayList<MediaItem>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    val fragmentsByPosition = HashMap<Int, CachingFragment>()

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        // Removed so the map never points at a destroyed page.
        fragmentsByPosition.remove(position)
        super.destroyItem(container, position, any)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = super.instantiateItem(container, position)
        // The cast requires every page fragment, AdsFragment included, to be a CachingFragment.
        fragmentsByPosition[position] = item as CachingFragment
        return item
    }

    override fun getCount(): Int {
        return mediaList.size
    }

    override fun getItem(position: Int): Fragment {
        val item = mediaList[position]
        val args = Bundle()
        val fragment: Fragment

        // Ad pages get an empty Bundle; items of type 2 get VideoPreviewFragment, and every other
        // type gets MediaPreviewFragment.
        if (item.isAd) {
            fragment = AdsFragment()
        } else {
            args.putSerializable("media", item)

            fragment = when (item.type) {
                2 -> VideoPreviewFragment()
                else -> MediaPreviewFragment()
            }
        }

        fragment.arguments = args
        return fragment
    }
}
