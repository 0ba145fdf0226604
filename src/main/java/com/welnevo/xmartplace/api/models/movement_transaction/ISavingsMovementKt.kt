/*
 * Turns raw loyalty transactions into display movements and groups them by calendar day for a list
 * view. prepareDayMovementes converts each transaction with toLoyaltyMovement, buckets the results
 * under an eight-digit day key and returns the day periods newest first. flattenMovements then
 * puts a HeaderMovement before each period's movements to build a single list.
 * toSavingMovementStatus decodes the single-letter status codes used when choosing subtitles. Both
 * converters rewrite long dates to a short slash form.
 */
@file:JvmName("ISavingsMovementKt")

package com.welnevo.xmartplace.api.models.movement_transaction

import app.dialog.normalizeWhitespace
import com.welnevo.xmartplace.api.models.loyalty.CarrefourMovement
import com.welnevo.xmartplace.api.models.loyalty.LoyaltyMovement
import com.welnevo.xmartplace.api.models.loyalty.MovementPeriodDomain
import com.welnevo.xmartplace.api.responsemodels.loyaltycards.CarrefourTransaction
import com.welnevo.xmartplace.api.responsemodels.loyaltycards.LoyaltyTransaction
import logging.LoggerHolder
import validation.Validators
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale
import kotlin.math.abs

/**
 * The output keeps the input order of periods: periods holding 2 and 1 movements give header,
 * movement, movement, header, movement, which is five items. The unchecked cast assumes each
 * period's items implement ISavingsMovement; it is not checked here.
 */
fun flattenMovements(movements: List<MovementPeriodDomain<*>>): ArrayList<ISavingsMovement> {
    val outerList =  ArrayList<ISavingsMovement>()
    for(element in movements){
        val movement:ISavingsMovement = HeaderMovement(element.getMonth())
        val list = element.getMovList()
        outerList.add(movement)
        @Suppress("UNCHECKED_CAST")
        outerList.addAll(list as List<ISavingsMovement>)
    }
    return outerList
}

/**
 * Null and any code other than A, C or P fall back to EMPTY_STATUS, which toLoyaltyMovement treats
 * like ACCEPTED for type M.
 */
fun toSavingMovementStatus(savingMovementStatus: String?): SavingMovementStatus {
    return when(savingMovementStatus){
        "A"->SavingMovementStatus.ACCEPTED
        "C"->SavingMovementStatus.CANCELED
        "P"->SavingMovementStatus.PENDING
        else->SavingMovementStatus.EMPTY_STATUS
    }
}

/**
 * Builds one period per day. Null input yields an empty list and blank dates are skipped. A
 * non-blank date must have at least eight characters, because substring throws otherwise.
 */
fun prepareDayMovementes(
    arrayList: List<LoyaltyTransaction>?,
    ignoreRefunds: Boolean,
): List<MovementPeriodDomain<LoyaltyMovement>> {
    val staffPeriodMovements = ArrayList<MovementPeriodDomain<LoyaltyMovement>>()
    val hashMap: HashMap<String, ArrayList<LoyaltyMovement>> = HashMap()
    if (arrayList != null) {
        for (savingMovement in arrayList) {
            if (savingMovement.date.isNotBlank()) {
                val dateString = savingMovement.date
                val keyYear = dateString.substring(0, 4)
                val keyMonth = dateString.substring(4, 6)
                val keyDay = dateString.substring(6, 8)
                val key = keyYear + keyMonth + keyDay
                val isAccepterdMovement =
                    savingMovement.type == "M" && savingMovement.movementType == "A"
                val isAcceptedTransfer =
                    savingMovement.type == "T" && savingMovement.movementType == "A"
                val isVoucherUsage = savingMovement.type == "V"
                // With ignoreRefunds set, only accepted type M or T transactions and every type V
                // one are kept; otherwise all pass.
                if (!ignoreRefunds || (isAccepterdMovement || isAcceptedTransfer || isVoucherUsage)) {
                    if (!hashMap.isNullOrEmpty() && hashMap.containsKey(key)) {
                        val periodMovements = hashMap[key]!!
                        periodMovements.add(savingMovement.toLoyaltyMovement())
                        hashMap[key] = periodMovements
                    } else {
                        val periodMovements = ArrayList<LoyaltyMovement>()
                        periodMovements.add(savingMovement.toLoyaltyMovement())
                        hashMap[key] = periodMovements
                    }
                }
            }
        }
    }
    hashMap.size
    LoggerHolder.log()
    // HashMap iteration order is arbitrary, so only the final sort fixes the period order; within
    // a day, movements keep their input order.
    for ((key, value) in hashMap) {
        val domain = MovementPeriodDomain<LoyaltyMovement>()
        val monthStr = key.substring(4,6)
        val dayStr = key.substring(6, 8)
        // The label uses the default locale, so key 20240315 gives "15 March" in English. A month
        // outside 1 to 12, or non-digits, make Month.of or toInt throw; this is logged and the
        // month name is left empty.
        val monthName = try {
            Month.of(monthStr.toInt())
                .getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault())
        } catch (e: Exception) { LoggerHolder.log(); ""  }
        domain.setMonth((dayStr + " " + monthName).normalizeWhitespace())
        domain.setKeyMonth(key)
        val normalizedSubtitles = value.mapTo(ArrayList()) { it }
        domain.setMovList(normalizedSubtitles.toMutableList())
        staffPeriodMovements.add(domain)
    }
    // Keys are fixed-width digit strings, so descending string order puts the newest day first.
    return staffPeriodMovements.sortedByDescending { it.getKeyMonth() }
}

fun CarrefourTransaction.toCarrefourMovement(): CarrefourMovement {
    val movement = CarrefourMovement()
    var movementDate = this.date
    // Dates longer than seven characters become characters 6–8 and 4–6 joined by a slash, so
    // 20240315 becomes 15/03; shorter dates pass through unchanged.
    if (this.date.length > 7) {
        val dateYear = this.date.substring(6,8)
        val dateMonth = this.date.substring(4,6)
        movementDate = "$dateYear/$dateMonth"
    }
    movement.setId(this.id)
    movement.setDate(movementDate)
    movement.setConcept(this.concept)
    movement.setAmount(amount)
    return movement
}

/**
 * Uses the same date rewrite as the converter above. It also writes the normalized concept back
 * onto the transaction, so the conversion changes the source object.
 */
fun LoyaltyTransaction.toLoyaltyMovement(): LoyaltyMovement {
    val movement = LoyaltyMovement()
    var movementDate = this.date
    if (this.date.length > 7) {
        val dateYear = this.date.substring(6,8)
        val dateMonth = this.date.substring(4,6)
        movementDate = "$dateYear/$dateMonth"
    }
    movement.setDate(movementDate)
    movement.setName(this.concept?.normalizeWhitespace() ?: "")
    this.concept = movement.getName()
    movement.setAmountPoints(this.discountPoints)
    // strPoints shows the absolute point count while amountPoints keeps the sign, so -120 is
    // stored as -120 but displayed as a formatted 120.
    movement.setStrPoints(Validators.formatDecimal(abs(this.discountPoints).toDouble()))
    val newDateFormat = Validators.dateTimeFormat
    movement.setAmountEur(Validators.formatMoney(balanceAmount.toDouble()))
    movement.setSubtitleShow("")
    // The subtitle stays empty unless a type M transaction with an accepted or unrecognised status
    // has a station name, or a type V transaction has a concept.
    when {
        this.type=="M" && (toSavingMovementStatus(this.statusId) == SavingMovementStatus.ACCEPTED || toSavingMovementStatus(this.statusId) == SavingMovementStatus.EMPTY_STATUS) -> this.serviceStationName?.let {
            movement.setSubtitleShow(it.normalizeWhitespace())
        }
        this.type == ("V") -> this.concept?.let {
            movement.setSubtitleShow(it.normalizeWhitespace())
        }
    }
    this.concept = this.concept ?: ""
    movement.setMovementType(this.movementType)
    movement.setType(this.type)
    movement.setId(this.id)
    movement.setStatusId(this.statusId ?: "")
    return movement
}
