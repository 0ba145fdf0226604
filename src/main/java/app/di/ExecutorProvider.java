/*
 * Returns a new Hilt RetainedLifecycleImpl on every get() call.
 */
package app.di;

public final class ExecutorProvider implements javax.inject.Provider {
    @Override
    public final Object get() {
        return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
    }
}
