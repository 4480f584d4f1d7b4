// Stand-in for the SSDP client's found service as R8 renamed it (discovery.DiscoveredDevice): its
// description URL.
package discovery

class DiscoveredDevice(val location: String)
