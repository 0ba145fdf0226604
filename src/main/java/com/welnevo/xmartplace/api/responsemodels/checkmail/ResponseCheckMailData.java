/*
 * Body of a mail-check reply, with one flag read from the JSON key "in_use" that stays false when
 * that key is missing.
 */
package com.welnevo.xmartplace.api.responsemodels.checkmail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ResponseCheckMailData
  implements Serializable
{
  public static final int $stable = 8;
  @SerializedName("in_use")
  private boolean inUse;
}
