/*
 * Inner "data" object of the diesel station reply, reading the JSON "stations" array into
 * StationDieselPointM items.
 */
package com.welnevo.xmartplace.api.responsemodels.estaciones;

import com.welnevo.xmartplace.api.models.stations.StationDieselPointM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class ResponseEstacionesDieselData
  implements Serializable
{
  public static final int $stable = 8;
  @SerializedName("stations")
  @NotNull
  private ArrayList<StationDieselPointM> stations;
  
  /**
   * Returns a raw ArrayList, so callers must cast each element back to StationDieselPointM.
   */
  @NotNull
  public final ArrayList getStations()
  {
    return this.stations;
  }
}
