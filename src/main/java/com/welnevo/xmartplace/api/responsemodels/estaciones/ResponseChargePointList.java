/*
 * Gson model for a charge-point list reply. Its "data" is a JSON array that is read straight into
 * a List of StationRechargePointM rather than a wrapper object.
 */
package com.welnevo.xmartplace.api.responsemodels.estaciones;

import com.welnevo.xmartplace.api.models.stations.StationRechargePointM;
import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ResponseChargePointList
  extends BaseResponse
  implements Serializable
{
  public static final int $stable = 8;
  @SerializedName("data")
  @NotNull
  private List<StationRechargePointM> data;
}
