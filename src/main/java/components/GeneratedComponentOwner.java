package components;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Anything that holds a generated dependency component and hands it out; Hilt's EntryPoints and
 * component managers reach the component through it.
 */
public interface GeneratedComponentOwner extends GeneratedComponentManager<Object> {
    Object generatedComponent();
}
