/*
 * Shows the language list from LanguageVM and applies the chosen locale when the icon is tapped.
 * Tapping a row emits that row's code into the view model's selectedCodeFlow. The view model then
 * re-marks the list, and the observer here updates hasSelection, the animation and the adapter.
 * Confirming applies the locale app-wide, then either finishes (when opened from settings) or
 * moves on to ThemeActivity. Back behaves the same way: it finishes when opened from settings,
 * otherwise it offers an exit dialog.
 */
package fxc.dev.app.ui.language

import android.content.Intent
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import fxc.dev.app.ui.base.BaseActivity
import ui.ads.views.LottieRecyclerAdBinding
import fxc.dev.app.R
import fxc.dev.app.ui.base.BaseViewModel
import fxc.dev.app.ui.theme.ThemeActivity
import fxc.dev.app.widgets.dialog.ExitAppDialog
import kotlinx.coroutines.launch
import app.language.LanguageAdapter
import app.ui.listeners2.DebouncedClickListener
import settings.TimeSettings
import utils.exitApp

class LanguageActivity : BaseActivity<LottieRecyclerAdBinding, LanguageVM>() {
    private val viewModel: LanguageVM by viewModels()
    /**
     * Built lazily on first use. Each tap sends the row's code, which may be null for the System
     * Language entry, into selectedCodeFlow rather than changing the list directly.
     */
    private val languageAdapter: LanguageAdapter by lazy {
        LanguageAdapter(
            context = this,
            onLanguageSelected = {
                viewModel.viewModelScope.launch { viewModel.selectedCodeFlow.emit(it.code) }
            }
        )
    }
    /**
     * Read from the "EXTRA_SETTING" extra in initViews. It decides whether back and confirm just
     * finish, or lead to the exit dialog and ThemeActivity.
     */
    private var fromSettings = false
    /**
     * Mirrors whether the latest list has a selected entry. Confirm does nothing until it becomes
     * true.
     */
    private var hasSelection = false
    /**
     * The elapsedRealtime time of the last dialog showing. Starting at 0 lets the first back press
     * through.
     */
    private var lastBackPressTime: Long = 0
    /**
     * Created on the first back press and reused afterwards.
     */
    private var exitDialog: ExitAppDialog? = null

    override fun createViewBinding(inflater: LayoutInflater): LottieRecyclerAdBinding =
        LottieRecyclerAdBinding.inflate(layoutInflater)

    override fun initViews() {
        fromSettings = intent.getBooleanExtra("EXTRA_SETTING", false)
        onBackPressedDispatcher.addCallback {
            if (fromSettings) {
                finish()
            } else if (SystemClock.elapsedRealtime() - lastBackPressTime >= 1000) {
                // Show the exit dialog at most once per second
                lastBackPressTime = SystemClock.elapsedRealtime()
                // A single dialog instance is kept, and its action is reassigned on each showing
                // so that confirming exits the app.
                if (exitDialog == null) exitDialog = ExitAppDialog()
                exitDialog?.show(supportFragmentManager, "ExitAppDialog")
                exitDialog?.run { action = { exitApp(this@LanguageActivity) } }
            }
        }
        binding.recycler.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@LanguageActivity)
            adapter = languageAdapter
        }
        binding.animation.playAnimation()
        binding.icon.setOnClickListener(DebouncedClickListener {
            if (hasSelection) {
                // For example, a selected code of "fr" gives a French locale list. The System
                // Language entry has a null code, and a null or empty code gives an empty list,
                // which makes the app follow the system locale again.
                AppCompatDelegate.setApplicationLocales(
                    viewModel.languageListFlow.value.firstOrNull { it.isSelected }?.code
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { LocaleListCompat.forLanguageTags(it) }
                        ?: LocaleListCompat.getEmptyLocaleList()
                )
                if (fromSettings) {
                    finish()
                } else {
                    startActivity(Intent(this, ThemeActivity::class.java))
                }
            }
        })
        // The native ad is visible only when nothing has been purchased and
        // TimeSettings.showLanguageAd is on.
        viewModel.hasPurchased.asLiveData().observe(this) {
            binding.nativeAd.visibility = if (!it && TimeSettings.showLanguageAd) View.VISIBLE else View.GONE
        }
        viewModel.languageListFlow.asLiveData().observe(this) {
            // The animation stays visible while no entry is selected and hides once one is.
            it.firstOrNull { it.isSelected }.let {
                hasSelection = it?.isSelected == true
                binding.animation.visibility = if (it == null) View.VISIBLE else View.GONE
            }
            languageAdapter.submitList(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on creation.
        loadSingleNativeAd(binding.nativeAd, R.string.admob_language_native_ad)
    }

    /**
     * Hands BaseActivity the same viewModels() instance that this screen uses.
     */
    override fun getViewModel(): BaseViewModel = viewModel
}
