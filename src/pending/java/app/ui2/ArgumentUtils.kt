package app.ui2

import F0.a_2
import F0.e_2
import v2.l

object ArgumentUtils {
    // True when every corner has the same x and y radius as the top-left corner's x radius
    fun isUniformRadius(n: e_2): Boolean {
        val topLeft = n.e
        return a_2.b(topLeft) == a_2.c(topLeft) &&
                a_2.b(topLeft) == a_2.b(n.f) && a_2.b(topLeft) == a_2.c(n.f) &&
                a_2.b(topLeft) == a_2.b(n.g) && a_2.b(topLeft) == a_2.c(n.g) &&
                a_2.b(topLeft) == a_2.b(n.h) && a_2.b(topLeft) == a_2.c(n.h)
    }

    /**
     * Keeps entries whose value is non-null with both b and c false, then returns only the keys
     * that isArgumentMissing accepts.
     */
    fun Map<String, l?>.findMissingArguments(
        isArgumentMissing: (String) -> Boolean
    ): List<String> = this
        .filterValues { it != null && !it.b && !it.c }
        .keys
        .filter(isArgumentMissing)
}
