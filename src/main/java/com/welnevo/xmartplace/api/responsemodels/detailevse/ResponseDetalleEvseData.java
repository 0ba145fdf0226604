/*
 * Inner "data" object of the EVSE detail reply, whose only field maps the JSON "evse" object to an
 * EvseM.
 */
package com.welnevo.xmartplace.api.responsemodels.detailevse;

import com.welnevo.xmartplace.api.models.evse.EvseM;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ResponseDetalleEvseData
  implements Serializable
{
  public static final int $stable = 8;
  @SerializedName("evse")
  private EvseM evse;
}
