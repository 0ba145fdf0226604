/*
 * Inner "data" object of the diesel filter reply, holding the JSON "features" array as
 * StationFeaturesM items.
 */
package com.welnevo.xmartplace.api.responsemodels.filter;

import com.welnevo.xmartplace.api.models.stations.StationFeaturesM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class ResponseFilterDieselData
  implements Serializable
{
  public static final int $stable = 8;
  /**
   * Gson ignores NotNull, so a missing key leaves this null.
   */
  @SerializedName("features")
  @NotNull
  private ArrayList<StationFeaturesM> features;
}
