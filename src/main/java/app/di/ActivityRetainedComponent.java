/*
 * Activity-retained Hilt component: it keeps the singleton parent, hands out builders for
 * ViewModelNames activity components, and serves one RetainedLifecycleImpl for its whole life.
 */
package app.di;

public final class ActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
    public final ActivityRetainedComponent self;
    public final SingletonComponent singletonComponent;
    public final javax.inject.Provider executorProvider;

    public ActivityRetainedComponent(SingletonComponent singletonComponent) {
        self = this;
        this.singletonComponent = singletonComponent;

        // DoubleCheck makes ExecutorProvider run once, so every getActivityRetainedLifecycle call
        // on this component returns the same lifecycle object.
        this.executorProvider = dagger.internal.DoubleCheck.provider(new ExecutorProvider());
    }

    /** Builds the activity's component (ViewModelNames) under this one. */
    @Override
    public final dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
        return new dagger.hilt.android.internal.builders.ActivityComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(android.app.Activity activity) {
                // The activity is ignored; build() uses only the two stored parents.
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                // Each build makes a new ViewModelNames; self is used because this, here, is the
                // anonymous builder.
                return new ViewModelNames(singletonComponent, self);
            }
        };
    }

    @Override
    public final dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (dagger.hilt.android.ActivityRetainedLifecycle) this.executorProvider.get();
    }
}
