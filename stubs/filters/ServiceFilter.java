// Stand-in for the WhisperLink SDK's service filter (renamed filters.ServiceFilter).
package filters;

public class ServiceFilter {
    public final String filter;

    public ServiceFilter(String filter) {
        this.filter = filter;
    }
}
