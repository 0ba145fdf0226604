/*
 * Immutable pairing of a RemoteService with a ComponentName, both stored as given. The service is
 * kept in the field named navigator.
 */
package app.browser;

import android.content.ComponentName;

import remote.RemoteService;

public final class ComponentBinding {

    public final RemoteService navigator;
    public final ComponentName componentName;

    public ComponentBinding(RemoteService service, ComponentName componentName) {
        this.navigator = service;
        this.componentName = componentName;
    }
}
