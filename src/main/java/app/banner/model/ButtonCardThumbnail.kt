/*
 * Describes a banner's call-to-action button: required text and click handler, with a default
 * small, not-loading primary style using TEXT_RIGHT alignment and a right-arrow drawable.
 */
package app.banner.model

import androidx.annotation.DrawableRes
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.ui2.ui.ButtonStyle
import com.welnevo.xmartplace.R

data class ButtonCardThumbnail(
    val text: String,
    val style: ButtonStyle = PrimaryButtonStyle(
        alignment = ButtonAlignment.TEXT_RIGHT,
        size = ButtonSize.SMALL,
        isLoading = false,
    ),
    @DrawableRes val icon: Int = R.drawable.ic_ui_arrow_right,
    val onClick: () -> Unit,
)
