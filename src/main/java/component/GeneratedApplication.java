package component;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * What the Hilt application and the Hilt fragment bases implement: generatedComponent() hands Hilt's
 * managers and EntryPoints their component.
 */
public interface GeneratedApplication extends GeneratedComponentManager<Object> {
}
