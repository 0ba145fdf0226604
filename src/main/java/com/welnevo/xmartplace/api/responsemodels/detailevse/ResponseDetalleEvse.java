/*
 * Gson model for an EVSE detail reply: the BaseResponse fields plus "data" read as
 * ResponseDetalleEvseData.
 */
package com.welnevo.xmartplace.api.responsemodels.detailevse;

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ResponseDetalleEvse
  extends BaseResponse
  implements Serializable
{
  public static final int $stable = 8;
  /**
   * Null when "data" is absent.
   */
  @SerializedName("data")
  private ResponseDetalleEvseData data;
}
