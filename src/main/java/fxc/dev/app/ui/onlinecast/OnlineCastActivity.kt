package fxc.dev.app.ui.onlinecast

import androidx.appcompat.app.AppCompatActivity

/**
 * The web-video cast screen. Its browser, history and link sniffing are not joined up yet, so it
 * opens empty.
 */
class OnlineCastActivity : AppCompatActivity()
