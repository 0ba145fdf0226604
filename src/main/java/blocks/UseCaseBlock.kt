package blocks

import app.station.dialog.DialogActionLambda
import app.terms2.Params
import app.terms2.TermsCategoryLoader
import app.terms2.TermsUseCase
import kotlinx.coroutines.runBlocking
import terms.CategoryParams

/**
 * The older terms view model's requests, by kind: 20 loads the terms of one category
 * ([first] the terms use case, [second] its CategoryParams); 23 saves the accepted cookie
 * conditions ([first] the list, [second] the saver), as the register view model saves them.
 */
class UseCaseBlock(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        20 -> runBlocking { TermsCategoryLoader(Params(listOf((second as CategoryParams).category)), first as TermsUseCase)() }
        else -> DialogActionLambda(22, first, second)()
    }
}
