package gallery

import ads.interstitial.InterstitialPlacement

/**
 * Kind 9 orders interstitial placements by network number (1 AdMob, 2 Meta Audience Network,
 * 4 ironSource, 5 AppLovin MAX), the order in which the ad manager tries the networks.
 */
class SortComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int =
        Integer.compare((first as InterstitialPlacement).network, (second as InterstitialPlacement).network)
}
