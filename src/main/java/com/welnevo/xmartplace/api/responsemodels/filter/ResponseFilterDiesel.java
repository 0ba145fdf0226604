/*
 * Gson model for a diesel filter reply: the BaseResponse fields plus "data" read as
 * ResponseFilterDieselData.
 */
package com.welnevo.xmartplace.api.responsemodels.filter;

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ResponseFilterDiesel
  extends BaseResponse
  implements Serializable
{
  public static final int $stable = 8;
  /**
   * Null if "data" is absent.
   */
  @SerializedName("data")
  private ResponseFilterDieselData data;
}
