// Rest of MixedComposableLambda (app/settings/params/MixedComposableLambda.kt): kind 2 is the lazy
// layout's own item restart (lazylayout.ItemProvider, runtime.ComposeRuntime: R8 names of the
// library's), which no built line creates. These lines go back into that class if a caller of the kind
// comes in.
import lazylayout.ItemProvider
import runtime.ComposeRuntime

    /**
     * For lazy items value is the item index passed to the provider.
     */
    constructor(holder: ItemProvider?, value: Int, payload: Any?, flags: Int) : super(2) {
        kind = 2
        this.holder = holder
        this.value = value
        this.payload = payload
        this.flags = flags
    }

            else -> {
                val changed = ComposeRuntime.updateChangedFlags(flags or 1)
                (holder as ItemProvider).item(value, payload, composer, changed)
            }
