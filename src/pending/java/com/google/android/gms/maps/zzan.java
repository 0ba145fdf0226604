/*
 * Adapts a Street View panorama fragment's lifecycle to an IStreetViewPanoramaFragmentDelegate:
 * each callback is forwarded to the delegate, and a RemoteException from it is rethrown as the
 * unchecked RuntimeRemoteException. Callbacks that carry a Bundle never hand the caller's bundle
 * to the delegate. They build a fresh Bundle, call zzca.zzb with the caller's bundle and the fresh
 * one before the delegate call, and call it again with the arguments swapped afterwards. onCreate
 * also adds the panorama options stored in the fragment's arguments, so the fragment must have its
 * arguments set before onCreate runs.
 */
package com.google.android.gms.maps;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.maps.internal.IStreetViewPanoramaFragmentDelegate;
import com.google.android.gms.maps.internal.StreetViewLifecycleDelegate;
import com.google.android.gms.maps.internal.zzca;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import wrapper.ClubGroupScreenQrComponent;
import wrapper.AlignmentImpl;

@VisibleForTesting
final class zzan implements StreetViewLifecycleDelegate {

    private final IStreetViewPanoramaFragmentDelegate zzb;
    private final Fragment zza;

    /**
     * Both arguments pass through Preconditions.checkNotNull, delegate first, so a null fails here
     * at construction instead of at the first lifecycle callback.
     */
    public zzan(Fragment fragment, IStreetViewPanoramaFragmentDelegate inner) {
        this.zzb = (IStreetViewPanoramaFragmentDelegate) Preconditions.checkNotNull(inner);
        this.zza = (Fragment) Preconditions.checkNotNull(fragment);
    }

    @Override
    public final void getStreetViewPanoramaAsync(OnStreetViewPanoramaReadyCallback callback) {
        try {
            // The delegate never sees the caller's callback directly; it gets a zzam built from
            // this adapter and that callback.
            zzb.getStreetViewPanoramaAsync(new zzam(this, callback));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        try {
            // The delegate only works on this fresh bundle; the caller's bundle is involved only
            // through the two zzca.zzb calls around the delegate call.
            Bundle inner = new Bundle();
            zzca.zzb(bundle, inner);
            // getArguments() is null when the fragment was never given arguments, and the key
            // check skips the copy when no options were stored, so a fragment without options
            // still reaches onCreate.
            Bundle args = zza.getArguments();
            if (args != null && args.containsKey("StreetViewPanoramaOptions")) {
                zzca.zzc(inner, "StreetViewPanoramaOptions", args.getParcelable("StreetViewPanoramaOptions"));
            }
            zzb.onCreate(inner);
            // Same call as before the delegate ran but with the arguments swapped, so this step
            // must stay after zzb.onCreate.
            zzca.zzb(inner, bundle);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        try {
            Bundle inner = new Bundle();
            zzca.zzb(bundle, inner);
            ClubGroupScreenQrComponent the = zzb.onCreateView(
                new AlignmentImpl(inflater),
                new AlignmentImpl(container),
                inner);
            zzca.zzb(inner, bundle);
            // The unwrapped object is cast to View, so a delegate result that does not unwrap to a
            // View fails here with ClassCastException.
            return (View) AlignmentImpl.unwrap(the);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onDestroy() {
        try {
            zzb.onDestroy();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onDestroyView() {
        try {
            zzb.onDestroyView();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onInflate(Activity activity, Bundle attrs, Bundle savedInstanceState) {
        try {
            Bundle inner = new Bundle();
            zzca.zzb(savedInstanceState, inner);
            // The delegate is given null for its options argument; only the activity wrapper and
            // the fresh state bundle reach it.
            zzb.onInflate(new AlignmentImpl(activity), null, inner);
            zzca.zzb(inner, savedInstanceState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onLowMemory() {
        try {
            zzb.onLowMemory();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onPause() {
        try {
            zzb.onPause();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onResume() {
        try {
            zzb.onResume();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        try {
            // Same fresh-bundle pattern as onCreate, with no extra options added.
            Bundle inner = new Bundle();
            zzca.zzb(bundle, inner);
            zzb.onSaveInstanceState(inner);
            zzca.zzb(inner, bundle);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onStart() {
        try {
            zzb.onStart();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onStop() {
        try {
            zzb.onStop();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
