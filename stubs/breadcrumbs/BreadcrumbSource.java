// Stand-in for Crashlytics' breadcrumb source as R8 renamed it (breadcrumbs.BreadcrumbSource): takes the
// handler that records breadcrumbs.
package breadcrumbs;

import crash.BreadcrumbLogger;

public interface BreadcrumbSource {
    void registerBreadcrumbHandler(BreadcrumbLogger handler);
}
