/*
 * A Runnable that downloads the XML device description at the URL held in html and parses it with
 * DOM. If the first device element's manufacturer text is exactly "Amazon", it reads friendlyName
 * and hands both nodes, with ipAddress, to the view model on the main dispatcher. Any exception is
 * printed and dropped.
 */
package fxc.dev.app.ui.connectdevice

import android.util.Log
import androidx.lifecycle.viewModelScope
import java.net.URL
import javax.xml.parsers.DocumentBuilderFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.w3c.dom.Element

class DeviceHtmlParser(
    private val html: String,
    private val viewModel: ConnectDeviceVM,
    private val ipAddress: String
) : Runnable {

    override fun run() {
        try {
            Log.d("deviceURL",html)
            // URL.openStream blocks on the network, so run must execute off the main thread.
            val doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(URL(html).openStream())
            doc.documentElement.normalize()

            // If the document has no device or manufacturer element, item(0) returns null and the
            // dereference throws into the catch below.
            val manufacturer =
                (doc.getElementsByTagName("device").item(0) as Element)
                    .getElementsByTagName("manufacturer")
                    .item(0).childNodes.item(0)

            // The comparison is exact and case-sensitive, so "amazon" does not match.
            if (manufacturer.nodeValue == "Amazon") {
                val friendlyName =
                    (doc.getElementsByTagName("device").item(0) as Element)
                        .getElementsByTagName("friendlyName")
                        .item(0).childNodes.item(0)
                Log.d("ConnectDeviceVM", "Found Friendly Name: ${friendlyName.nodeValue}")

                Log.e("ConnectDeviceVM", "parseHtmlToDevice: ${manufacturer.nodeValue} ${friendlyName.nodeValue}")
                // The launch is cancelled if the view model has already been cleared.
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    viewModel.addFireStickDevice(ipAddress, manufacturer, friendlyName)
                }
            }
        } catch (e: Exception) {
            // The caller gets no signal of failure, only a printed trace.
            e.printStackTrace()
        }
    }
}
