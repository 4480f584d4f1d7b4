package fxc.dev.app.youtubedownload

// Receives the result of a script TaskRunner kind 8 ran in the hidden WebView.
interface YoutubeDownloadHost {
    fun onJsResult(result: String?)
}
