/*
 * Holds an API error as a field, a subcode and an optional message, compared and hashed over all
 * three in the same way as Error.
 */
package com.welnevo.xmartplace.api.models.error

import java.io.Serializable

class ErrorV2 : Serializable {

  /**
   * Both lateinit fields throw UninitializedPropertyAccessException when read before assignment,
   * so equals, hashCode and toString fail on an instance where either was never set.
   */
  private lateinit var field: String
  lateinit var subcode: String
  private var message: String? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ErrorV2) {
      return false
    }
    if (field != other.field) {
      return false
    }
    if (subcode != other.subcode) {
      return false
    }
    if (message != other.message) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = field.hashCode()
    result = 31 * result + subcode.hashCode()
    result = 31 * result + (message?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "ErrorV2(field=$field, subcode=$subcode, message=$message)"
  }
}
