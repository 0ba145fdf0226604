package app.subscriptions.ui

import androidx.compose.runtime.Composer
import app.banner2.LinkCarousel
import app.ui2.IconContent

/**
 * The restart block of the lowered app.ui2.IconContent (in no file; written from it, the one
 * caller, which hands it kind 3 with its flags and link): the composer redraws the link row with the
 * same link.
 */
class ComposeContentLambda(val flags: Int, val kind: Int, val linkCarousel: Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        IconContent.IconContent(linkCarousel as LinkCarousel?, composer, flags or 1)
    }
}
