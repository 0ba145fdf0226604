package com.welnevo.xmartplace.ui.screen.newhome;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.welnevo.xmartplace.R;

/**
 * The club promotion detail's actions: its link to the club's brands (the collaborators list).
 */
public class PromotionClubWelnevoDetailFragmentDirections {
    private PromotionClubWelnevoDetailFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionPromotionClubWelnevoDetailFragmentToCollaborators() {
        return new ActionOnlyNavDirections(R.id.action_promotionClubDetail_to_collaborators);
    }
}
