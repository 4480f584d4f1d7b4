package app.di;

/**
 * Injector of MainApplication. It has no fields to inject, so HiltApplication only checks that the
 * component is one.
 */
public interface ApplicationEntryPoint {
}
