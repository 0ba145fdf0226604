package app.consumo

import androidx.viewpager.widget.ViewPager
import app.http.PromptInfoBuilder
import pager.AdapterChangeListener
import pager.PageAdapter
import pager.PagerDataSetObserver

/** Registers a data set observer on every adapter set on the pager. */
class PagerObserverBinder(val owner: PromptInfoBuilder) : AdapterChangeListener {
    override fun onAdapterChanged(pager: ViewPager, adapter: PageAdapter?) {
        if (adapter != null) {
            // Null means the pager lost its adapter; a new observer is registered per adapter, so
            // repeated set calls each get their own.
            adapter.observable.registerObserver(PagerDataSetObserver(owner, 1))
        }
    }
}
