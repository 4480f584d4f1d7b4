package fxc.dev.app.ui.theme

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import fxc.dev.app.R

/**
 * The onboarding step after the language screen. For now it only leads on to the introduction.
 */
class ThemeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_theme)
        findViewById<Button>(R.id.theme_continue).setOnClickListener {
            // Named by class name because the introduction screen may be left out of the build;
            // this activity stays, so back returns here.
            startActivity(Intent().setClassName(this, "fxc.dev.app.ui.introduction.IntroductionActivity"))
        }
    }
}
