/*
 * Defines the two cookie consent kinds as singleton objects, each with a fixed id, a
 * string-resource title and text, and whether consent can be withdrawn. toTermElement resolves the
 * strings through a Context and packs them, with the shared url and version 5, into a TermElement.
 */
package com.welnevo.xmartplace.domain_data

import android.content.Context
import androidx.annotation.StringRes
import com.welnevo.xmartplace.R

sealed class CookiesConditionsDomain(
    val id: String,
    @StringRes val title: Int,
    @StringRes val message: Int,
    val revocable: Boolean,
) {

    /**
     * Each kind is an object, so this flag is one process-wide value seen by every reader of that
     * kind; it starts false.
     */
    var accepted = false

    /** The names the cookie screens read the two flags under. */
    var isAccepted: Boolean
        @JvmName("isAcceptedFlag") get() = accepted
        @JvmName("setAcceptedFlag") set(value) { accepted = value }
    val isRevocable: Boolean get() = revocable

    companion object {
        const val TECHNICAL_ID = "6"
        const val ANALYTIC_ID = "7"

        const val commonUrl = "https://www.company.example/app/politica_cookies.html"
    }

    private val currentVersion = 5
    private val url = commonUrl

    object Technical: CookiesConditionsDomain(
        id = TECHNICAL_ID,
        title = R.string.xmartplace_cookie_ob3_title,
        message = R.string.xmartplace_cookie_ob3_text,
        revocable = false
    )

    object Analytics: CookiesConditionsDomain(
        id = ANALYTIC_ID,
        title = R.string.xmartplace_cookie_ob4_title,
        message = R.string.xmartplace_cookie_ob4_text,
        revocable = true
    )

    fun toTermElement(context: Context) = TermElement(
        id = id,
        title = context.getString(title),
        description = context.getString(message),
        url = url,
        list = true,
        revocable = revocable,
        version = currentVersion
    )
}
