package com.welnevo.xmartplace.ui.screen.valoracion

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welnevo.xmartplace.R

/** The rating screen's register button: opens the register screen with the text the screen shows under it. */
data class ValoracionToRegisterFragment(val registerInfo: String) : NavDirections {
    override val actionId: Int get() = R.id.action_valoracionFragment_to_registerFragment
    override val arguments: Bundle get() = Bundle().apply { putString("registerInfo", registerInfo) }
}
