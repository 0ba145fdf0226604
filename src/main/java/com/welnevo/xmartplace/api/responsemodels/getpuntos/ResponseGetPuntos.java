/*
 * Gson model for a points-balance reply, with "data" parsed as PuntosLoyalty and returned by
 * getData.
 */
package com.welnevo.xmartplace.api.responsemodels.getpuntos;

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ResponseGetPuntos
  extends BaseResponse
  implements Serializable
{
  public static final int $stable = 8;
  @SerializedName("data")
  private PuntosLoyalty data;
  
  /**
   * Null if "data" was absent.
   */
  public final PuntosLoyalty getData()
  {
    return this.data;
  }
}
