// Stand-in for Samsung SmartView's channel Client (com.samsung.multiscreen.Client).
package clients

class Client(val id: String?, val isHost: Boolean)
