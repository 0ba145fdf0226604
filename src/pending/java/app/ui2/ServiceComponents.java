/*
 * Holds six services read from a ServiceComponentsBuilder, each cast to its concrete type once in
 * the constructor so that readers get typed final fields.
 */
package app.ui2;

import app.state.ServiceComponentsBuilder;

public final class ServiceComponents {

    public final ConfigStore configs;

    public final SessionManager sessions;

    public final NetworkClient networks;

    public final StreamRouter streams;

    public final ObserverRegistry observers;

    public final TaskScheduler tasks;

    public ServiceComponents(ServiceComponentsBuilder builder) {
        // Each cast throws ClassCastException if the builder holds another type; a null builder
        // throws NullPointerException.
        configs = (ConfigStore) builder.configs;
        sessions = (SessionManager) builder.sessions;
        networks = (NetworkClient) builder.networks;
        streams = (StreamRouter) builder.streams;
        observers = (ObserverRegistry) builder.observers;
        tasks = (TaskScheduler) builder.tasks;
    }
}
