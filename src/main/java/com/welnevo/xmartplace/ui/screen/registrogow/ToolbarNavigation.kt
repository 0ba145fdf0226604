package com.welnevo.xmartplace.ui.screen.registrogow

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import logging.LoggerHolder

/** The toolbar's close of the club join screens: logs which screen [screen] left, then takes [actionId]. */
fun Fragment.navigateFromToolbar(screen: String, actionId: Int) {
    LoggerHolder.logger.d("toolbar", "close $screen")
    findNavController().navigate(actionId)
}
