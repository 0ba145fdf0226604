/*
 * Adapts a map fragment's lifecycle to an IMapFragmentDelegate: every callback is forwarded to the
 * delegate, and a RemoteException from it is rethrown as the unchecked RuntimeRemoteException.
 * Callbacks that carry a Bundle never give the caller's bundle to the delegate: they create a
 * fresh Bundle, call zzca.zzb with the caller's bundle and the fresh one before the delegate call,
 * and call it with the arguments swapped afterwards. onCreate adds the map options found in the
 * fragment's arguments, onCreateView relaxes the thread's StrictMode policy only for the delegate
 * call, and two extra methods forward entering and leaving ambient mode.
 */
package com.google.android.gms.maps;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.MapLifecycleDelegate;
import com.google.android.gms.maps.internal.zzca;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import wrapper.ClubGroupScreenQrComponent;
import wrapper.AlignmentImpl;

@VisibleForTesting
final class zzau implements MapLifecycleDelegate {

    private final IMapFragmentDelegate zzb;
    private final Fragment zza;

    /**
     * The delegate is checked first, then the fragment; a null for either throws here instead of
     * on a later callback.
     */
    public zzau(Fragment fragment, IMapFragmentDelegate delegate) {
        this.zzb = (IMapFragmentDelegate) Preconditions.checkNotNull(delegate);
        this.zza = (Fragment) Preconditions.checkNotNull(fragment);
    }

    @Override
    public final void getMapAsync(OnMapReadyCallback callback) {
        try {
            // The delegate receives a zzat built from this adapter and the caller's callback, not
            // the callback itself.
            this.zzb.getMapAsync(new zzat(this, callback));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            Bundle mapState = new Bundle();
            zzca.zzb(savedInstanceState, mapState);
            // getArguments() returns null for a fragment given no arguments; together with the key
            // check this adds "MapOptions" to the delegate's bundle only when the fragment's
            // arguments hold it.
            Bundle arguments = this.zza.getArguments();
            if (arguments != null && arguments.containsKey("MapOptions")) {
                zzca.zzc(mapState, "MapOptions", arguments.getParcelable("MapOptions"));
            }
            this.zzb.onCreate(mapState);
            // Must run after the delegate's onCreate; it repeats the earlier zzca.zzb call with
            // the bundles swapped.
            zzca.zzb(mapState, savedInstanceState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            Bundle mapState = new Bundle();
            zzca.zzb(savedInstanceState, mapState);

            // Temporarily permit all StrictMode operations while the map view is created
            android.os.StrictMode.ThreadPolicy oldPolicy = android.os.StrictMode.getThreadPolicy();
            android.os.StrictMode.setThreadPolicy(new android.os.StrictMode.ThreadPolicy.Builder(oldPolicy).permitAll().build());
            ClubGroupScreenQrComponent view;
            // The finally block restores the saved policy even when the delegate throws, either a
            // RemoteException (which the outer catch then wraps) or a runtime exception, so the
            // relaxed policy never outlives this call.
            try {
                view = this.zzb.onCreateView(
                    new AlignmentImpl(inflater),
                    new AlignmentImpl(container),
                    mapState);
            } finally {
                android.os.StrictMode.setThreadPolicy(oldPolicy);
            }
            // Runs only after the original policy is back in place and the delegate returned
            // normally.
            zzca.zzb(mapState, savedInstanceState);
            // The unwrapped result is cast to View; anything else fails with ClassCastException.
            return (View) AlignmentImpl.unwrap(view);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onDestroy() {
        try {
            this.zzb.onDestroy();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onDestroyView() {
        try {
            this.zzb.onDestroyView();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onInflate(Activity activity, Bundle options, Bundle savedInstanceState) {
        // This read sits outside the try, so options must be non-null or a NullPointerException
        // escapes unwrapped; if the key is absent, getParcelable returns null and the delegate
        // receives null options, while a value of another Parcelable type fails the cast.
        GoogleMapOptions mapOptions = (GoogleMapOptions) options.getParcelable("MapOptions");
        try {
            Bundle mapState = new Bundle();
            zzca.zzb(savedInstanceState, mapState);
            this.zzb.onInflate(new AlignmentImpl(activity), mapOptions, mapState);
            zzca.zzb(mapState, savedInstanceState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onLowMemory() {
        try {
            this.zzb.onLowMemory();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onPause() {
        try {
            this.zzb.onPause();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onResume() {
        try {
            this.zzb.onResume();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        try {
            // Same fresh-bundle pattern as onCreate; the delegate writes its saved state into
            // mapState, never into the caller's bundle directly.
            Bundle mapState = new Bundle();
            zzca.zzb(savedInstanceState, mapState);
            this.zzb.onSaveInstanceState(mapState);
            zzca.zzb(mapState, savedInstanceState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onStart() {
        try {
            this.zzb.onStart();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onStop() {
        try {
            this.zzb.onStop();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    // Forwards entering ambient mode to the delegate
    public final void zza(Bundle bundle) {
        try {
            // The ambient bundle goes through the same fresh-bundle pattern as the lifecycle
            // callbacks, with zzca.zzb called before and, arguments swapped, after the delegate.
            Bundle mapState = new Bundle();
            zzca.zzb(bundle, mapState);
            this.zzb.onEnterAmbient(mapState);
            zzca.zzb(mapState, bundle);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    // Forwards leaving ambient mode to the delegate
    public final void zzb() {
        // Takes no bundle, so it is a plain forward with the same RemoteException wrapping.
        try {
            this.zzb.onExitAmbient();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
