package app.ui2

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.R

object Checks {
    @JvmStatic
    fun checkArgument(expression: Boolean, errorMessage: String?) {
        if (!expression) {
            throw IllegalArgumentException(errorMessage)
        }
    }

    @JvmStatic
    fun checkNotNull(expression: Any?, errorMessage: String?) {
        if (expression == null) {
            throw NullPointerException(errorMessage)
        }
    }

    @JvmStatic
    fun findNavController(view: View): NavController {
        // Walk up the view hierarchy and take the first NavController attached to a view
        val navController = generateSequence(view) { it.parent as? View }
            .mapNotNull { it.getTag(R.id.nav_controller_view_tag) as? NavController }
            .firstOrNull()
        if (navController != null) {
            return navController
        }
        // Reached when neither the view nor any ancestor carries a controller tag.
        throw IllegalStateException("View $view does not have a NavController set")
    }

    @JvmStatic
    fun checkArgumentFormatted(expression: Boolean, message: String, vararg args: Any?) {
        if (!expression) {
            // Build the error message from the format string and args
            val placeholder = "%s"
            // Presizes the buffer for the template plus about sixteen chars per argument.
            val builder = StringBuilder(message.length + 16 * args.size)
            var templateStart = 0
            var i = 0
            while (i < args.size) {
                // Each argument fills the next literal %s in order; other format specifiers are
                // left as they are.
                val placeholderStart = message.indexOf(placeholder, templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(message, templateStart, placeholderStart)
                builder.append(args[i])
                templateStart = placeholderStart + placeholder.length
                i++
            }
            // no more placeholders or no more args. In either case, append the remainder of the
            // format string.
            builder.append(message, templateStart, message.length)

            // if we run out of placeholders, append the extra args in square braces
            if (i < args.size) {
                // With leftover arguments, e.g. message "a %s" and args 1, 2, 3, the result is "a
                // 1 [2, 3]".
                builder.append(" [").append(args[i++])
                while (i < args.size) {
                    builder.append(", ").append(args[i++])
                }
                builder.append(']')
            }
            throw IllegalArgumentException(builder.toString())
        }
    }
}
