package com.welnevo.xmartplace.ui.screen.mgm;

/**
 * Marker entry point of InviteFriendFragment: its Hilt base casts the fragment component to it.
 * The component implements it through InviteFriendFragmentDirections.
 */
public interface InviteFriendEntryPoint {
}
