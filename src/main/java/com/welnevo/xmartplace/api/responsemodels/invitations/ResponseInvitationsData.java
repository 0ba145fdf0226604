/*
 * Inner "data" object of the invitations reply, holding the JSON "invitations" array as
 * InvitationM items and an integer "total_reward".
 */
package com.welnevo.xmartplace.api.responsemodels.invitations;

import com.welnevo.xmartplace.api.models.invitation.InvitationM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class ResponseInvitationsData
  implements Serializable
{
  public static final int $stable = 8;
  @SerializedName("invitations")
  @NotNull
  private ArrayList<InvitationM> invitations;
  /**
   * Defaults to 0 when "total_reward" is missing.
   */
  @SerializedName("total_reward")
  private int totalReward;
}
