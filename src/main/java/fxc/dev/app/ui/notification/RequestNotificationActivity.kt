/*
 * Screen that asks for permission to post notifications before the user moves on to MainActivity,
 * with an exit dialog on back and a native ad. Tapping the container asks through
 * permissionLauncher, whose results come back in onRequestPermission. A grant hides the container
 * and swaps the later button for the allow button. A rationale result shows a dialog that can open
 * the app's settings page. skipRationale links that settings trip to onStart, which asks again on
 * return.
 */
package fxc.dev.app.ui.notification

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.asLiveData
import app.livedata.NotificationViewModel
import com.google.android.gms.ads.nativead.NativeAd
import extensions.hide
import extensions.setOnSafeClickListener
import extensions.show
import fxc.dev.app.R
import fxc.dev.app.ui.base.BaseActivity
import fxc.dev.app.ui.base.BaseViewModel
import fxc.dev.app.ui.main.MainActivity
import fxc.dev.app.utils.permissions.PermissionRegistry
import fxc.dev.app.utils.permissions.PermissionState
import fxc.dev.app.widgets.dialog.ExitAppDialog
import fxc.dev.fox_ads.AdsManager
import ui.ads.views.RequestNotificationBinding
import utils.exitApp

class RequestNotificationActivity : BaseActivity<RequestNotificationBinding, BaseViewModel>() {

    private var nativeAd: NativeAd? = null

    private var exitDialog: ExitAppDialog? = null
    private val viewModel: NotificationViewModel by viewModels()
    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * Built as a property, so it exists before any click; each result it gets is handed to
     * onRequestPermission.
     */
    private val permissionLauncher = PermissionRegistry.registerPermission(::onRequestPermission, this)

    // Set when the user is sent to the app settings; the next rationale result is then ignored.
    private var skipRationale: Boolean = false

    override fun initViews() {
        onBackPressedDispatcher.addCallback {
            // Ignores back presses that come within one second of the last handled one.
            if (SystemClock.elapsedRealtime() - lastExitClickTime >= 1000) {
                lastExitClickTime = SystemClock.elapsedRealtime()
                val fragmentManager = supportFragmentManager
                // The dialog is created once and reused on later presses, and its action is set
                // again each time.
                if (exitDialog == null) exitDialog = ExitAppDialog()
                exitDialog?.show(fragmentManager, "ExitAppDialog")
                exitDialog?.action = {
                    exitApp(this@RequestNotificationActivity)
                }
            }
        }
        binding.container.setOnSafeClickListener {
            requestNotificationPermission()
        }
        binding.laterButton.setOnSafeClickListener {
            showInterstitialAd {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }

        binding.allowButton.setOnSafeClickListener {
            showInterstitialAd {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }

        // Ads are shown only while hasPurchased is false, and the view updates whenever that value
        // changes during the activity's lifecycle.
        viewModel.hasPurchased.asLiveData().observe(this) { hasPurchased ->
            binding.nativeAdView.visibility = if (!hasPurchased) View.VISIBLE else View.GONE
        }
    }

    // Runs the granted callback directly when the permission is already held, otherwise asks for it.
    private fun requestNotificationPermission() = with(permissionLauncher) {
        // On versions below API 33 this check is skipped, so tapping the container does nothing
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this@RequestNotificationActivity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                onGranted()
            } else {
                launcher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
            }
        }
    }

    private fun onRequestPermission(permissionState: PermissionState) {

        when (permissionState) {
            PermissionState.Granted -> {
                // INVISIBLE rather than GONE keeps the container's space in the layout, so the
                // buttons below do not shift.
                binding.container.visibility = View.INVISIBLE
                binding.allowButton.show()
                binding.laterButton.hide()
            }

            PermissionState.Rationale -> {
                // The first rationale after returning from settings only clears the flag. For
                // example, the user taps Settings and comes back still denied: onStart asks again,
                // and that Rationale result is swallowed, with no second dialog. A later denial
                // shows the dialog again.
                if (skipRationale) skipRationale = false
                else {
                    AlertDialog.Builder(this).apply {
                        setTitle(getString(R.string.push_notification_allow_title))
                        setMessage(getString(R.string.push_notification_allow_title_content))
                        setPositiveButton(getString(R.string.txt_setting)) { _, _ ->
                            skipRationale = true
                            // The package URI opens this app's own details page, where the user
                            // can turn notifications on by hand.
                            startActivity(
                                Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", packageName, null)
                                )
                            )
                        }
                        setNegativeButton(getString(R.string.txt_cancel)) { dialog, _ -> dialog.dismiss() }
                        create().show()
                    }
                }
            }

            else -> {}
        }
    }

    override fun onDestroy() {
        // Releases the last loaded native ad along with the activity.
        nativeAd?.destroy()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        AdsManager.getInstance().nativeAdUtils.loadNativeAd(this, getString(R.string.ad_native_onboarding_language), {}, { ad: NativeAd ->
            nativeAd?.destroy()
            // The previous ad is destroyed before it is replaced, because onStart loads a new one
            // every time the screen becomes visible.
            nativeAd = ad
            binding.nativeAdView.populateNativeAd(ad)
        })
        // Asks again only after a trip to settings, so a permission granted there takes effect
        // when the user returns.
        if (skipRationale) requestNotificationPermission()
    }

    /**
     * Starts at 0, so the first back press passes the one-second check unless the device booted
     * less than a second ago.
     */
    var lastExitClickTime = 0L
    override fun createViewBinding(inflater: LayoutInflater): RequestNotificationBinding = RequestNotificationBinding.inflate(inflater)
}
