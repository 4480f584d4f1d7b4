package v7;

/**
 * Injector Hilt keeps for a fragment. Nothing is injected into it, so the component only has to be
 * one.
 */
public interface GuideActivityEntry {
}
