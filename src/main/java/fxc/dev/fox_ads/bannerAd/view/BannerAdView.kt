package fxc.dev.fox_ads.bannerAd.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Slot for the splash banner. The ad SDK behind it is a stand-in that fills no ad, so the slot
 * stays empty and premium users only see it hidden.
 */
class BannerAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
