/*
 * Picks a RequestManager for a context, fragment or activity. On the main thread, a
 * FragmentActivity or a wrapper around one is first handed to the activity tracker, then resolved
 * through fragmentTracker with its lifecycle, fragment manager and visibility. Other contexts, and
 * every call from another thread, share one application-wide manager created lazily.
 */
package app.lifecyclemanager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.collection.f_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.internal.measurement.a2_2;

import app.config.EnvironmentConfig;
import app.usecases.GetAllSpeedChargeUseCase;

import app.device.DeviceFlags;
import app.util.Preconditions;
import app.util.Util;

import java.util.List;

public final class RequestManagerRetriever implements Handler.Callback {

    public static final EnvironmentConfig defaultFactory = new EnvironmentConfig(22);
    public final f_2 fragmentCache = new f_2(0);
    public volatile RequestManager applicationManager;
    public final EnvironmentConfig factory = RequestManagerRetriever.defaultFactory;
    public final a2_2 fragmentTracker = new a2_2(factory);
    /**
     * Draw tracking is used only when both DeviceFlags are set; otherwise the
     * EnvironmentConfig(21) tracker is used.
     */
    public final ActivityTracker activityTracker =
            DeviceFlags.enabled && DeviceFlags.supported ? new ActivityDrawTracker() : new EnvironmentConfig(21);

    /**
     * Follows getBaseContext links: an Activity wrapped in one or more ContextWrappers is
     * returned, while a chain ending in a context that is neither yields null.
     */
    public static Activity findActivity(@NonNull Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Maps each fragment's view to the fragment, depth first through child fragment managers; null
     * fragments and those without a view are skipped along with their children.
     */
    public static void collectFragments(List list, f_2 map) {
        if (list == null) {
            return;
        }
        for (Fragment fragment : (List<Fragment>) list) {
            if (fragment != null && fragment.getView() != null) {
                map.put(fragment.getView(), fragment);
                FragmentManager fragmentManager = fragment.getChildFragmentManager();
                collectFragments((List) fragmentManager.c.f(), map);
            }
        }
    }

    public final RequestManager getRequestManager(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("You cannot start a load on a null Context");
        }
        char[] chars = Util.CHAR_TABLE;
        // Only main-thread calls for non-Application contexts try a scoped manager; an
        // Application, or any call from another thread, goes straight to the shared manager.
        if (Looper.myLooper() == Looper.getMainLooper() && !(context instanceof Application)) {
            if (context instanceof FragmentActivity) {
                return getRequestManager((FragmentActivity) context);
            }
            // Unwraps one layer and retries, so a wrapper around a FragmentActivity reaches the
            // activity overload, while a chain ending elsewhere reaches the shared manager below.
            if (context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext().getApplicationContext() != null) {
                return getRequestManager(((ContextWrapper) context).getBaseContext());
            }
        }
        // Double-checked locking: the volatile field is read without the lock and re-checked
        // inside it, so two racing threads build only one manager.
        if (this.applicationManager == null) {
            synchronized (this) {
                if (this.applicationManager == null) {
                    Glide glide = Glide.get(context.getApplicationContext());
                    EnvironmentConfig factory = this.factory;
                    GetAllSpeedChargeUseCase glideContext = new GetAllSpeedChargeUseCase(20);
                    GetAllSpeedChargeUseCase chargeUseCase = new GetAllSpeedChargeUseCase(21);
                    Context appContext = context.getApplicationContext();
                    factory.getClass();
                    this.applicationManager = new RequestManager(glide, glideContext, chargeUseCase, appContext);
                }
            }
        }
        return this.applicationManager;
    }

    public final RequestManager getRequestManager(@NonNull Fragment fragment) {
        char[] chars;
        Preconditions.checkNotNull(fragment.getContext(), "You cannot start a load on a fragment before it is attached or after it is destroyed");
        chars = Util.CHAR_TABLE;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Context appContext = fragment.getContext().getApplicationContext();
            return getRequestManager(appContext);
        }
        if (fragment.getActivity() != null) {
            // Tracks the host activity; a fragment without one is resolved untracked.
            this.activityTracker.track(fragment.getActivity());
        }
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        Context context = fragment.getContext();
        Glide glide = Glide.get(context.getApplicationContext());

        Lifecycle lifecycle = fragment.getLifecycle();
        // The fragment's own isVisible() is passed, whereas the activity overload passes
        // not-finishing.
        boolean visible = fragment.isVisible();
        RequestManager requestManager = this.fragmentTracker.p(context, glide, lifecycle, childFragmentManager, visible);
        return requestManager;
    }

    public final RequestManager getRequestManager(@NonNull FragmentActivity activity) {
        char[] chars;
        chars = Util.CHAR_TABLE;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Context appContext = activity.getApplicationContext();
            RequestManager applicationLifecycle = getRequestManager(appContext);
            return applicationLifecycle;
        }
        // Checked after the thread test, so a destroyed activity seen off the main thread still
        // gets the shared manager instead of this exception.
        if (activity.isDestroyed()) {
            throw new IllegalArgumentException("You cannot start a load for a destroyed activity");
        }

        this.activityTracker.track(activity);
        Activity baseActivity = findActivity(activity);
        // Counts the activity as visible unless isFinishing() is true.
        boolean isActivityVisible = baseActivity == null || !baseActivity.isFinishing();
        Context context = activity.getApplicationContext();
        Glide glide = Glide.get(context);
        Lifecycle lifecycle = activity.getLifecycle();
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        RequestManager requestManagerFragment = this.fragmentTracker.p(
                activity, glide,  lifecycle,  supportFragmentManager,  isActivityVisible);
        return requestManagerFragment;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Returning false reports the message as not handled by this callback, per the
        // Handler.Callback contract.
        return false;
    }
}
