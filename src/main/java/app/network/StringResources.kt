package app.network

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

/**
 * The composables' string look-up (stringResource), under the names their lowered forms call it by:
 * with the composer they hand in, the text comes from the composition's context.
 */
object StringResources {

    @Composable
    fun get(id: Int): String = stringResource(id)

    @OptIn(InternalComposeApi::class)
    fun get(composer: Composer, id: Int): String = (composer.consume(LocalContext) as Context).getString(id)

    fun string(composer: Composer, id: Int): String = get(composer, id)

    fun resolve(composer: Composer, id: Int): String = get(composer, id)

    fun getString(composer: Composer, id: Int): String = get(composer, id)
}
