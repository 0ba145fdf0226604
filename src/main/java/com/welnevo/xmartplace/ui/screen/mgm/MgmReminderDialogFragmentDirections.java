/*
 * Every public factory returns the same private NavDirections class and picks only the action id.
 * That class pairs the id with one boolean argument.
 */
package com.welnevo.xmartplace.ui.screen.mgm;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welnevo.xmartplace.R;

/**
 * Navigation actions out of the member-get-member reminder dialog: to sign-up, to sign-in and to
 * the invite screen, each telling the target whether the user came from an invitation link.
 */
public final class MgmReminderDialogFragmentDirections {
    private MgmReminderDialogFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionDialogFragmentToRegisterFragment(boolean comesFromDeepLink) {
        return new MgmAction(R.id.action_dialogFragment_to_registerFragment, comesFromDeepLink);
    }

    @NonNull
    public static NavDirections actionDialogFragmentToLoginFragment(boolean comesFromDeepLink) {
        return new MgmAction(R.id.action_dialogFragment_to_loginFragment, comesFromDeepLink);
    }

    @NonNull
    public static NavDirections actionDialogFragmentToInviteFriendFragment(boolean comesFromDeepLink) {
        return new MgmAction(R.id.action_dialogFragment_to_inviteFriendFragment, comesFromDeepLink);
    }

    /**
     * The three actions share this class. Their only difference is actionId, and the flag is kept
     * exactly as passed.
     */
    private static final class MgmAction implements NavDirections {
        private final int actionId;
        private final boolean comesFromDeepLink;

        MgmAction(int actionId, boolean comesFromDeepLink) {
            this.actionId = actionId;
            this.comesFromDeepLink = comesFromDeepLink;
        }

        @Override
        public int getActionId() {
            return actionId;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // Each call returns a new Bundle, so no two navigations share argument state. The
            // target receives the flag only under this exact key, so renaming it on either side
            // breaks the hand-off.
            Bundle bundle = new Bundle();
            bundle.putBoolean("comesFromDeepLink", comesFromDeepLink);
            return bundle;
        }
    }
}
