package fxc.dev.app.ui.theme

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import fxc.dev.app.R
import fxc.dev.app.ui.introduction.IntroductionActivity

/**
 * The onboarding step after the language screen; it leads on to the introduction.
 */
class ThemeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_theme)
        findViewById<Button>(R.id.theme_continue).setOnClickListener {
            // This activity stays, so back returns here.
            startActivity(Intent(this, IntroductionActivity::class.java))
        }
    }
}
