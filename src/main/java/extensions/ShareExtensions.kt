package extensions

import android.app.Activity
import android.content.Intent
import com.welnevo.xmartplace.R

/** Opens the system share sheet with the station's text (its id, which the app opens it by). */
fun Activity.shareStation(stationId: String) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, getString(R.string.share_station_text, stationId))
    }
    startActivity(Intent.createChooser(intent, null))
}
