/*
 * Empty interface; the Hilt base fragment casts its generated component to it when the fragment is
 * first attached.
 */
package com.welnevo.xmartplace.ui.screen.mgm;

public interface ConditionsInviteFriendEntryPoint {
}
