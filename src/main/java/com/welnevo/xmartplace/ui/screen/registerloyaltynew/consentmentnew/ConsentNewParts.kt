package com.welnevo.xmartplace.ui.screen.registerloyaltynew.consentmentnew

import androidx.viewbinding.ViewBinding
import app.navigation.BaseConsentFragment

/*
 * The older consent screen's parts under the names it gives them: the consents list and its rows are
 * the register consent screen's (adapters.ConsentAdapter, ConsentItem).
 */
typealias ConsentAdapter = adapters.ConsentAdapter
typealias ConsentItem = com.welnevo.xmartplace.new_architecture.features.register.domain.model.ConsentItem

/** The older consent screen's base: the consent screens' Hilt base, injecting through its own injector. */
abstract class BaseFragment<V : ViewBinding> : BaseConsentFragment<V>() {
    override fun inject() {
        (generatedComponent() as ConsentNewFragment_GeneratedInjector).injectConsentNewFragment(this as ConsentNewFragment)
    }
}
