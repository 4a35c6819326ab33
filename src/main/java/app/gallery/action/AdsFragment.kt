/*
 * Shows a banner ad inside a fragment. onCreateView inflates the layout, checks that the required
 * child views exist, wraps them in a SlideShowBinding and queues a banner into the container
 * through AdManager. adsLoaded records that the binding exists, which onConfigurationChanged needs
 * before it queues the banner again.
 */
package app.gallery.action

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import listeners.ScanProgressListener
import androidx.viewbinding.ViewBindings
import ads.AdManager
import app.bindings.HeaderViewBinding
import app.tags.SlideShowBinding
import com.BelmeNex.R

class AdsFragment : CachingFragment() {
    lateinit var adsBinding: SlideShowBinding
    /**
     * Guards access to the lateinit adsBinding, which is only assigned in onCreateView.
     */
    private var adsLoaded = false


    override fun onVisibilityChanged(isVisible: Boolean) {

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Without the adsLoaded check, reading adsBinding before onCreateView would throw. The
        // activity check skips the reload while the fragment is detached.
        if (adsLoaded && activity != null) {
            AdManager.queueBanner(
                adsBinding.containerView as LinearLayout, ScanProgressListener {
                    val adContainer = adsBinding.containerView as LinearLayout
                    // 0 is View.VISIBLE, so the container is shown once the listener fires.
                    adContainer.visibility = 0
                },  3
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.ads_fragment, container, false)
        var bannerContainer: LinearLayout?

        if (ViewBindings.findChildViewById<RelativeLayout?>(view, R.id.card_container) == null) {
            // Each missing view stops creation with an exception naming the resource ID, checked
            // in the order card_container, ads_header, ads_container.
            throw NullPointerException("Missing required view with ID: ${
                view.resources.getResourceName(R.id.card_container)
            }")
        }

        val adsHeader = ViewBindings.findChildViewById<View?>(view, R.id.ads_header)

        if (adsHeader != null) {
             var adsHeaderBinding =
                HeaderViewBinding.bind(adsHeader)

             bannerContainer = ViewBindings.findChildViewById<View?>(view, R.id.ads_container) as LinearLayout?
            if (bannerContainer != null) {
                adsBinding = SlideShowBinding(
                    view as LinearLayout, adsHeaderBinding, bannerContainer, 25
                )
                AdManager.queueBanner(
                    bannerContainer, ScanProgressListener {
                        (adsBinding.containerView as LinearLayout).visibility = 0
                    },  3
                )
                // Set only after the binding is built, so a failed lookup leaves it false.
                adsLoaded = true
                return (adsBinding.rootView as LinearLayout)
            } else {
                throw NullPointerException("Missing required view with ID: ${
                    view.resources.getResourceName(R.id.ads_container)
                }")
            }
        } else {
            throw NullPointerException("Missing required view with ID: ${
                view.resources.getResourceName(R.id.ads_header
                )
            }")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
