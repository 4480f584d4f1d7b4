/*
 * Builds a library description string. The constructor fixes a text from the given set, and
 * describe appends the registry's current versions each time it is called.
 */
package version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryInfo {

	public final String description;
	public final VersionRegistry versionInfo;

	public LibraryInfo(Set set, VersionRegistry versionRegistry) {
		this.description = toLibraryString(set);
		this.versionInfo = versionRegistry;
	}

	/**
	 * Joins entries as name/version with single spaces, so {a/1, b/2} gives "a/1 b/2" and an empty
	 * set gives an empty string. Entry order follows the set's iterator.
	 */
	public static String toLibraryString(Set set) {
		StringBuilder sb = new StringBuilder();
		Iterator it = set.iterator();
		while (it.hasNext()) {
			LibraryVersion next = (LibraryVersion) it.next();
			sb.append(next.libraryName);
			sb.append('/');
			sb.append(next.version);
			if (it.hasNext()) {
				sb.append(' ');
			}
		}
		return sb.toString();
	}

	public final String describe() {
		VersionRegistry versionRegistry = this.versionInfo;
		Set set;
		synchronized ((HashSet) versionRegistry.versions) {
			set = Collections.unmodifiableSet((HashSet) versionRegistry.versions);
		}
		// When the registry is empty, no trailing space is added.
		if (set.isEmpty()) {
			return this.description;
		}
		StringBuilder sb = new StringBuilder();
		sb.append(this.description);
		sb.append(' ');
		Set set2;
		synchronized ((HashSet) versionRegistry.versions) {
			set2 = Collections.unmodifiableSet((HashSet) versionRegistry.versions);
		}
		sb.append(toLibraryString(set2));
		return sb.toString();
	}
}
