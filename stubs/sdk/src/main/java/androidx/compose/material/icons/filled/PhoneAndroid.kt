// Stand-in for the PhoneAndroid icon of Compose's material-icons-extended (not the real library, which no reachable
// registry serves), written from the app's one call: a plain phone outline (body, screen and speaker) in a 24x24 box.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.ui.graphics.vector.ImageVector

private var phoneAndroid: ImageVector? = null

val Icons.Filled.PhoneAndroid: ImageVector
    get() = phoneAndroid ?: materialIcon(name = "Filled.PhoneAndroid") {
        materialPath {
            // Body; the screen and the speaker slot are cut out by winding them the other way.
            moveTo(7f, 1f); lineTo(17f, 1f); lineTo(17f, 23f); lineTo(7f, 23f); close()
            moveTo(8.5f, 4f); lineTo(8.5f, 18f); lineTo(15.5f, 18f); lineTo(15.5f, 4f); close()
            // Speaker slot under the screen.
            moveTo(10.5f, 19.5f); lineTo(10.5f, 21f); lineTo(13.5f, 21f); lineTo(13.5f, 19.5f); close()
        }
    }.also { phoneAndroid = it }
