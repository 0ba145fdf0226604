package app.terms

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.navigation.WebViewContent
import app.navigation.WebViewFragment
import com.welnevo.xmartplace.domain_data.CombinedTerm

/** The terms screen's pages (TermsContainerFragment): one web page for each term in [pages], showing its content (none: an empty page). */
class TermsPagerAdapter(private val pages: Map<CombinedTerm?, WebViewContent?>, hostFragment: Fragment) : FragmentStateAdapter(hostFragment) {
    override fun getItemCount() = pages.size

    override fun createFragment(position: Int): Fragment =
        WebViewFragment().apply { arguments = bundleOf("webViewContent" to pages.values.elementAt(position)) }
}
