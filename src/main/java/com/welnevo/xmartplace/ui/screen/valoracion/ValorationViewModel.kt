package com.welnevo.xmartplace.ui.screen.valoracion

import androidx.lifecycle.ViewModel

/** The rating's view model as the injection builds it (slot 50): it takes nothing, and no screen reads a member of it. */
class ValorationViewModel : ViewModel()
