package fxc.dev.app.domain.model.roku.tasks

import android.content.Context
import android.util.Log
import fxc.dev.app.domain.model.roku.model.RokuDevice
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketTimeoutException
import java.net.URL
import java.util.concurrent.Callable
import javax.xml.parsers.DocumentBuilderFactory

/**
 * Finds the Rokus on the network: an SSDP search for "roku:ecp", then each answer's ECP
 * device-info for its model, id and serial number. Blocking; run it off the main thread.
 * With repeatSearch the search goes out twice, as SSDP packets may be lost.
 */
class RokuAvailableDevicesTask(private val context: Context, private val repeatSearch: Boolean) :
    Callable<List<RokuDevice>> {

    companion object {
        // The SSDP group and how long answers are awaited; runs and tests may point the search at
        // this machine.
        @JvmField
        var ssdpHost = "239.255.255.250"
        @JvmField
        var ssdpPort = 1900
        @JvmField
        var waitMillis = 3000
    }

    override fun call(): List<RokuDevice> {
        val search = ("M-SEARCH * HTTP/1.1\r\nHOST: 239.255.255.250:1900\r\nMAN: \"ssdp:discover\"\r\n" +
                "MX: 3\r\nST: roku:ecp\r\n\r\n").toByteArray()
        val locations = LinkedHashSet<String>()
        DatagramSocket().use { socket ->
            val target = InetAddress.getByName(ssdpHost)
            repeat(if (repeatSearch) 2 else 1) {
                socket.send(DatagramPacket(search, search.size, target, ssdpPort))
            }
            val end = System.currentTimeMillis() + waitMillis
            val buffer = ByteArray(2048)
            while (true) {
                val left = end - System.currentTimeMillis()
                if (left <= 0) break
                socket.soTimeout = left.toInt()
                val packet = DatagramPacket(buffer, buffer.size)
                try {
                    socket.receive(packet)
                } catch (e: SocketTimeoutException) {
                    break
                }
                String(packet.data, 0, packet.length).lineSequence()
                    .firstOrNull { it.startsWith("LOCATION:", ignoreCase = true) }
                    ?.let { locations.add(it.substringAfter(':').trim()) }
            }
        }
        return locations.mapNotNull { location ->
            try {
                val host = location.trimEnd('/')
                val doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(URL("$host/query/device-info").openStream())
                fun text(tag: String) = doc.getElementsByTagName(tag).item(0)?.textContent
                RokuDevice(host, text("model-name"), text("device-id"), text("serial-number"))
            } catch (e: Exception) {
                // A Roku that doesn't answer its device-info is left out of the list.
                Log.d("RokuAvailableDevices", "device-info of $location: ${e.message}")
                null
            }
        }
    }
}
