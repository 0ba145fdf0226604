/*
 * Returns a value chosen by id: id 0 builds a new dd/MM/yyyy formatter with the es-ES locale on
 * every call, and any other id returns Unit.
 */
package app.navigation

import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.Unit

class EmptyListProvider(private val id: Int) : () -> Any {
    override fun invoke(): Any {
        return when (id) {
            0 -> {
                SimpleDateFormat("dd/MM/yyyy", Locale("es", "ES"))
            }
            else -> {
                Unit
            }
        }
    }

    companion object {

        @JvmField
        val dateFormat = EmptyListProvider(0)

        @JvmField
        val unitProvider = EmptyListProvider(1)
    }
}
