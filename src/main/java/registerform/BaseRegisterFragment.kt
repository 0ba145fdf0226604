package registerform

import androidx.viewbinding.ViewBinding
import app.navigation.BaseConsentFragment
import app.navigation.RegisterFragmentComponent

/**
 * The older sign-up form's Hilt base: the consent screens' base, whose inject step checks the
 * register fragments' component (app.navigation.BaseRegisterFragment's inject is written for
 * RegisterFragment alone).
 */
abstract class BaseRegisterFragment<V : ViewBinding> : BaseConsentFragment<V>() {
    override fun inject() {
        generatedComponent() as RegisterFragmentComponent
    }
}
