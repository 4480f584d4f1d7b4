/*
 * Value object pairing a library name with a version string. equals and hashCode both use the two
 * fields, so it works as a set element in LibraryInfo.
 */
package version;

public final class LibraryVersion {

	public final String libraryName;
	public final String version;

	public LibraryVersion(String libraryName, String version) {
		this.libraryName = libraryName;
		// A null version fails here with NullPointerException, so equals and hashCode can call
		// methods on version without a check.
		if (version != null) {
			this.version = version;
			return;
		}
		throw new NullPointerException("Null version");
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof LibraryVersion) {
			LibraryVersion k = (LibraryVersion) o;
			if (!this.libraryName.equals(k.libraryName) || !this.version.equals(k.version)) {
				return false;
			}
			return true;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
		sb.append(this.libraryName);
		sb.append(", version=");
		return text.StringFormatter.build(sb, this.version, "}");
	}
}
