package com.welnevo.xmartplace.ui.screen.pellaria;

import androidx.lifecycle.ViewModel;

/**
 * Holds no state of its own; the cashier payment screens read their selection from
 * PellaRiaViewModel instead.
 */
public final class PellaRiaAlliancesViewModel extends ViewModel {
}
