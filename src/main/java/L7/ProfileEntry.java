package L7;

/**
 * Injector Hilt keeps for an activity. Nothing is injected into it, so the component only has to be
 * one.
 */
public interface ProfileEntry {
}
