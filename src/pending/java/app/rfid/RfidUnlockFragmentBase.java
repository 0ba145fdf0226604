package app.rfid;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.AnalyticsHelper;
import Bd.b_2;
import androidx.viewbinding.ViewBinding;
import zd.j_2;
import zd.k_2;
import app.ui2.C4_2;
import app.ui2.d4_2;
import jb.e_2;

import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidUnlockFragment;

/**
 * Base for the RFID unlock screen that builds its component lazily and wraps the host context so
 * that lookups through the fragment resolve against that component.
 */
public abstract class RfidUnlockFragmentBase<V extends ViewBinding> extends AnalyticsHelper<V> implements b_2 {
    public k_2 componentContext = null;

    public boolean componentContextReady;

    public volatile j_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The field is volatile, so the second null check under the lock
        // stops two threads from each creating a j_2.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new j_2(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // This returns null only before attach, while the super context is missing and the
        // readiness flag has not been set. Otherwise it always hands out the wrapper.
        if (super.getContext() == null && !componentContextReady) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return C4_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned over a k_2 wrapper, so views inflated by this fragment see the
        // wrapped context rather than the raw host.
        return inflater.cloneInContext(new k_2(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // The injected flag makes the component work happen once, even though both onAttach
        // overloads can run for one attach.
        if (!injected) {
            injected = true;
            RfidUnlockComponent rfidUnlockComponent = ((RfidUnlockComponent) generatedComponent());
            RfidUnlockFragment rfidUnlockFragment = ((RfidUnlockFragment) this);
            rfidUnlockComponent.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        k_2 contextWrapper = this.componentContext;
        // This fails when a wrapper already exists for a different activity, which means the
        // instance was reused across hosts.
        e_2.e(contextWrapper == null || j_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            RfidUnlockComponent rfidUnlockComponent = ((RfidUnlockComponent) generatedComponent());
            RfidUnlockFragment rfidUnlockFragment = ((RfidUnlockFragment) this);
            rfidUnlockComponent.getClass();
        }
    }

    public final void ensureContext() {
        // The wrapper is built only on the first call, so later attaches keep the first context.
        // The guard in onAttach(Activity) depends on that.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new k_2(context, this);
            componentContextReady = d4_2.a(super.getContext());
        }
    }
}
