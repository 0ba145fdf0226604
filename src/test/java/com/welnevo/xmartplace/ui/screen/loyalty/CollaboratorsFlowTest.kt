package com.welnevo.xmartplace.ui.screen.loyalty

import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.provider.FirebaseInitProvider
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.dravania.presentation.TaldeTroCollaboratorsFragment
import com.welnevo.xmartplace.new_architecture.features.dravania.presentation.model.CollaboratorListItem
import com.welnevo.xmartplace.new_architecture.features.dravania.presentation.model.TagCollaboratorUiModel
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.idle
import com.welnevo.xmartplace.ui.screen.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendStub

/** The club's collaborators: from home's bottom bar to the club, and its collaborators title to their list. */
@RunWith(RobolectricTestRunner::class)
class CollaboratorsFlowTest {
    private lateinit var backend: BackendStub

    @Before
    fun start() {
        backend = BackendStub.start(8089)
        backend.startTls(8443)
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
    }

    @After
    fun stop() = backend.stop()

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) idle()
    }

    /**
     * The collaborators title opens the list: its toolbar and header row show, and the screen asks
     * the backend for the filter tags and the first page, which its view model keeps.
     */
    @Test
    fun theClubsCollaboratorsTitleOpensTheListWithTheBackendsTagsAndFirstPage() {
        val activity = Robolectric.buildActivity(MActivity::class.java).setup().get()
        idle()
        activity.navController.navigate(R.id.home_destination)
        idle()
        tap(activity, "Club")
        activity.findViewById<TextView>(R.id.collabsTitle)!!.performClick()
        idle()

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.collaboratorsFragment, host.navController.currentDestination?.id)
        val fragment = host.childFragmentManager.primaryNavigationFragment as TaldeTroCollaboratorsFragment
        assertEquals(activity.getString(R.string.colaboradores_label), fragment.binding.headerBinding.title.text.toString())
        val state = fragment.viewModel.state
        idleUntil { state.value.tags != null && state.value.data != null }
        assertTrue(backend.requests().any { it.method == "GET" && it.path.endsWith("partner-microservice/tags") })
        assertTrue(backend.requests().any { it.path.endsWith("partner-microservice/promotions") && it.query == "page_number=0" })
        assertEquals(listOf("Viagens", "Restauracao"), state.value.tags!!.map { (it as TagCollaboratorUiModel).name })
        assertEquals(listOf("Hotel -15%", "Jantar 2x1"), state.value.data!!.map { (it as CollaboratorListItem.CollaboratorListData).item.title })
        assertEquals(2, state.value.totalElements)
        idleUntil { fragment.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        assertEquals(activity.getString(R.string.collaborators_header_title),
            fragment.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.collaborator_type_title)!!.text.toString())
    }
}
