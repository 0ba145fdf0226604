/*
 * Holds an API error as a code, a name and an optional message, with value equality and a matching
 * 31-based hash over all three fields.
 */
package com.welnevo.xmartplace.api.models.error

import java.io.Serializable

/**
 * Clase para definir un error para las respuestas de la API
 */
class Error(
  val code: String,
  private val name: String,
  val message: String?
) : Serializable {

  /**
   * Fills message with an empty string, not null, so Error(c, n) is not equal to Error(c, n,
   * null).
   */
  constructor(code: String, name: String) : this(code, name, "")

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Error) {
      return false
    }
    if (code != other.code) {
      return false
    }
    if (name != other.name) {
      return false
    }
    if (message != other.message) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = code.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + (message?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "Error(code=$code, name=$name, message=$message)"
  }

}
