// Stand-in for an ad SDK's R8-renamed event receiver (events.AdEventSink).
package events

interface AdEventSink {
    fun dispatch(name: String, payload: Any?)
}
