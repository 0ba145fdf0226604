/*
 * Static factories for the navigation actions that leave home. Each method returns a new action
 * that carries its one argument (a station, a transaction id or a URL) or takes none. Most return
 * their own Action* class. The web view action is instead built here as an anonymous NavDirections
 * that carries a Bundle.
 */
package app.home;

import com.welnevo.xmartplace.api.models.stations.StationDieselPointM;
import com.welnevo.xmartplace.api.models.stations.StationRechargePointM;
import android.os.Bundle;
import androidx.navigation.NavDirections;
import app.navigation.WebViewContent;
import com.welnevo.xmartplace.R;

/**
 * The navigation actions that leave the home screen (HomeFragment and its click handlers), each
 * built as its Action* class. The actions to BecomeToGow, the promotion detail and the web view
 * join these when their classes come in. The web view takes its page as a WebViewContent.
 */
public final class HomeFragmentDirections {
    /**
     * Private, so the class serves only as a holder of its static methods.
     */
    private HomeFragmentDirections() {
    }

    public static ActionHomeFragmentToCoolTabs actionHomeFragmentToCoolTabsFragment(String url) {
        return new ActionHomeFragmentToCoolTabs(url);
    }

    /**
     * The diesel detail and the station sheet both take a StationDieselPointM, so the method
     * chosen sets the destination.
     */
    public static ActionHomeFragmentToDetalleDiesel actionHomeFragmentToDetalleDiesel(StationDieselPointM station) {
        return new ActionHomeFragmentToDetalleDiesel(station);
    }

    public static ActionHomeFragmentToDetallePunto actionHomeFragmentToDetallePunto(StationRechargePointM station) {
        return new ActionHomeFragmentToDetallePunto(station);
    }

    public static ActionHomeFragmentToFichaEstacion actionHomeFragmentToFichaEstacion(StationDieselPointM station) {
        return new ActionHomeFragmentToFichaEstacion(station);
    }

    public static ActionHomeFragmentToInviteFriendFragment actionHomeFragmentToInviteFriendFragment() {
        return new ActionHomeFragmentToInviteFriendFragment();
    }

    public static ActionHomeFragmentToLoyaltyNewFragment actionHomeFragmentToLoyaltyNewFragment() {
        return new ActionHomeFragmentToLoyaltyNewFragment();
    }

    /**
     * The transaction id is passed to the action as given, with no check here for null or empty.
     */
    public static ActionHomeFragmentToRecargarVehiculoFragment actionHomeFragmentToRecargarVehiculoFragment(String transactionId) {
        return new ActionHomeFragmentToRecargarVehiculoFragment(transactionId);
    }

    public static ActionHomeFragmentToRefuel actionHomeFragmentToRefuel(String transactionId) {
        return new ActionHomeFragmentToRefuel(transactionId);
    }

    public static ActionHomeFragmentToTaldeTroCollaboratorDetail actionHomeFragmentToTaldeTroCollaboratorDetailFragment() {
        return new ActionHomeFragmentToTaldeTroCollaboratorDetail();
    }

    public static NavDirections actionHomeFragmentToWebViewFragment(String title, String url) {
        // The Bundle is filled once per call, and getArguments returns that same instance on every
        // read.
        Bundle arguments = new Bundle();
        // The third WebViewContent argument is left null. The key is the argument name the
        // receiving side looks the content up by.
        arguments.putParcelable("webViewContent", new WebViewContent(title, url, null));
        return new NavDirections() {
            @Override
            public int getActionId() {
                // The action's id comes from the navigation resources.
                return R.id.action_homeFragment_to_webViewFragment;
            }

            @Override
            public Bundle getArguments() {
                return arguments;
            }
        };
    }
}
