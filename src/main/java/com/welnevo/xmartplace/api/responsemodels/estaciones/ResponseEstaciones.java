/*
 * Gson model for a station-list reply, with "data" read into ResponseEstacionesData and returned
 * by getData.
 */
package com.welnevo.xmartplace.api.responsemodels.estaciones;

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class ResponseEstaciones
  extends BaseResponse
  implements Serializable
{
  public static final int $stable = 8;
  @SerializedName("data")
  @NotNull
  private ResponseEstacionesData data = new ResponseEstacionesData();
  
  @NotNull
  public final ResponseEstacionesData getData()
  {
    return this.data;
  }
}
