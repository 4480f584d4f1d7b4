/*
 * Relays WebView events for OnlineCastActivity; each method first launches its UI block in the
 * activity's lifecycle scope, then updates state. A finished page is saved to history through
 * InsertHistory, each found link collects in the activity's linkList, and a new URL load empties
 * that list.
 */
package fxc.dev.app.ui.onlinecast

import android.net.Uri
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import ui.ads.views.OnlineCastBinding
import fxc.dev.app.domain.model.HistoryEntity
import kotlinx.coroutines.launch
import weblink.LinkInfo

class WebViewListener(
    val activity: OnlineCastActivity,
    val binding: OnlineCastBinding
) {

    fun onPageFinished(webView: WebView) {
        activity.lifecycleScope.launch {
            onPageFinishedBlock(binding, webView)
        }
        val url = webView.url.toString()
        with(activity) {
            with(viewModelLazy.value) {
                // The icon keeps only the page's scheme and authority and appends /favicon.ico, so
                // path and query are dropped; a null title is stored as an empty string.
                val entity = HistoryEntity(
                    title = webView.title ?: "",
                    url = url,
                    icon = Uri.parse(url).let { "${it.scheme}://${it.authority}/favicon.ico" }
                )
                viewModelScope.launch {
                    InsertHistory(this@with, entity).invoke()
                }
            }
        }
    }


    fun onResponseFound(linkInfo: LinkInfo) {
        activity.lifecycleScope.launch {
            onResponseFoundBlock(binding)
        }
        // Equal links are skipped, and new ones go to index 0 so the newest comes first.
        if (!activity.linkList.contains(linkInfo))
            activity.linkList.add(0, linkInfo)
    }

    fun onUrlLoading(url: String) {
        activity.lifecycleScope.launch {
            onUrlLoadingBlock(binding, url)
        }
        // A new load drops the links gathered on the previous page.
        activity.linkList.clear()
    }
}
