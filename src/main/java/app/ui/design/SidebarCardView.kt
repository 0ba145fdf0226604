package app.ui.design

import androidx.compose.runtime.Composable
import app.loyalty.di.ConsentDeleteAccountButtonState
import com.welnevo.xmartplace.ui.screen.mgm.MgmButton

/** The consent screen's button: [state]'s text; a tap runs [onClick]. */
@Composable
fun SidebarCardView(state: ConsentDeleteAccountButtonState, onClick: () -> Unit) = MgmButton(state.text, onClick, false)
