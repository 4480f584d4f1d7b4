/*
 * Runs the home screen: a horizontal list of feature cards and header buttons, most of which pass
 * through an interstitial ad before opening a scan, guide, cast, remote or settings screen.
 * initViews wires the list and click handlers. It also sets up observers for the connected device
 * name and purchase state, the back-press exit dialog, a review request, an update check and a
 * reinstall prompt driven by remote settings. The local cast card calls requestStoragePermissions,
 * which picks one of two launchers registered at construction by API level. Both launchers report
 * to handleStoragePermissionResult, which opens local cast on a grant and otherwise shows a dialog
 * pointing to settings.
 */
package fxc.dev.app.ui.main

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import extensions.setOnSafeClickListener
import com.google.android.play.core.review.ReviewManagerFactory
import config.RemoteSettings
import app.connect.state.DeviceSuccess
import dagger.hilt.android.AndroidEntryPoint
import ui.ads.views.RecyclerAdBinding
import app.ui.dialogs.ReInstallDialog
import fxc.dev.app.R
import fxc.dev.app.ui.base.BaseViewModel
import fxc.dev.app.ui.base.BaseActivity
import fxc.dev.app.ui.guide.GuideActivity
import fxc.dev.app.ui.main.screencastscene.ScreencastSceneAdapter
import fxc.dev.app.ui.remotetv.RemoteTVActivity
import fxc.dev.app.ui.setting.SettingActivity
import fxc.dev.app.utils.AppPref
import fxc.dev.app.utils.constants.ActivityType
import fxc.dev.app.utils.permissions.PermissionRegistry
import fxc.dev.app.utils.permissions.PermissionState
import fxc.dev.app.widgets.dialog.ExitAppDialog
import fxc.dev.app.widgets.dialog.DialogNativeFull
import fxc.dev.common.utils.inAppReview.InAppReviewListener
import fxc.dev.common.utils.inAppUpdate.checkInAppUpdate
import fxc.dev.common.premium.PremiumManager
import utils.exitApp
import links.openLink
import viewmodel.MainViewModel

@AndroidEntryPoint
class MainActivity : BaseActivity<RecyclerAdBinding, MainViewModel>() {
  private val viewModel: MainViewModel by viewModels()
  /**
   * Built lazily on first use in initViews; card clicks report a string resource id to onClick,
   * which uses that id as the key for the action.
   */
  private val screencastSceneAdapter: ScreencastSceneAdapter by lazy {
    ScreencastSceneAdapter(this, ::onClick)
  }

  /**
   * Registered during construction, before the activity starts; its launcher serves requests below
   * API 34, and its result arrives in handleStoragePermissionResult as a PermissionState.
   */
  private val storagePermission = PermissionRegistry.registerPermission(::handleStoragePermissionResult, this)

  /**
   * Create an array of request permissions based on current android version
   */
  private val storagePermissions: Array<String> =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_AUDIO,
        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
      )
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_AUDIO
      )
    } else {
      arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

  /**
   * Shown for any result that is not Granted; the positive button opens SettingActivity and the
   * negative button only closes the dialog, leaving the home screen open.
   */
  private fun showReinstallDialogOrExit() {
    val builder = AlertDialog.Builder(this)
    builder.apply {
      setTitle(resources.getString(R.string.notfound_ip))
      setMessage(resources.getString(R.string.app_permission_required_msg))
      setPositiveButton(resources.getString(R.string.go_setting)) { _, _ ->
        startActivity(Intent(this@MainActivity, SettingActivity::class.java))
      }
      setNegativeButton(resources.getString(R.string.btn_cancel)) { _, _ ->
      }
    }
    builder.create().show()
  }

  /**
   * Created at construction for the same reason as storagePermission; on API 34 and above
   * requestStoragePermissions sends requests here instead. There the user may allow only selected
   * media, which is enough to open local cast.
   */
  private val mediaPermissionLauncher = registerForActivityResult(
    ActivityResultContracts.RequestMultiplePermissions()
  ) {
    // Any true entry counts, for example READ_MEDIA_IMAGES denied but
    // READ_MEDIA_VISUAL_USER_SELECTED granted gives one true value and so Granted; an empty result
    // map gives Denied.
    handleStoragePermissionResult(if (it.containsValue(true)) PermissionState.Granted else PermissionState.Denied)
  }

  override fun initViews() {
    binding.recycler.run {
      // Fixed size lets the RecyclerView skip resizing itself when adapter contents change.
      setHasFixedSize(true)
      adapter = screencastSceneAdapter
      layoutManager = LinearLayoutManager(
        this@MainActivity, RecyclerView.HORIZONTAL, false
      )
    }
    // Scenes are read once at setup and submitted as a fixed list, not observed.
    screencastSceneAdapter.submitList(viewModel.getScreencastScenes())

    binding.run {
      // Every header and card action is wrapped in showInterstitialAd except the settings badge
      // and the local cast card, which uses showInterstitialAdWithCallbacks.
      icon.setOnSafeClickListener {
        showInterstitialAd {
          openFeature(ActivityType.SCAN_DEVICE_ACTIVITY)
        }
      }
      container.setOnSafeClickListener {
        showInterstitialAd {
          startActivity(Intent(this@MainActivity, GuideActivity::class.java))
        }
      }
      badge.setOnSafeClickListener {
        startActivity(Intent(this@MainActivity, SettingActivity::class.java))
      }
    }

    binding.run {
      // Repeated equal values are dropped; only DeviceSuccess updates the title, so other states
      // keep the last shown name, and a null device shows the unknown-device string.
      viewModel.device.distinctUntilChanged().observe(this@MainActivity) {
        if (it is DeviceSuccess) {
          title.text = it.device?.friendlyName ?: getString(R.string.widget_unknown_device)
        }
      }
      // The ad view hides once a purchase is reported and shows again if the value turns false.
      viewModel.hasPurchased().distinctUntilChanged().observe(this@MainActivity) {
        nativeAd.isVisible = it.not()
      }
    }

    onBackPressedDispatcher.addCallback {
      // Ignore back presses that come within a second of the last handled one
      if (SystemClock.elapsedRealtime() - lastBackPress >= 1000) {
        lastBackPress = SystemClock.elapsedRealtime()
        // Created on the first handled back press and reused afterwards; its action, reassigned on
        // each press, exits the app.
        exitDialog = exitDialog ?: ExitAppDialog()
        exitDialog?.show(supportFragmentManager, "ExitAppDialog")
        exitDialog?.action = {
          exitApp(this@MainActivity)
        }
      }
    }

    // The review flow is requested on every initViews run until AppPref.hadReviewed is set; the
    // empty callback means nothing follows the review.
    if (!AppPref.hadReviewed) {
      val onReviewDone: () -> Unit = {}
      val reviewManager = ReviewManagerFactory.create(applicationContext ?: this)
      reviewManager.requestReviewFlow().addOnCompleteListener(
        InAppReviewListener(reviewManager, this, onReviewDone)
      )
    }

    checkInAppUpdate(this@MainActivity)

    // The same needToReinstall value is both the trigger here and the link opened when the dialog
    // is confirmed.
    if (RemoteSettings.needToReinstall.isNotEmpty()) {
      showReinstallDialog()
    }
  }

  /**
   * Elapsed-realtime timestamp of the last handled back press; starting at 0, the first press
   * passes the one-second check.
   */
  private var lastBackPress = 0L
  private var exitDialog: ExitAppDialog? = null
  private var reinstallDialog: ReInstallDialog? = null

  private fun onClick(id: Int) {
    when (id) {
      R.string.widget_multi_mode -> {
        showInterstitialAd {
          openFeature(ActivityType.GUIDE_CAST_MIRRORING_ACTIVITY)
        }
      }
      R.string.widget_online_screen -> {
        showInterstitialAd {
          openFeature(ActivityType.ONLINE_CAST_ACTIVITY)
        }
      }
      R.string.widget_quicksetting_screen -> {
        // Every path ends in requestStoragePermissions, either directly or after the
        // DialogNativeFull action.
        this@MainActivity.showInterstitialAdWithCallbacks(
          nextAction = {
            if (PremiumManager.getInstance().isPremium()) {
              // For premium users DialogNativeFull is shown first and the permission request waits
              // until its action runs.
              DialogNativeFull().apply {
                action = {
                  requestStoragePermissions()
                }
              }.show(supportFragmentManager, DialogNativeFull::class.java.simpleName)
            } else {
              requestStoragePermissions()
            }
          },
          bgrAction = {
            requestStoragePermissions()
          }
        )

      }
      R.string.widget_remote_tv -> {
        showInterstitialAd {
          startActivity(Intent(this@MainActivity, RemoteTVActivity::class.java))
        }
      }
      else -> {}
    }
  }

  /**
   * Both launchers end here; every state other than Granted leads to the settings dialog.
   */
  private fun handleStoragePermissionResult(state: PermissionState) {
    when (state) {
      PermissionState.Granted -> {
        openFeature(ActivityType.LOCAL_CAST_ACTIVITY)
      }
      else -> {
        showReinstallDialogOrExit()
      }
    }
  }

  override fun createViewBinding(inflater: LayoutInflater): RecyclerAdBinding = RecyclerAdBinding.inflate(
    inflater
  )

  private fun showReinstallDialog() {
    (reinstallDialog ?: ReInstallDialog()).also { reinstallDialog = it }.run {
      onConfirm = {
        openLink(this@MainActivity, RemoteSettings.needToReinstall)
      }
      if (isAdded.not()) {
        show(supportFragmentManager, "ReInstallDialog")
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // Dark and light status bar colors
    window.statusBarColor = if (AppPref.darkMode) {
      0xFF0B218F.toInt()
    } else {
      0xFFF6F6FA.toInt()
    }
    // The native ad reloads every time the screen resumes.
    loadSingleNativeAd(binding.nativeAd)
  }

  override fun getViewModel(): BaseViewModel = viewModel

  private fun requestStoragePermissions() {
    // API 34 and above uses the multi-permission launcher, which counts a partial grant as granted.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      mediaPermissionLauncher.launch(storagePermissions)
    } else {
      // Below API 34 the same permission array goes to the registry launcher, whose result arrives
      // as a PermissionState.
      storagePermission.launcher.launch(storagePermissions)
    }
  }

  companion object {
    const val MAIN_INDEX: Int = 0
  }
}
