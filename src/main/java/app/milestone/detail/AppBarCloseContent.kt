package app.milestone.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.welnevo.xmartplace.R

class AppBarCloseContent(
	@JvmField val action: () -> Any?,
	ignored: Int,
	@JvmField val kind: Int
) {
	/**
	 * Kind picks the ActionLambda kind the click uses: 0→0, 1→7, 2→14, 3→16, 4→18, anything
	 * else→27. Kinds 0 to 4 map to Unit-returning kinds, and the default maps to 27, so a click
	 * result is never returned.
	 */
	@Composable
	operator fun invoke() {
		when (kind) {
			0 -> appBarCloseBody(wrap = 0, action = action)
			1 -> appBarCloseBody(wrap = 7, action = action)
			2 -> appBarCloseBody(wrap = 14, action = action)
			3 -> appBarCloseBody(wrap = 16, action = action)
			4 -> appBarCloseBody(wrap = 18, action = action)
			else -> appBarCloseBody(wrap = 27, action = action)
		}
	}

	// Row holding a close icon whose click runs the action wrapped as ActionLambda(action, wrap).
	@Composable
	private fun appBarCloseBody(wrap: Int, action: () -> Any?) {
		Row {
			// The click lambda is rebuilt only when action changes, so recompositions with the
			// same action reuse one instance.
			val onClick = remember(action) { ActionLambda(action, wrap) }
			Icon(
				painterResource(R.drawable.ic_close_white),
				"Icon close",
				Modifier.size(64.dp).clickable(onClick = { onClick() }).padding(20.dp)
			)
		}
	}
}
