/*
 * Runs a photo casting slideshow. It reads the Media list from the launching intent into
 * MediaViewModel, stores each item, casts the first one and shows all of them in a horizontal
 * list. Tapping an item casts it at once. Cast results drive the progress bar, the highlighted
 * position and the preview image. A back press asks for confirmation, shows an interstitial ad and
 * then finishes.
 */
package fxc.dev.app.ui.localcast.photoslide

import android.os.Build
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.media.MediaViewModel
import fxc.dev.app.ui.base.BaseActivity
import extensions.hide
import extensions.setOnSafeClickListener
import extensions.show
import fxc.dev.app.R
import fxc.dev.app.domain.model.Media
import fxc.dev.app.ui.base.BaseViewModel
import fxc.dev.app.utils.AppUtils
import fxc.dev.app.widgets.dialog.ConfirmDialog
import images.loadImage
import toast.ToastHelper
import ui.ads.views.ActivityPhotoSlideBinding

class PhotoSlideActivity : BaseActivity<ActivityPhotoSlideBinding, MediaViewModel>() {
    companion object {
        const val INITIAL_POSITION = 0
    }

    private val viewModel: MediaViewModel by viewModels()

    /**
     * Created lazily on first use. A tap sets the index, cancels any auto-advance pending from
     * onCastFinish and casts the tapped item.
     */
    private val photoAdapter by lazy {
        PhotoSlideAdapter(this) { position ->
            viewModel.currentIndex = position
            viewModel.castJob?.cancel()
            viewModel.castMedia(viewModel.items[viewModel.currentIndex])
        }
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityPhotoSlideBinding =
        ActivityPhotoSlideBinding.inflate(inflater)

    override fun getViewModel(): BaseViewModel = viewModel

    override fun initViews() {

        // From API 34 the typed overload is used; older versions use the deprecated one. A missing
        // extra becomes an empty list.
        viewModel.items = (if (Build.VERSION.SDK_INT >= 34) {
            intent.getParcelableArrayListExtra("listMedia", Media::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra<Media>("listMedia")
        }) ?: arrayListOf()
        viewModel.items.forEach {
            viewModel.insertMedia(it)
        }
        // With an empty list getOrNull gives null, so nothing is cast instead of crashing.
        viewModel.items.getOrNull(INITIAL_POSITION)?.let { viewModel.castMedia(it) }

        binding.rvPhotos.apply {
            layoutManager = LinearLayoutManager(this@PhotoSlideActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = photoAdapter
        }
        photoAdapter.submitList(viewModel.items)

        binding.btnBack.setOnSafeClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // A null event means a cast is in progress. True or false means it ended, and in both
        // cases the highlighted item and the preview follow currentIndex.
        viewModel.events.asLiveData().observe(this) { isSuccess ->
            if (isSuccess == null) {
                binding.progressBar.show()
            } else {
                if (!isSuccess) ToastHelper.showToast(this, getString(R.string.cannot_cast_media))
                binding.progressBar.hide()

                photoAdapter.setCurrentPosition(viewModel.currentIndex)
                loadImage(viewModel.items[viewModel.currentIndex].path, binding.ivPreview)
            }
        }

        // A true uiState is treated as a lost device connection.
        viewModel.uiState.asLiveData().observe(this) {
            if (it == true) {
                AppUtils.showDialogLostDeviceConnect(this)
            }
        }

        // The native ad view is hidden once hasPurchased is true.
        viewModel.hasPurchased.asLiveData().observe(this) {
            binding.viewNativeAd.isVisible = !it
        }

        // This callback takes over every back press, including the one btnBack dispatches, so both
        // open the quit dialog.
        onBackPressedDispatcher.addCallback {
            dialogQuit()
        }
    }

    private fun dialogQuit() {
        val fragmentManager = supportFragmentManager
        val dialogConfirm = ConfirmDialog()
        dialogConfirm.apply {
            title = this@PhotoSlideActivity.getString(R.string.quit)
            message = this@PhotoSlideActivity.getString(R.string.txt_confirm_quit)
            positiveText = this@PhotoSlideActivity.getString(R.string.text_ok)
            negativeText = this@PhotoSlideActivity.getString(R.string.cancel)
            // The activity finishes only from within the showInterstitialAd callback.
            onPositiveAction = {
                showInterstitialAd {
                    finish()
                }
            }
            onNegativeAction = {
            }
        }
        dialogConfirm.show(fragmentManager, "dialogConfirm")
    }

    override fun onResume() {
        super.onResume()
        // The native ad is loaded again on every resume.
        loadSingleNativeAd(binding.viewNativeAd, R.string.admod_native_home)
    }
}
