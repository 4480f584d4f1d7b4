/*
 * Shows a list of recently used media and casts the chosen item to the connected device after
 * checking connection and premium status. Taps on the recent list go through the adapter callback,
 * which either shows a lost-device dialog, opens the subscription screen, or previews the item in
 * the header and asks the view model to stream it. Three tap targets open a media picker for
 * video, image or audio after an interstitial ad. View-model flows drive the list contents, a
 * loading indicator, a format-support toast and the visibility of the native ad.
 */
package fxc.dev.app.ui.localcast

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.connectdevice.ActivityResultHandler
import app.cast.CastDeviceManager
import fxc.dev.app.ui.base.BaseActivity
import fxc.dev.common.premium.PremiumManager
import ui.ads.views.MultiRecyclerAdBinding as ActivityLocalCastBinding
import extensions.hide
import extensions.setOnSafeClickListener
import extensions.show
import fxc.dev.app.R
import fxc.dev.app.domain.model.Media
import fxc.dev.app.ui.base.BaseViewModel
import fxc.dev.app.ui.localcast.media.MediaActivity
import fxc.dev.app.ui.localcast.recent.RecentAdapter
import fxc.dev.app.ui.subscription.SubscriptionActivity
import fxc.dev.app.utils.AppUtils
import fxc.dev.app.utils.constants.MediaType
import images.loadImage
import toast.ToastHelper

class LocalCastActivity : BaseActivity<ActivityLocalCastBinding, LocalCastVM>() {

    /**
     * Set on every tap before any check, so it holds the last tapped item even when casting was
     * blocked by a missing device or premium.
     */
    var selectedMedia: Media? = null
    private val viewModel: LocalCastVM by viewModels()

    private val recentAdapter: RecentAdapter by lazy {
        RecentAdapter(this) { media ->
            selectedMedia = media

            // Checks run in order: a missing device wins over a missing subscription, and only a
            // connected premium user reaches the preview and stream step.
            when {
                CastDeviceManager.connectedDevice == null -> {
                    AppUtils.showDialogLostDeviceConnect(this)
                }

                !PremiumManager.getInstance().isPremium() -> {
                    val intent = Intent(
                        this,
                        SubscriptionActivity::class.java
                    )
                    subscriptionLauncher.launch(intent)
                }

                else -> {
                    handleMediaSelected(media)
                }
            }

        }
    }

    /**
     * Registered when the activity is constructed, because result launchers must be registered
     * before the activity is started.
     */
    private val subscriptionLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(this, 1)
        )

    override fun createViewBinding(inflater: LayoutInflater): ActivityLocalCastBinding {
        return ActivityLocalCastBinding.inflate(inflater)
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun initViews() {
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(this@LocalCastActivity)
            adapter = recentAdapter
        }

        // Goes through the dispatcher so the back callback below also decides what the top-left
        // icon does.
        binding.icon.setOnSafeClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.ctaContainer.setOnSafeClickListener {
            showInterstitialAd { MediaActivity.openMedia(this, MediaType.VIDEO) }
        }
        binding.banner.setOnSafeClickListener {
            showInterstitialAd { MediaActivity.openMedia(this, MediaType.IMAGE) }
        }
        binding.footer.setOnSafeClickListener {
            showInterstitialAd { MediaActivity.openMedia(this, MediaType.AUDIO) }
        }

        binding.adInfo.cancel.setOnSafeClickListener {
            binding.header.hide()
        }

        viewModel.recentList.asLiveData().observe(this) { list ->
            recentAdapter.submitList(list)
        }

        // The flag has three states: null shows the store view, true hides it, and false hides it
        // and also shows a toast about media format support.
        viewModel.loadingMediaThumbnail.asLiveData().observe(this) { isLoading ->
            when (isLoading) {
                null -> {
                    binding.adInfo.store.show()
                }

                else -> {
                    binding.adInfo.store.hide()

                    if (!isLoading) {
                        ToastHelper.showToast(this, getString(R.string.check_peer_device_support_format_media))
                    }
                }
            }
        }

        viewModel.hasPurchased.asLiveData().observe(this) {
            // The native ad is visible only while the user has not purchased.
            binding.nativeAd.isVisible = !it
        }


        // A first back press only closes the preview header; once the header is hidden, back shows
        // an interstitial and then finishes.
        onBackPressedDispatcher.addCallback {
            when (binding.header.isVisible) {
                true -> {
                    binding.header.hide()
                }

                else -> {
                    showInterstitialAd {
                        finish()
                    }
                }
            }

        }
    }

    /**
     * Shows the header preview, then starts streaming whether or not a preview image was found.
     */
    fun handleMediaSelected(media: Media) {
        binding.header.show()

        val imageView = binding.adInfo.state

        when (media.mediaType) {
            // Audio files use their embedded cover art or fall back to a placeholder drawable;
            // every other type is loaded from its path as an image.
            MediaType.AUDIO -> {
                val albumArt = extractAlbumArt(media.path)
                if (albumArt != null) {
                    imageView.setImageBitmap(albumArt)
                } else {
                    imageView.setImageResource(R.drawable.audio_placeholder)
                }
            }

            else -> {
                loadImage(media.path, imageView)
            }
        }

        viewModel.startStreaming(media)
    }

    // Returns the picture embedded in the media file, or null when there is none or it can't be read.
    private fun extractAlbumArt(mediaPath: String): Bitmap? {
        // The retriever is released on each exit path (picture found, no picture, or an
        // exception). decodeByteArray can still return null for bytes it cannot decode, and then
        // the placeholder is used.
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(mediaPath)
            val embeddedPicture = retriever.embeddedPicture
            if (embeddedPicture != null) {
                val bitmap = BitmapFactory.decodeByteArray(embeddedPicture, 0, embeddedPicture.size)
                retriever.release()
                bitmap
            } else {
                retriever.release()
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            retriever.release()
            null
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the native ad is loaded again each time the screen returns to
        // the foreground.
        loadSingleNativeAd(binding.nativeAd, R.string.native_media_home)
    }

    companion object {
        private const val defaultFlag = 0
    }
}
