/*
 * Savings movement holding an id, date, amount and concept behind setters; only amount and concept
 * have getters, and unlike LoyaltyMovement it is not Serializable.
 */
package com.welnevo.xmartplace.api.models.loyalty

import com.welnevo.xmartplace.api.models.movement_transaction.ISavingsMovement

class CarrefourMovement : ISavingsMovement {
  private var id: Long = 0
  private var date: String = ""
  private var amount: Double = 0.0
  private var concept: String = ""

  fun getAmount(): Double {
    return amount
  }

  fun getConcept(): String {
    return concept
  }

  fun setAmount(amount: Double) {
    this.amount = amount
  }

  fun setConcept(concept: String) {
    this.concept = concept
  }

  fun setDate(date: String) {
    this.date = date
  }

  fun setId(id: Long) {
    this.id = id
  }
}
