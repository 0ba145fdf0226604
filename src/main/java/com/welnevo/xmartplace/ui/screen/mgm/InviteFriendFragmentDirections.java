package com.welnevo.xmartplace.ui.screen.mgm;

/**
 * The invite-a-friend screen's actions: home (with the deep-link flag) and the conditions screen
 * with the referral code and its text. The fragment component implements it as the screen's entry
 * point.
 */
public interface InviteFriendFragmentDirections extends InviteFriendEntryPoint {
    static ActionInviteFriendFragmentToHomeFragment actionInviteFriendFragmentToHomeFragment() {
        return new ActionInviteFriendFragmentToHomeFragment();
    }

    static ActionInviteFriendFragmentToConditionsInviteFriendFragment actionInviteFriendFragmentWithCode(String deeplinkUrl, String mgmCode) {
        return new ActionInviteFriendFragmentToConditionsInviteFriendFragment(deeplinkUrl, mgmCode);
    }
}
