package fxc.dev.app.ui.setting

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import fxc.dev.app.R
import fxc.dev.app.ui.language.LanguageActivity
import fxc.dev.app.utils.AppPref

/**
 * The settings the home screen opens: the app language (the language screen again, which finishes
 * back here when given its settings extra) and dark mode, kept in AppPref as MainApplication reads
 * it at start.
 */
class SettingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        findViewById<TextView>(R.id.setting_language).setOnClickListener {
            startActivity(Intent(this, LanguageActivity::class.java).putExtra("EXTRA_SETTING", true))
        }
        findViewById<SwitchCompat>(R.id.setting_dark_mode).apply {
            isChecked = AppPref.darkMode
            setOnCheckedChangeListener { _, checked ->
                AppPref.darkMode = checked
                AppCompatDelegate.setDefaultNightMode(
                    if (checked) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
                )
            }
        }
    }
}
