// Stand-in for Firebase's GlobalLibraryVersionRegistrar (renamed version.VersionRegistry): the library
// versions registered at run time.
package version;

import java.util.HashSet;

public final class VersionRegistry {
    public final HashSet<LibraryVersion> versions = new HashSet<>();
}
