// Rest of app.loyalty.FunctionObserver (src/main/java/app/loyalty/FunctionObserver.kt): the constructors over classes that are not in the build yet. These lines go back into that class as those classes come in.
import app.ui.dispatch.FragmentCallbackDispatcher
import app.ui.dispatch.RegisterStateMapper

    constructor(function: RegisterStateMapper) : this(24, function)

    constructor(function: FragmentCallbackDispatcher) : this(29, function)

