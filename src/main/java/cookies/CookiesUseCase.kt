package cookies

import app.cashier.StationsRepository
import app.consent.DefaultCookiesSupplier

/** The cookie use cases of the older terms view model: the register TermsV2ViewModel's StationsRepository holders. */
typealias CookiesUseCase = StationsRepository

/** The cookie conditions (the default categories, as the register view model fetches them), to onSuccess or onError. */
fun CookiesUseCase.fetch(onSuccess: (Any?) -> Unit, onError: (Throwable) -> Unit) =
    execute({ DefaultCookiesSupplier.instance.invoke() }, onSuccess) { onError(it as Throwable) }
