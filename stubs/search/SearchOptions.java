// Stand-in for the Amazon WhisperLink SDK's search options as its EndpointDiscoveryService reads them (renamed
// search.SearchOptions): whether only devices of the same account are searched.
package search;

public class SearchOptions {
    public Boolean sameAccount;
}
