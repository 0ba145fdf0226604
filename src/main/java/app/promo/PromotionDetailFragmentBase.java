/*
 * Hilt plumbing for the promotion detail fragment: attaching wraps the base context, and the first
 * attach fetches the generated component as a PromotionsEntryPoint. getContext, the inflater and
 * the default ViewModel factory all go through Hilt helpers, so the fragment and its views see the
 * wrapped context. The component manager is built lazily under componentLock and reused, and the
 * wrapper is built once and kept for the fragment's life.
 */
package app.promo;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.welnevo.xmartplace.new_architecture.features.promotions.presentation.PromotionDetailFragment;

import app.ui.base.AnalyticsHelper;




public abstract class PromotionDetailFragmentBase<V extends androidx.viewbinding.ViewBinding> extends AnalyticsHelper<V> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Built lazily by initContextWrapper; compared with the new activity in onAttach(Activity).
     */
    public ContextWrapper contextWrapper;
    /**
     * Mirrors Hilt's FragmentGetContextFix flag; decides whether getContext may still return the
     * wrapper once the base context is null.
     */
    public boolean contextReady;
    /**
     * Volatile, so a thread passing the unlocked null check reads a completely constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean injected = false;


    public PromotionDetailFragmentBase() {
        // The lock object is assigned here, before any call to generatedComponent can synchronize
        // on it.
        this.componentLock = new Object();
    }

    public final void onAttach(Context contextX) {
        super.onAttach(contextX);
        this.initContextWrapper();
        // The injected flag makes this block run once per instance, whichever onAttach overload
        // arrives first.
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException unless the generated component implements
            // PromotionsEntryPoint and this instance is a PromotionDetailFragment.
            PromotionsEntryPoint entryPoint = (PromotionsEntryPoint) this.generatedComponent();
            PromotionDetailFragment fragment = (PromotionDetailFragment) this;
            entryPoint.getClass();
        }
    }

    public final void onAttach(Activity activityX) {
        super.onAttach(activityX);
        ContextWrapper contextWrapperX = this.contextWrapper;
        // Re-attaching to another activity while the old wrapper exists fails with
        // IllegalStateException; a first attach, with no wrapper yet, always passes.
        Preconditions.checkState(
                contextWrapperX == null
                        || FragmentComponentManager.findActivity(contextWrapperX)
                        == activityX, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            PromotionsEntryPoint entryPoint = (PromotionsEntryPoint) this.generatedComponent();
            PromotionDetailFragment fragment = (PromotionDetailFragment) this;
            entryPoint.getClass();
        }

    }

    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                // The second null check inside the lock keeps two racing threads from each
                // creating a manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    public final Context getContext() {
        // Returns null before attach; with contextReady true it returns the old wrapper instead,
        // even when the base context is null.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        } else {
            this.initContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a Hilt wrapper around the inflater's context.
        return  inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        // Runs its body once; later calls return at once, leaving contextReady as first computed.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

}
