// Stand-in for the JS evaluator library's result callback (renamed js.JsResultCallback): hands the
// script's result to its host.
package js

import fxc.dev.app.youtubedownload.YoutubeDownloadHost

class JsResultCallback(val host: YoutubeDownloadHost) {
    fun onResult(value: String?) = host.onJsResult(value)
}
