/*
 * Gson model for a mail-check reply, holding the inherited BaseResponse fields and the JSON "data"
 * object as ResponseCheckMailData.
 */
package com.welnevo.xmartplace.api.responsemodels.checkmail;

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class ResponseCheckMail
  extends BaseResponse
  implements Serializable
{
  public static final int $stable = 8;
  /**
   * Stays null if the reply lacks "data".
   */
  @SerializedName("data")
  @NotNull
  private ResponseCheckMailData data;
}
