/*
 * Gson model for a comment-list reply: the BaseResponse fields plus the "data" object parsed as
 * ResponseCommentsData.
 */
package com.welnevo.xmartplace.api.responsemodels.comments;

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ResponseComments
  extends BaseResponse
  implements Serializable
{
  public static final int $stable = 8;
  /**
   * Null when the reply has no "data" key.
   */
  @SerializedName("data")
  private ResponseCommentsData data;
}
