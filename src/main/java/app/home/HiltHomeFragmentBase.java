/*
 * A fragment base that attaches Hilt dependency injection to the home fragment. On attach it wraps
 * the host context in a component-aware wrapper, lazily builds one FragmentComponentManager, and
 * casts the generated component and itself to the expected types once. getContext, the default
 * ViewModel factory and the layout inflater are all routed through that wrapper and manager, so
 * subclasses see the injected context everywhere. The component context is made once, and a second
 * attach to a different activity fails a state check.
 */
package app.home;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.welnevo.xmartplace.ui.screen.newhome.HomeFragment;

import app.ui.base.AnalyticsHelper;
import androidx.viewbinding.ViewBinding;
import components.GeneratedComponentOwner;
import newhome.NewHomeFragmentInjector;

public abstract class HiltHomeFragmentBase<V extends ViewBinding> extends AnalyticsHelper<V> implements GeneratedComponentOwner {
    /**
     * Monitor for creating componentManager; it is final so every thread locks the same object.
     */
    public final Object componentLock = new Object();
    /**
     * Created lazily in generatedComponent and kept for the fragment's life.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Wrapper around the host context, made once by ensureComponentContext and returned by
     * getContext afterwards.
     */
    public ContextWrapper componentContext;
    /**
     * Result of the library's getContext-fix flag check. When it is true, getContext keeps
     * returning the wrapper after the host context is gone.
     */
    public boolean parentCheckedContext;
    /**
     * Guards the one-time type check across both onAttach overloads.
     */
    public boolean injected = false;

    public HiltHomeFragmentBase() { }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is non-null when the wrapper is
        // built.
        super.onAttach(context);
        this.ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Runs once: checks that the component and this fragment have the expected types.
            NewHomeFragmentInjector injector = (NewHomeFragmentInjector) this.generatedComponent();
            HomeFragment fragment = (HomeFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper made on the first attach points to its activity. A different activity on a
        // later attach would leave it stale, so checkState throws IllegalStateException.
        boolean sameActivity = this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Runs once: checks that the component and this fragment have the expected types.
            NewHomeFragmentInjector injector = (NewHomeFragmentInjector) this.generatedComponent();
            HomeFragment fragment = (HomeFragment) this;
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field, so only one FragmentComponentManager is ever created
        // under concurrent calls.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        // Delegates to the manager, which builds or returns the component bound to this fragment.
        return this.componentManager.generatedComponent();
    }

    @Override
    @Nullable
    public final Context getContext() {
        // Before attach, or after detach, the plain context is null, and null is returned unless
        // the fix-disabled flag was recorded as true.
        if (super.getContext() == null && !this.parentCheckedContext) {
            return null;
        } else {
            this.ensureComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that ViewModels created for this fragment can be supplied
        // by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater intruder = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a component-aware context, so views it inflates see this
        // fragment's wrapper instead of the bare host context.
        return intruder.cloneInContext(FragmentComponentManager.createContextWrapper(intruder, this));
    }

    public final void ensureComponentContext() {
        // Built only once; later calls keep the first wrapper, which is why onAttach(Activity)
        // checks for a changed activity.
        if (this.componentContext == null) {
            Context parent = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(parent, this);
            this.parentCheckedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }
}
