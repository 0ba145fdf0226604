package app.di;

/**
 * Component that lives across configuration changes and sits between the singleton and activity
 * scopes.
 */
public final class ActivityRetainedComponent implements zd.a_2, zd.f_2, Bd.a_2 {
    public final ActivityRetainedComponent self;
    public final SingletonComponent singletonComponent;
    public final Id.a_2 executorProvider;

    public ActivityRetainedComponent(SingletonComponent singletonComponent) {
        self = this;
        this.singletonComponent = singletonComponent;

        // Wrapped so every caller of this component gets one shared instance instead of a new one
        // per get().
        this.executorProvider = Cd.a_2.a(new ExecutorProvider());
    }
}
