package com.welnevo.xmartplace.ui.screen.mgm;

/**
 * Declares no actions; the direction classes are used directly.
 */
public interface InviteFriendFragmentDirections {}
