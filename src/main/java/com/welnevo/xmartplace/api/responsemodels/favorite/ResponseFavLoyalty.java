/*
 * Gson model for a favourite-loyalty-card reply, mapping the JSON "data" object straight to a
 * CardFavLoyaltyM that getData returns.
 */
package com.welnevo.xmartplace.api.responsemodels.favorite;

import com.welnevo.xmartplace.api.models.user.CardFavLoyaltyM;
import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ResponseFavLoyalty
  extends BaseResponse
  implements Serializable
{
  public static final int $stable = 8;
  @SerializedName("data")
  private CardFavLoyaltyM data;
  
  /**
   * Null when the reply had no "data".
   */
  public final CardFavLoyaltyM getData()
  {
    return this.data;
  }
}
