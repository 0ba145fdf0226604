/*
 * Gson model for a favourite-routes reply. Its "data" becomes ResponseFavRouteData, and that
 * object's getRoutes holds the route list.
 */
package com.welnevo.xmartplace.api.responsemodels.favorite;

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class ResponseFavRoute
  extends BaseResponse
  implements Serializable
{
  public static final int $stable = 8;
  @SerializedName("data")
  @NotNull
  private ResponseFavRouteData data;
  
  /**
   * Annotated NotNull, yet Gson leaves it null if "data" is missing.
   */
  @NotNull
  public final ResponseFavRouteData getData()
  {
    return this.data;
  }
}
