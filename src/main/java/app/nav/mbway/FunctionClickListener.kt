/*
 * Adapts a (View?) -> Unit function to View.OnClickListener, passing each click and its view
 * through unchanged.
 */
package app.nav.mbway

import android.view.View

class FunctionClickListener(
    private val function: (View?) -> Unit,
    private val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        function.invoke(view)
    }
}
