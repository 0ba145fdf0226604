/*
 * Registers on the receiving fragment one result listener for each
 * InformationErrorFragment.ResultKey value, routes each delivered result to the matching optional
 * callback, and clears that result afterwards.
 */
@file:JvmName("InformationErrorFragmentKt")

package com.welnevo.xmartplace.ui.screen.informacion

import app.network.FragmentResultApi

fun androidx.fragment.app.Fragment.setInformationErrorButtonInteraction(
    onPrimaryButtonClick:(()->Unit)? = null,
    onSecondaryButtonClick:(()->Unit)? = null,
    onBackCallback: ((InformationErrorFragment.Modes?) -> Unit)? = null
){
    InformationErrorFragment.ResultKey.values().forEach { key->
        FragmentResultApi.setResultListener(this, key.value){_, data->
            if (data.get(key.value) == true) {
                // The "mode" entry is read on every match but is passed only to onBackCallback.
                val theme = data.getParcelable<InformationErrorFragment.Modes>("mode")
                when (key) {
                    InformationErrorFragment.ResultKey.PRIMARY_BUTTON -> onPrimaryButtonClick?.invoke()
                    InformationErrorFragment.ResultKey.SECONDARY_BUTTON -> onSecondaryButtonClick?.invoke()
                    InformationErrorFragment.ResultKey.ON_BACK -> onBackCallback?.invoke(theme)
                    else -> {}
                }
            }
            FragmentResultApi.clearResult(this, key.value)
        }
    }
}
