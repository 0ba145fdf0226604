/*
 * Gson model for an invitations reply: the BaseResponse fields plus "data" read as
 * ResponseInvitationsData.
 */
package com.welnevo.xmartplace.api.responsemodels.invitations;

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ResponseInvitations
  extends BaseResponse
  implements Serializable
{
  public static final int $stable = 8;
  /**
   * Null when "data" is absent.
   */
  @SerializedName("data")
  private ResponseInvitationsData data;
}
