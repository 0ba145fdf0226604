// Rest of app.loyalty.FunctionObserver (src/main/java/app/loyalty/FunctionObserver.kt): the constructors over classes that are not in the build yet. These lines go back into that class as those classes come in.
import app.hilt.DispatchLambda
import app.login.MActivityObserver
import app.saving.SavingCallbacks
import app.ui.dispatch.FragmentCallbackDispatcher
import app.ui.dispatch.RegisterStateMapper
    constructor(function: SavingCallbacks) : this(1, function)
    constructor(function: DispatchLambda) : this(2, function)
    constructor(function: MActivityObserver) : this(5, function)

    // The extra parameter only tells the overloads apart.
    constructor(function: DispatchLambda, marker: Byte) : this(4, function)
    constructor(function: DispatchLambda, marker: Char) : this(11, function)

    constructor(function: RegisterStateMapper) : this(24, function)

    constructor(function: FragmentCallbackDispatcher) : this(29, function)

