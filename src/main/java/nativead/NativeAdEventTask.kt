/*
 * Runnable that reports a click (eventType 0) or an impression (any other eventType) for a
 * LevelPlay native ad through nativeAd.c, skipped when c is null.
 */
package nativead

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo

class NativeAdEventTask(val nativeAd: LevelPlayNativeAd, val info: AdInfo, val eventType: Int): Runnable{
    override fun run() {
        when(eventType){
            0 -> {
                nativeAd.c?.onAdClicked(nativeAd, info)
            }
            else -> {
                nativeAd.c?.onAdImpression(nativeAd, info)
            }
        }
    }

}
