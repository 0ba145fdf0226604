package colorutil

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat

/** A colour resource as a Compose colour. */
object ContextColors {
    fun getColor(context: Context, id: Int): Color = Color(ContextCompat.getColor(context, id))
}
