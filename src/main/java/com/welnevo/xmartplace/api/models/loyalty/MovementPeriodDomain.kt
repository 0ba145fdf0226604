/*
 * Groups a list of movements of any type T under a month label and a keyMonth value, each empty
 * until its setter runs.
 */
package com.welnevo.xmartplace.api.models.loyalty

class MovementPeriodDomain<T> {
  private var movList: List<T> = listOf()
  private var month: String = ""
  private var keyMonth: String = ""

  fun getKeyMonth(): String {
    return keyMonth
  }

  fun getMonth(): String {
    return month
  }

  fun getMovList(): List<T> {
    return movList
  }

  fun setKeyMonth(keyMonth: String) {
    this.keyMonth = keyMonth
  }

  fun setMonth(month: String) {
    this.month = month
  }

  fun setMovList(movList: List<T>) {
    this.movList = movList
  }
}
