package listeners

import android.widget.CompoundButton
import cookies.CookiesAdapter
import cookies.CookiesConditionsItem

/**
 * A cookie row's switch (CookiesAdapter): switching it on adds the row's item to the adapter's
 * activated list, switching it off takes it out.
 */
class CookieCheckedListener(
    private val adapter: CookiesAdapter,
    private val item: CookiesConditionsItem,
    private val kind: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        adapter._cookiesActivated =
            if (isChecked) adapter._cookiesActivated + item else adapter._cookiesActivated - item
    }
}
