/*
 * A FrameLayout that shows a native ad in a layout chosen by an XML attribute. On construction it
 * inflates that layout into a stub and covers it with a shimmering skeleton placeholder. The
 * placeholder stays until populateNativeAd finds a NativeAdView in the inflated layout, reveals
 * the real views and hands the ad to NativeAdBinder. The companion function recolors an already
 * bound NativeAdView from color strings.
 */
package fxc.dev.fox_ads.nativeAd.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.children
import binder.NativeAdBinder
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.SkeletonConfig
import com.faltenreich.skeletonlayout.SkeletonLayout
import com.faltenreich.skeletonlayout.createSkeleton
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import databinding.NativeAdBinding
import fxc.dev.app.R
import logging.LoggerHolder

class ViewNativeAd(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

	/**
	 * Inflated without a parent, so the root is attached only by the addView call in init.
	 */
	val binding = NativeAdBinding.inflate(LayoutInflater.from(context))

	/**
	 * Holds the root returned by the stub's inflate(); populateNativeAd decides from its type
	 * where to bind.
	 */
	private var adView: View? = null

	var skeletonLayout: Skeleton? = null


	init {
		addView(binding.root)

		// When attrs is null, each read below falls back to its default resource.
		val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.ViewNativeAd, 0, 0)

		val nativeAdLayout =
			attributes.getResourceId(R.styleable.ViewNativeAd_nativeAdLayout, R.layout.inner_native_ad_fox)
		val shimmerColor = attributes.getColor(
			R.styleable.ViewNativeAd_shimmerColor,
			resources.getColor(R.color.shimmerColor, context.theme)
		)
		val nativeAdBg = attributes.getColor(
			R.styleable.ViewNativeAd_nativeAdBgColor,
			resources.getColor(R.color.nativeAdsBgColor, context.theme)
		)
		attributes.recycle()


		binding.secondary.apply {
			// The layout must be set before inflate(), which replaces the stub with that layout.
			layoutResource = nativeAdLayout
			adView = inflate()


			val config = SkeletonConfig(
				maskColor = nativeAdBg,
				maskCornerRadius = SkeletonLayout.DEFAULT_MASK_CORNER_RADIUS,
				showShimmer = SkeletonLayout.DEFAULT_SHIMMER_SHOW,
				shimmerColor = shimmerColor,
				shimmerDurationInMillis = 1500L,
				shimmerDirection = SkeletonLayout.DEFAULT_SHIMMER_DIRECTION,
				shimmerAngle = 20
			)

			// The skeleton masks the inflated view in the ad background color and animates
			// shimmerColor over it.
			skeletonLayout = adView?.createSkeleton(config)

			// Shown at once, so the placeholder stays visible until an ad is bound.
			skeletonLayout?.showSkeleton()


		}


	}


	fun populateNativeAd(nativeAd: NativeAd) {


		// Binds in one of two cases: the inflated root is itself a NativeAdView, or one of its
		// direct children is.
		if (adView is NativeAdView) {
			skeletonLayout?.showOriginal()
			val adView: NativeAdView = adView as NativeAdView
			NativeAdBinder.bind(nativeAd, adView)


		} else if (adView is ViewGroup) {
			// The inflated layout may wrap the NativeAdView in a container
			(adView as ViewGroup?)!!.children.find { it is NativeAdView }.let {

				// Only direct children are searched; if none is a NativeAdView, nothing is bound
				// and the skeleton stays.
				if (it != null) {
					skeletonLayout?.showOriginal()
					NativeAdBinder.bind(nativeAd, it as NativeAdView)
				}

			}


		} else {
			// Reached when the root is not a ViewGroup; the skeleton stays visible.
			LoggerHolder.logger.log()
		}
	}

	companion object {
		// #FFFFFF for white
		fun applyThemeColors(
			bgColor: String,
			headlineColor: String,
			bodyColor: String,
			bgMediaContainerColor: String,
			nativeAdView: NativeAdView
		) {
			// Color.parseColor throws IllegalArgumentException on an unreadable string, and colors
			// set before the failing one stay applied.
			nativeAdView.also { nativeAd ->
				nativeAd.setBackgroundColor(Color.parseColor(bgColor))
				nativeAd.headlineView?.let { (it as? TextView)?.setTextColor(Color.parseColor(headlineColor)) }
				nativeAd.bodyView?.let { (it as? TextView)?.setTextColor(Color.parseColor(bodyColor)) }
				// The media view's grandparent must be a CardView, e.g. media view in a container
				// inside the card; otherwise nothing changes.
				nativeAd.mediaView?.parent?.parent?.let {
					(it as? CardView)?.setCardBackgroundColor(
						Color.parseColor(bgMediaContainerColor)
					)
				}
			}
		}
	}


}
