package dialog

import android.content.Context
import android.text.Spanned
import androidx.core.text.HtmlCompat

/** [template] (HTML markup allowed) with its %s placeholders filled by [args] in order, as styled text. */
fun formatWithHtml(context: Context, template: String, args: List<String>): Spanned =
    HtmlCompat.fromHtml(String.format(context.resources.configuration.locales[0], template, *args.toTypedArray()), HtmlCompat.FROM_HTML_MODE_LEGACY)
