// Rest of cookies.CallbackWrapper (src/main/java/cookies/CallbackWrapper.kt): the constructors whose callback classes are in no
// built file (FocusObserver, named only by the pending app/batch/tasks/BatchTaskFunction, a merged Datadog/Compose copy, and
// TermsDialogCallbacks, named by no other file); the CookiesFragmentCallback and QrStateObserver ones are back in the class.
// These lines go back into that class, line for line, as those classes come in.
import app.milestone.detail.FocusObserver
import app.dialog2.TermsDialogCallbacks

    // The Byte and Char parameters only tell the overloads apart.
    constructor(callback: FocusObserver) : this(8, callback as (Any?) -> Any?)

    constructor(callback: FocusObserver, marker: Byte) : this(12, callback as (Any?) -> Any?)

    constructor(callback: FocusObserver, marker: Char) : this(15, callback as (Any?) -> Any?)

    constructor(callback: TermsDialogCallbacks) : this(10, callback as (Any?) -> Any?)
