package app.discovery;

/**
* Class that encapsulates the result of a merge operation to calculate changes
*/
public final class UpdateResult {
/**
 * inetUpdated is set only for merges through the inet route explorer.
 */
public final boolean changed;
public final boolean inetUpdated;
public UpdateResult(boolean changed, boolean inetUpdated) {
this.changed = changed;
this.inetUpdated = inetUpdated;
}
}
