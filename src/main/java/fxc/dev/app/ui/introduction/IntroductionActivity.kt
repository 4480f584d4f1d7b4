/*
 * Runs an onboarding pager that the user can advance only with the next button, and that button
 * only works once a three-second delay has passed. On the last page it hands off to openMain,
 * which opens either the notification request screen or the main screen. The choice depends on a
 * permission flag that is sampled once in initViews.
 */
package fxc.dev.app.ui.introduction

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import app.ui.callbacks.PageCallbackAdapter
import dagger.hilt.android.AndroidEntryPoint
import databinding.IntroductionActivityBinding
import extensions.hide
import extensions.show
import fxc.dev.app.R
import fxc.dev.app.ui.base.BaseActivity
import fxc.dev.app.ui.base.BaseViewModel
import fxc.dev.app.ui.main.MainActivity
import fxc.dev.app.ui.notification.RequestNotificationActivity
import fxc.dev.app.utils.constants.TabLauncherPage
import introduction.IntroductionViewModel
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import onboarding.IntroductionPagerAdapter

@AndroidEntryPoint
class IntroductionActivity :
    BaseActivity<IntroductionActivityBinding, IntroductionViewModel>() {
    private val viewModel by viewModels<IntroductionViewModel>()
    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * Only the delay coroutine sets this flag, and until it does every next click is ignored.
     */
    var isDelayDone = false
    var currentPage = DEFAULT_POSITION
    /**
     * Stays false below API 33, but openMain reads it only on API 33 and above.
     */
    private var notificationPermissionGranted = false

    override fun createViewBinding(inflater: LayoutInflater): IntroductionActivityBinding =
        IntroductionActivityBinding.inflate(inflater)

    override fun initViews() {
        enableEdgeToEdge()
        // Keep the content clear of the system bars
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        binding.nextText.show()
        val adapter = IntroductionPagerAdapter(this)

        binding.nextText.setOnClickListener {
            if (!isDelayDone) return@setOnClickListener
            currentPage = binding.pager.currentItem
            // With no adapter the count is 0, so the last-page test compares against -1 and never
            // matches. The increment then fails the bound check, and nothing moves.
            val itemCount = binding.pager.adapter?.itemCount ?: 0

            // With three pages, clicks on pages 0 and 1 move to pages 1 and 2. A click on page 2
            // disables the button first, so a second tap cannot start openMain twice.
            if (currentPage == itemCount - 1) {
                binding.nextText.isEnabled = false
                openMain()
                return@setOnClickListener
            }

            currentPage++
            if (currentPage < itemCount) {
                binding.pager.currentItem = currentPage
            }
        }


        binding.pager.apply {
            this.adapter = adapter
            // Swiping is off, so the pager changes page only when the next button is clicked.
            this.isUserInputEnabled = false
            // Keeps as many pages alive on each side of the current one as there are
            // TabLauncherPage entries.
            this.offscreenPageLimit = TabLauncherPage.entries.size
            // Tracks currentPage and hides pageToggledView on the middle page.
            this.registerOnPageChangeCallback(PageCallbackAdapter(this@IntroductionActivity, 4))
        }

        // The next button only becomes usable after the initial delay
        lifecycleScope.launch {
            delay(3.seconds)
            isDelayDone = true
            binding.progress.hide()
            binding.nextText.setTextColor(ContextCompat.getColor(this@IntroductionActivity, R.color.white))
        }
        // Back finishes the activity from any page without going through openMain, so neither
        // follow-up screen is started.
        onBackPressedDispatcher.addCallback {
            finish()
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionGranted = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    override fun onStop() {
        super.onStop()
        dismissDialog()
    }


    fun openMain() {
        lifecycleScope.launch {
            // The launch is tied to lifecycleScope, so if the activity is destroyed within these
            // 200 ms no screen is started.
            delay(200L)
            val intent: Intent
            // Both branches finish this activity, so the onboarding is not left on the back stack.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !notificationPermissionGranted) {
                intent = Intent(this@IntroductionActivity, RequestNotificationActivity::class.java)
                startActivity(intent)
                finish()
            } else {
                intent = Intent(this@IntroductionActivity, MainActivity::class.java)
                startActivity(intent)
                finish()
            }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
