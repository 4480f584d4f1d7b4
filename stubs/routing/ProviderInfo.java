// Stand-in for MediaRouter's ProviderInfo (renamed routing.ProviderInfo).
package routing;

public class ProviderInfo {
}
