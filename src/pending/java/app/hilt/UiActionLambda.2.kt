// Rest of UiActionLambda (app/hilt/UiActionLambda.kt): the branches of kinds that nothing in the app creates (merged library
// lambdas). These lines go back into the when of that class if a caller of their kind comes in.
import kotlinx.coroutines.Dispatchers
import android.database.sqlite.SQLiteOpenHelper
import androidx.fragment.app.Fragment
import app.callback.ApiCallback
import app.ui.binding.ChartFragmentBinding
import app.ui.binding.ElectricChargeQRReaderBinding
import com.welnevo.xmartplace.new_architecture.features.milestones.presentation.MilestonesFragment
import com.welnevo.xmartplace.new_architecture.features.milestones.presentation.milestonesList.MilestonesListViewModel
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.SubscriptionsFragment
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionCancel.confirm.SubscriptionCancelConfirmViewModel
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionContract.finish.SubscriptionFinishViewModel
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionsList.SubscriptionsListViewModel
import com.welnevo.xmartplace.ui.screen.perfil.PerfilNFragment
import com.welnevo.xmartplace.ui.screen.qr_reader.ElectricChargeQRReaderFragment
import com.welnevo.xmartplace.ui.screen.registrogow.BecomeToGowFragment
import com.welnevo.xmartplace.ui.screen.saving.SavingFragment
import com.welnevo.xmartplace.ui.screen.saving.SavingHeaderFragment
import core.CountryConfig
import database.DatabaseHolder
import app.forms.DocumentTypeFlagValueName
import java.io.File
import java.util.Locale
import java.util.concurrent.CountDownLatch
import app.settings.params.CollectMilestonesJob
import app.settings.params.DefaultSetting
import resume.ResumeHolder
import resume.ResumeLambda
import subscriptions.DefaultSubscriptionsState
import app.subscriptions.ui2.SubscriptionsCollector
import utils.StringUtils
            0 -> {
                (e1 as MilestonesFragment).requireActivity().onBackPressedDispatcher.d()
                Unit
            }
            2 -> {
                val model = e1 as MilestonesListViewModel
                (i0_2.l(model)).launch(context = Dispatchers.IO, block = CollectMilestonesJob(model, null))
                model.uiState.k(null, DefaultSetting)
                Unit
            }
            3 -> {
                val fragment = e1 as PerfilNFragment
                val list: List<*>
                // Portugal offers its national document (code 3) first; every other country starts
                // with the Spanish one (code 1). The foreign documents with codes 11 to 14 are the
                // same in both lists.
                if (CountryConfig.currentCountry() == "PT") {
                    list = listOf(*
                        arrayOf(
                            DocumentTypeFlagValueName("PT", 3, fragment.getString(2132017628)),
                            DocumentTypeFlagValueName("FR", 11, fragment.getString(2132017625)),
                            DocumentTypeFlagValueName("DE", 12, fragment.getString(2132017622)),
                            DocumentTypeFlagValueName("PL", 13, fragment.getString(2132017623)),
                            DocumentTypeFlagValueName("GB", 14, fragment.getString(2132017624))
                        )
                    )
                } else {
                    list = listOf(*
                        arrayOf(
                            DocumentTypeFlagValueName("ES", 1, fragment.getString(2132019680)),
                            DocumentTypeFlagValueName("FR", 11, fragment.getString(2132017625)),
                            DocumentTypeFlagValueName("DE", 12, fragment.getString(2132017622)),
                            DocumentTypeFlagValueName("PL", 13, fragment.getString(2132017623)),
                            DocumentTypeFlagValueName("GB", 14, fragment.getString(2132017624))
                        )
                    )
                }
                list
            }
            6 -> {
                (e1 as o_2).F0()
                Unit
            }
            7 -> {
                val model = EventModel()
                model.category = "recarga"
                model.action = "clic boton"
                model.label = "introduce el numero de serie_continuar"
                val fragment = e1 as ElectricChargeQRReaderFragment
                fragment.setupEventAnalytics(model, fragment.buildScreenModel())
                // An empty serial number sends no request; the analytics event is still logged
                // first.
                if ((fragment.binding as ElectricChargeQRReaderBinding).serialNumberInput.text.toString().length > 0) {
                    val chargerId = StringUtils.normalize((fragment.binding as ElectricChargeQRReaderBinding).serialNumberInput.text.toString())
                    val presenter = fragment.presenter
                    presenter.view?.showLoading()
                    // The loading indicator is shown before the call; ApiCallback with kind 4
                    // handles the response on the presenter.
                    val callback = ApiCallback(presenter, true, 4)
                    ApiClient.stationsService.getChargePointByChargerId(chargerId).enqueue(callback)
                }
                Unit
            }
            8 -> {
                ResumeLambda(e1 as ResumeHolder, 0)
            }
            9 -> {
                (e1 as DatabaseHolder).create()
            }
            11 -> {
                val core = e1 as G9.d_2
                val internalLogger = core.h
                core.j()
                f3.m(internalLogger)
            }
            12 -> {
                (e1 as SubscriptionsFragment).requireActivity().onBackPressedDispatcher.d()
                Unit
            }
            14 -> {
                "\"" + (e1 as Map.Entry<*, *>) + "\" is an invalid attribute, and was ignored."
            }
            17 -> {
                val locale = Locale.US
                O.a_2.n(
                    arrayOf<Any?>((e1 as J9.g_2).b.name), 1, locale,
                    "Feature \"%s\" has no event receiver registered, ignoring event.",
                    "format(locale, this, *args)"
                )
            }
            18 -> {
                val state = e1 as K0.I_2
                val counter = state.k
                // The counter is advanced only when n still equals its current value, so a repeat
                // call after it already moved does nothing; for example n = 4 and g() = 4 gives 5,
                // and a second call then finds 5 and leaves it.
                if (state.n == counter.g()) {
                    counter.h(counter.g() + 1)
                }
                Unit
            }
            19 -> {
                val factory = e1 as K2.h_2
                val helper: SQLiteOpenHelper
                // The database file goes into noBackupFilesDir only when a name is set and g is
                // true; a null name keeps e as null, which SQLiteOpenHelper treats as an in-memory
                // database.
                if (factory.e != null && factory.g) {
                    val noBackupFilesDir = factory.d.noBackupFilesDir
                    val absolutePath = File(noBackupFilesDir, factory.e).absolutePath
                    helper = K2.g_2(factory.d, absolutePath, Ac.c_2(23), factory.f, factory.h)
                } else {
                    helper = K2.g_2(factory.d, factory.e, Ac.c_2(23), factory.f, factory.h)
                }
                // Write-ahead logging is set on the helper before it is returned, so the first
                // database opened already uses the chosen mode.
                helper.setWriteAheadLoggingEnabled(factory.j)
                helper
            }
            20 -> {
                (e1 as SubscriptionCancelConfirmViewModel).navigator.popBackStackTo("subscriptionsList")
                Unit
            }
            21 -> {
                val model = EventModel()
                model.category = "navigation"
                model.action = "clic enlace"
                model.label = "hazte sociow del club acme gow para acceder a esta ofertay muchas mas_cancelar"
                val fragment = e1 as BecomeToGowFragment
                fragment.setupEventAnalytics(model, BecomeToGowFragment.buildScreenModel())
                NavHostFragment.findNavController(fragment).popBackStack()
                Unit
            }
            23 -> {
                (e1 as CountDownLatch).countDown()
                Unit
            }
            24 -> {
                (e1 as SubscriptionFinishViewModel).navigator.popBackStackTo("subscriptionsList")
                Unit
            }
            25 -> {
                ((e1 as SavingFragment).binding as ChartFragmentBinding).headerContainer.getFragment<Fragment>() as SavingHeaderFragment
            }
            26 -> {
                (e1 as f3.m).g as he.H_2
            }
            27 -> {
                (e1 as P0.f_2).F0()
            }
            28 -> {
                val model = e1 as SubscriptionsListViewModel
                (i0_2.l(model)).launch(context = Dispatchers.IO, block = SubscriptionsCollector(model, null))
                model.uiState.k(null, DefaultSubscriptionsState)
                Unit
            }
