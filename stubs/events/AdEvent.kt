// Stand-in for an ad SDK's R8-renamed event (events.AdEvent): a name and its payload.
package events

class AdEvent(val first: String, val second: Any?)
