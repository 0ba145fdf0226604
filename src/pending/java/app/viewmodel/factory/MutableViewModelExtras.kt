/*
 * Extras that start as a copy of another set and can then be changed with put.
 */
package app.viewmodel.factory

class MutableViewModelExtras(
    initialExtras: ViewModelExtras = EmptyCreationExtras,
) : ViewModelExtras() {

    init {
        // Entries are copied once here, so later changes to the initial extras are not seen.
        extras.putAll(initialExtras.extras)
    }

    override fun get(key: CreationExtrasKey<*>): Any? {
        return extras[key]
    }

    fun put(key: CreationExtrasKey<*>, value: Any?) {
        // Putting an existing key replaces its value.
        extras[key] = value
    }

}
