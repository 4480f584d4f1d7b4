/*
 * Lists the device's media of one type and lets the user either cast a single item or pick several
 * for a photo slideshow. initViews reads the type from the intent and sets up the list. After a
 * one-second delay it pushes the context and type into the view model's refreshChannel. The
 * DataSuccess lists that come back through uiStateFlow fill the adapter. A plain tap stores the
 * item in selectedMedia and, once checkSubscription passes, hands it to playMedia. A user without
 * premium goes through subscriptionLauncher instead, which plays selectedMedia on RESULT_OK and
 * closes the screen on any other result.
 */
package fxc.dev.app.ui.localcast.media

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import ui.ads.views.ButtonLottieAdBinding
import app.cast.CastDeviceManager
import extensions.hide
import extensions.setOnSafeClickListener
import extensions.show
import fxc.dev.app.R
import fxc.dev.app.domain.model.Media
import fxc.dev.app.ui.base.BaseActivity
import fxc.dev.app.ui.base.BaseViewModel
import fxc.dev.app.ui.localcast.photoslide.PhotoSlideActivity
import fxc.dev.app.ui.subscription.SubscriptionActivity
import fxc.dev.app.utils.AppUtils
import fxc.dev.app.utils.constants.MediaType
import images.loadImage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import medialist.MediaItem
import medialist.MediaListItem
import medialist.MediaSpanSizeLookup
import fxc.dev.common.premium.PremiumManager
import app.connect.session.PairingSession
import toast.ToastHelper
import app.connect.state.DataSuccess
import app.connect.state.NoNetwork
import kotlin.time.Duration.Companion.seconds

@AndroidEntryPoint
class MediaActivity : BaseActivity<ButtonLottieAdBinding, MediaViewModel>() {

    private val viewModel: MediaViewModel by viewModels()
    override fun getViewModel(): BaseViewModel = viewModel
    private lateinit var mediaType: MediaType
    /**
     * Built lazily because its callbacks refer to adapterMedia itself. It is first created when
     * initViews assigns it to the recycler.
     */
    private val adapterMedia: MediaAdapter by lazy {
        MediaAdapter(this,
            onItemClick = {
                if (viewModel.selectAllEnabled) {
                    viewModel.updateSelection(it)
                    if (adapterMedia.selectAllEnabled && !it.isSelect) {
                        ToastHelper.showToast(
                            this,
                            String.format(getString(R.string.over_30_media), "30")
                        )
                    }
                } else {
                    // Stored so that subscriptionLauncher can play the same item after a
                    // successful purchase.
                    selectedMedia = it
                    if (checkSubscription()) playMedia(it)
                }
            },
            onLongClick = {
                binding.title.show()
                binding.image.show()
                binding.cta.show()
                adapterMedia.selectionEnabled = true
                viewModel.selectAllEnabled = true
                viewModel.updateSelection(it)
                if (adapterMedia.selectAllEnabled && !it.isSelect) {
                    ToastHelper.showToast(
                        this,
                        String.format(getString(R.string.over_30_media), "30")
                    )
                }
            })
    }
    /**
     * Set on each plain tap and read back by subscriptionLauncher. It stays null until the first
     * plain tap.
     */
    var selectedMedia: Media? = null
    /**
     * Registered as a field initializer, because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private val subscriptionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // If nothing was tapped yet, the callback returns without playing and without
                // finishing.
                playMedia(selectedMedia ?: return@registerForActivityResult)
            } else {
                finish()
            }
        }

    override fun createViewBinding(inflater: LayoutInflater): ButtonLottieAdBinding =
        ButtonLottieAdBinding.inflate(inflater)

    override fun initViews() {
        with(binding) {
            // A missing extra becomes "", and valueOf throws IllegalArgumentException for it, so
            // both missing and unknown names fall back to AUDIO.
            mediaType = try {
                MediaType.valueOf(intent.getStringExtra("EXTRA_TYPE") ?: "")
            } catch (e: IllegalArgumentException) {
                MediaType.AUDIO
            }
            recycler.apply {
                setHasFixedSize(true)
                layoutManager =
                    GridLayoutManager(this@MediaActivity, 1).apply {
                        spanSizeLookup = MediaSpanSizeLookup(binding)
                    }
                adapter = adapterMedia
            }
            when (mediaType) {
                MediaType.VIDEO -> {
                    body.text = getString(R.string.video)
                }
                MediaType.IMAGE -> {
                    body.text = getString(R.string.photo)
                }
                else -> {
                    body.text = getString(R.string.audio)
                    recycler.layoutManager = LinearLayoutManager(this@MediaActivity)
                }
            }
            // The loading dialog stays up until the uiStateFlow observer receives a DataSuccess
            // whose list is not null. The refresh request is sent one second after launch, on the
            // activity's lifecycle scope.
            showLoadingDialog()
            lifecycleScope.launch {
                delay(1.seconds)
                viewModel.refreshChannel.value = Pair(applicationContext, mediaType)
            }
            icon.setOnSafeClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
            logo.setOnSafeClickListener {
                // Flips the view model's selection flag and republishes the list. The cast icon is
                // swapped to match the new state.
                viewModel.selectionEnabled = !viewModel.selectionEnabled
                viewModel.publishMedia()
                binding.logo.setImageResource(
                    if (viewModel.selectionEnabled) R.drawable.ic_devices_selected else R.drawable.baseline_cast
                )
            }
            // Leaves multi-select mode: hides the selection bar, empties selectedMedia and resets
            // the published count to 0.
            image.setOnSafeClickListener {
                title.hide()
                image.hide()
                cta.hide()
                viewModel.selectAllEnabled = false
                viewModel.selectedMedia.clear()
                viewModel.selectedCountChannel.value = viewModel.selectedMedia.size
                // The map results are discarded. It only clears isSelect on each MediaItem in the
                // unfiltered list and in the filtered list, so the full rebind from
                // notifyDataSetChanged shows nothing selected.
                viewModel.allMedia.map {
                    if (it is MediaItem && it.media.isSelect) {
                        it.media.isSelect = false
                    }
                }
                viewModel.allMediaFiltered.map {
                    if (it is MediaItem && it.media.isSelect) {
                        it.media.isSelect = false
                    }
                }
                viewModel.publishMedia()
                adapterMedia.selectionEnabled = false
                adapterMedia.notifyDataSetChanged()
            }
            adInfo.close.setOnSafeClickListener { container.hide() }
            cta.setOnSafeClickListener {
                // At least one selected item is required. After that the device and premium check
                // runs, and the selection goes to PhotoSlideActivity as the parcelable list extra
                // "listMedia".
                if (viewModel.selectedMedia.size < 1) ToastHelper.showToast(
                    this@MediaActivity,
                    getString(R.string.please_select_at_least_one)
                )
                else {
                    if (checkSubscription()) {
                        Intent(
                            this@MediaActivity,
                            PhotoSlideActivity::class.java
                        ).apply {
                            putParcelableArrayListExtra(
                                "listMedia",
                                viewModel.selectedMedia
                            )
                            startActivity(this)
                        }
                    }
                }
            }
        }
        with(viewModel) {
            // Only DataSuccess is handled, and its data is cast to a list without a check. Null
            // data leaves the dialog and the list unchanged.
            uiStateFlow.asLiveData().observe(this@MediaActivity) {
                when (it) {
                    is DataSuccess -> {
                        (it.data as List<MediaListItem>?)?.let { medias ->
                            dismissDialogLoading()
                            adapterMedia.submitList(medias)
                            // An empty result shows the animation view in place of the list.
                            binding.animation.visibility = if (medias.isEmpty()) View.VISIBLE else View.GONE
                        }
                    }
                    else -> {}
                }
            }
            selectedCountChannel.asLiveData().observe(this@MediaActivity) {
                // The limit flag is true only at exactly 30 selected. For example, at 29 it is
                // false and the count text still updates.
                adapterMedia.selectAllEnabled = it == 30
                binding.title.text = String.format(getString(R.string.count_selected), it)
            }
            dataSource.asLiveData().observe(this@MediaActivity) {
                when (it) {
                    NoNetwork.DISCONNECTED -> {}
                    else -> {}
                }
            }
            // Null marks a cast in progress, since playMedia resets the value to null before
            // casting. False hides the progress bar and shows the failure toast. True only hides
            // the progress bar.
            eventChannel.asLiveData().observe(this@MediaActivity) {
                if (it == null) {
                    binding.adInfo.progressBar.show()
                } else {
                    binding.adInfo.progressBar.hide()
                    if (!it) ToastHelper.showToast(
                        this@MediaActivity,
                        getString(R.string.failed_to_connect)
                    )
                }
            }
            hasPurchased.asLiveData().observe(this@MediaActivity) {
                // The native ad view is hidden once hasPurchased emits true.
                binding.nativeAd.visibility = if (!it) View.VISIBLE else View.GONE
            }
        }
        // Back first closes an open preview container. Otherwise it shows an interstitial and
        // finishes when the ad callback runs.
        onBackPressedDispatcher.addCallback {
            if (binding.container.visibility == View.VISIBLE) {
                binding.container.hide()
            } else {
                showInterstitialAd {
                    finish()
                }
            }
        }
    }

    /**
     * Shows the preview container with an image for the item, then starts the cast. For audio,
     * embedded art is read with MediaMetadataRetriever, which is released in finally even when
     * setDataSource throws. Missing or unreadable art falls back to a bundled drawable.
     */
    fun playMedia(media: Media) {
        with(binding) {
            container.show()
            when (media.mediaType) {
                MediaType.VIDEO -> {
                    loadImage(media.path, adInfo.state)
                }
                MediaType.AUDIO -> {
                    val path = media.path
                    val mmr = MediaMetadataRetriever()
                    val art = try {
                        mmr.setDataSource(path)
                        val data = mmr.embeddedPicture
                        if (data != null) {
                            BitmapFactory.decodeByteArray(data, 0, data.size)
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    } finally {
                        mmr.release()
                    }

                    if (art != null) {
                        adInfo.state.setImageBitmap(art)
                    } else {
                        adInfo.state.setImageResource(R.drawable.graphic_7)
                    }
                }

                else -> loadImage(media.path, adInfo.state)
            }
            with(viewModel) {
                // listenUpdate is a single slot on PairingSession, so each call replaces the
                // listener set for the previous item. The eventChannel reset to null turns on the
                // progress bar through the observer in initViews before the cast begins.
                PairingSession.listenUpdate = { onMediaUpdated(media, it) }
                eventChannel.value = null
                // The web server prepares the media before it is handed to the pairing session.
                // The item is then inserted through the view model.
                PairingSession.castMedia(webServer.prepareMedia(media))
                insertMedia(media)
            }
        }
    }

    /**
     * Returns true only when a device is connected and the user is premium. With no device it
     * shows the lost-connection dialog and returns false. Without premium it launches the
     * subscription screen and returns false, leaving the result to subscriptionLauncher.
     */
    private fun checkSubscription(): Boolean {
        return if (CastDeviceManager.connectedDevice == null) {
            // let turns the dialog call into the false result.
            AppUtils.showDialogLostDeviceConnect(this).let { false }
        } else {
            if (!PremiumManager.getInstance().isPremium()) {
                subscriptionLauncher.launch(
                    Intent(
                        this@MediaActivity,
                        SubscriptionActivity::class.java
                    )
                )
                return false
            } else true
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the native ad is requested again each time the screen comes
        // back.
        loadSingleNativeAd(
            binding.nativeAd,
            R.string.ad_unit_id_native_all_
        )
    }

    companion object {
        const val DEFAULT_POSITION = 0

        // Lists the phone's media of one type; initViews reads the type back by name.
        fun openMedia(context: Context, type: MediaType) {
            context.startActivity(Intent(context, MediaActivity::class.java).putExtra("EXTRA_TYPE", type.name))
        }
    }
}
