package app.charger;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation.GalneBexFragment;
import com.google.maps.PendingResult;
import com.google.maps.model.DirectionsResult;

/**
 * Handles the directions request: on failure it hides loading, and on success it passes the result
 * to the UI thread.
 */
public final class DirectionsCallback implements PendingResult.Callback {

    public final GalneBexFragment fragment;

    public DirectionsCallback(GalneBexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Throwable t) {
        fragment.hideLoading();
    }

    @Override
    public final void onResult(Object result) {
        DirectionsResult directionsResult = (DirectionsResult) result;
        Fragment activity = fragment;
        // The callback may arrive off the main thread, so the UI work is posted to it.
        // If the fragment is detached there is no activity, and the result is dropped.
        FragmentActivity host = activity.getActivity();
        if (host == null) {
            return;
        }
        host.runOnUiThread(new app.dispatch2.FutureListener(18, activity, directionsResult));
    }
}
