// Rest of cookies.CallbackWrapper (src/main/java/cookies/CallbackWrapper.kt): the constructors whose callback classes are not in the
// build yet (FocusObserver and TermsDialogCallbacks exist nowhere; CookiesFragmentCallback and QrStateObserver are pending). These
// lines go back into that class, line for line, as those classes come in.
import loyalty.qr.cashier.QrStateObserver
import app.milestone.detail.FocusObserver
import app.dialog2.TermsDialogCallbacks

    // The Byte and Char parameters only tell the overloads apart.
    constructor(callback: FocusObserver) : this(8, callback as (Any?) -> Any?)

    constructor(callback: FocusObserver, marker: Byte) : this(12, callback as (Any?) -> Any?)

    constructor(callback: FocusObserver, marker: Char) : this(15, callback as (Any?) -> Any?)

    /**
     * CookiesFragmentCallback is already (Any?) -> Unit, so it needs no cast.
     */
    constructor(callback: CookiesFragmentCallback) : this(0, callback)

    constructor(callback: TermsDialogCallbacks) : this(10, callback as (Any?) -> Any?)

    constructor(callback: QrStateObserver) : this(11, callback as (Any?) -> Any?)

