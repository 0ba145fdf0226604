/*
 * Connects a view-binding fragment to Hilt's dependency graph. Both attach callbacks build a
 * wrapped context. On the first attach they cast the fragment component to
 * ChargeAssessmentEntryPoint and this to ChargeAssessmentFragment. The component comes from one
 * FragmentComponentManager created lazily under a lock. getContext, the layout inflater and the
 * default ViewModel factory all return Hilt-aware versions, so views and ViewModels created
 * through this fragment resolve dependencies from the fragment component. The wrapper is built
 * once and reused on every later attach.
 */
package app.charge.assessment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.AnalyticsHelper;

import com.welnevo.xmartplace.ui.screen.valoracion.ChargeAssessmentFragment;

import components.GeneratedComponentOwner;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;


public abstract class ChargeAssessmentFragmentBase<V extends ViewBinding> extends AnalyticsHelper<V> implements GeneratedComponentOwner {
    /**
     * Created by initContextWrapper from the host context; null until the first attach or
     * getContext call after attach.
     */
    public ContextWrapper fragmentContextWrapper;
    /**
     * Set from FragmentGetContextFix; when true, getContext keeps returning the wrapper even after
     * super.getContext() goes null instead of returning null.
     */
    public boolean componentInjected;
    /**
     * Volatile so the double-checked creation in generatedComponent hands other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Makes the cast block run at most once, even when both onAttach overloads are called for the
     * same attach.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the Hilt component does not implement the entry point.
            ChargeAssessmentEntryPoint entryPoint = (ChargeAssessmentEntryPoint) generatedComponent();
            // Throws ClassCastException unless the concrete subclass is ChargeAssessmentFragment.
            ChargeAssessmentFragment fragment = (ChargeAssessmentFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context parentContext = fragmentContextWrapper;
        // Reattaching to a different activity fails here, because the kept wrapper and component
        // are still bound to the first one.
        Preconditions.checkState(
                parentContext == null || FragmentComponentManager.findActivity(parentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ChargeAssessmentEntryPoint entryPoint = (ChargeAssessmentEntryPoint) generatedComponent();
            ChargeAssessmentFragment fragment = (ChargeAssessmentFragment) this;
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override public final Context getContext() {
        // Before attach super.getContext() is null and the flag is still false, so null is
        // returned rather than a wrapper around a null context.
        if (super.getContext() == null && !componentInjected) {
            return null;
        }
        initContextWrapper();
        return fragmentContextWrapper;
    }

    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a wrapped context lets views inflated for this fragment reach the
        // fragment's component.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void initContextWrapper() {
        // Only the first call builds the wrapper; the onAttach(Activity) check compares the new
        // activity against this kept wrapper.
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
