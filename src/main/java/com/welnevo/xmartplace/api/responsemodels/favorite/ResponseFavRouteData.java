/*
 * Inner "data" object of the favourite-routes reply, reading the JSON "routes" array into RouteM
 * items.
 */
package com.welnevo.xmartplace.api.responsemodels.favorite;

import com.welnevo.xmartplace.api.models.pathing.RouteM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class ResponseFavRouteData
  implements Serializable
{
  public static final int $stable = 8;
  @SerializedName("routes")
  @NotNull
  private ArrayList<RouteM> routes;
  
  /**
   * Returns a raw ArrayList, so each element needs a cast to RouteM.
   */
  @NotNull
  public final ArrayList getRoutes()
  {
    return this.routes;
  }
}
