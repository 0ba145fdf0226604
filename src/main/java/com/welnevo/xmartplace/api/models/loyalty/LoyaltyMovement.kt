/*
 * Models one loyalty movement as Gson-mapped string fields plus an int of points; it can be filled
 * from JSON or through its setters, and is handled as an ISavingsMovement.
 */
package com.welnevo.xmartplace.api.models.loyalty

import com.welnevo.xmartplace.api.models.movement_transaction.ISavingsMovement
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only some fields have getters. strPoints, amountPoints and id can be written but never
 * read back through this class.
 */
class LoyaltyMovement : Serializable, ISavingsMovement {

  @SerializedName("id")
  private var id:Long = 0
  @SerializedName("date")
  private var date: String = ""
  @SerializedName("type")
  private var type: String = ""
  @SerializedName("name")
  private var name: String = ""
  /**
   * station and balanceAmount have neither getter nor setter, so this class's own methods never
   * touch them; they keep their empty defaults unless filled from JSON.
   */
  @SerializedName("station")
  private var station: String = ""
  @SerializedName("strPoints")
  private var strPoints: String = ""
  @SerializedName("balanceAmount")
  private var balanceAmount: String = ""
  /**
   * Kept as a String rather than a number, so any arithmetic on the euro amount needs parsing by
   * the caller.
   */
  @SerializedName("amountEur")
  private var amountEur: String = ""
  @SerializedName("amountPoints")
  private var amountPoints: Int = 0
  /**
   * The only nullable field: it starts as an empty string but setStatusId and JSON can make it
   * null, so readers of getStatusId must handle both null and empty.
   */
  @SerializedName("statusId")
  private var statusId: String? = ""
  /**
   * The JSON key is subtitle, while the property and its accessors use subtitleShow.
   */
  @SerializedName("subtitle")
  private var subtitleShow: String = ""
  @SerializedName("movementType")
  private var movementType: String = ""

  fun getDate(): String {
    return date
  }

  fun getAmountEur(): String {
    return amountEur
  }

  fun getMovementType(): String {
    return movementType
  }

  fun getName(): String {
    return name
  }

  fun getStatusId(): String? {
    return statusId
  }

  fun getSubtitleShow(): String {
    return subtitleShow
  }

  fun getType(): String {
    return type
  }

  fun setAmountEur(amountEur: String) {
    this.amountEur = amountEur
  }

  fun setAmountPoints(amountPoints: Int) {
    this.amountPoints = amountPoints
  }

  fun setDate(date: String) {
    this.date = date
  }

  fun setId(id: Long) {
    this.id = id
  }

  fun setMovementType(movementType: String) {
    this.movementType = movementType
  }

  fun setName(name: String) {
    this.name = name
  }

  fun setStatusId(statusId: String?) {
    this.statusId = statusId
  }

  fun setStrPoints(strPoints: String) {
    this.strPoints = strPoints
  }

  fun setSubtitleShow(subtitleShow: String) {
    this.subtitleShow = subtitleShow
  }

  fun setType(type: String) {
    this.type = type
  }

}
