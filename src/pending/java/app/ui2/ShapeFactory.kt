package app.ui2

import F0.c_2
import F0.d_2
import F0.f_2
import v2.g_2
import v2.m

object ShapeFactory {
    /**
     * Convierte offset + size a Rect.
     */
    fun toRect(offset: Long, size: Long): d_2 {
        // Rect built as left, top, right = left + width, bottom = top + height; offset (10, 20)
        // with size (30, 40) gives (10, 20, 40, 60).
        return d_2(
            c_2.d(offset),
            c_2.e(offset),
            c_2.d(offset) + f_2.d(size),
            c_2.e(offset) + f_2.b(size)
        )
    }
    /**
     * Runs builder on a fresh m and names the result.
     */
    fun buildNamed(name: String, builder: m.() -> Unit): g_2 {
        return g_2(name, m().apply(builder).a.a())
    }
}
