/*
 * Makes every instance of this final class equal to every other: equals holds for any two, and
 * hashCode and toString are the same for all, so instances are interchangeable as keys.
 */
package support;

public final class SingletonObject {
	@Override
	public final boolean equals(Object o) {
		if (this != o) {
			if (o == null || SingletonObject.class != o.getClass()) {
				return false;
			} else {
				return true;
			}
		} else {
			return true;
		}
	}

	@Override
	public final int hashCode() {
		return SingletonObject.class.hashCode();
	}

	@Override
	public final String toString() {
		return SingletonObject.class.getSimpleName();
	}
}
