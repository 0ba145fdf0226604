/*
 * Groups everything one hero section shows. The avatar defaults to a drawable and the logo is
 * shown by default. The link icon and each button, detail and profile part may be null.
 */
package subscriptiondetail.model

import com.welnevo.xmartplace.R
import app.animation2.ImageDataSource

data class Primary(
    val avatar: ImageDataSource? = ImageDataSource(R.drawable.saldow_avatar),
    val saldowText: String,
    val numberSaldowText: String,
    val linkIcon: Int? = null,
    val primaryButtonHeroNumber: ButtonHeroNumber? = null,
    val secondaryButtonHeroNumber: ButtonHeroNumber?,
    val detailHeroNumber: DetailHeroNumber?,
    val profileHeroNumber: ProfileHeroNumber?,
    val showLogo: Boolean = true
)
