package com.welnevo.xmartplace.domain_data

/** The browser data a card payment sends for 3-D Secure, read from this device. */
data class IngenicoConfiguration(
    val userAgent: String,
    val locale: String,
    val timezoneOffset: String,
    val screenWidth: Int,
    val screenHeight: Int,
) {
    val acceptHeader = "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8"
    val colorDepth = 24
    val javaEnabled = false
}
