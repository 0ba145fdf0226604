/*
 * Points block read from a reply's "data", with a fractional "amount" and the whole-number totals
 * "total_amount" and "total_balance", each with its own getter.
 */
package com.welnevo.xmartplace.api.responsemodels.getpuntos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PuntosLoyalty
  implements Serializable
{
  public static final int $stable = 8;
  @SerializedName("amount")
  private double amount;
  /**
   * Parsed as an int, so a JSON value with a fraction, such as 1.5, makes Gson throw.
   */
  @SerializedName("total_amount")
  private int total_amount;
  @SerializedName("total_balance")
  private int total_balance;
  
  public final double getAmount()
  {
    return this.amount;
  }
  
  public final int getTotalAmount()
  {
    return this.total_amount;
  }
  
  public final int getTotalBalance()
  {
    return this.total_balance;
  }
}
