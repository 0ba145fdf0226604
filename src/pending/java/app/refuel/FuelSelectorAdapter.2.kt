// The rest of FuelSelectorAdapter.kt: its mode-1 constructor and the two imports only it uses, line for line as the
// first commit has them. Nothing in the project calls this constructor, and HtmlFormatter and ListUtils are stdlib
// collection helpers under renamed names that no Kotlin import reaches; it goes back into the class if a caller is found.

import app.iteration.HtmlFormatter
import app.iteration.ListUtils

    /* Constructor para InfiniteComponentDataItem con elementos extra al principio y al final */
    constructor(
        selectedPosition: Int,
        originalList: List<Any?>,
        listener: Function1<Any?, Unit>
    ) : super() {
        this.mode = 1
        this.selectedPosition = selectedPosition
        this.listener = listener
        // Mode 1 wraps the list with normalized extra elements taken from its head and tail, so
        // positions here do not match indexes in originalList.
        this.items = ArrayList<Any?>().apply {
            addAll(HtmlFormatter.normalize(ListUtils.headOf(originalList)))
            addAll(originalList)
            addAll(HtmlFormatter.normalize(ListUtils.tailOf(originalList)))
        }
    }
