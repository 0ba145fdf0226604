/*
 * Serializable payload for the web view screens: a title, HTML or a URL, and flags choosing how it
 * loads.
 */
package com.welnevo.xmartplace.ui.screen.webviewinfo

import java.io.Serializable

data class WebData(
    val title: String?,
    val data: String?,
    val modoData: Boolean = false,
    var showInfo: Boolean = true,
    val showPDF: Boolean = false
) : Serializable {
    fun hideInfo() {
        showInfo = false
    }
}
