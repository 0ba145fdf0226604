// Rest of UiActionLambda (app/hilt/UiActionLambda.kt), with the imports only they use; kinds 1 (the pairing error's
// retry), 7 (the QR reader's typed serial number), 10, 13 and 16 (the stopped charge's, terms error's and legal terms'
// buttons), 15 (the map's route dialog) and the library copies 14 and 23 stand in the class. Kinds 4 (the plug-in screen's
// start) and 22 (the club welcome's close) don't compile against the built screens: 4 reads
// PlugInFragment.args.chargePointDetail/connectorId, prepareNavigation, OperatorId.fromValue and PlugInToRechargeAction and
// starts PlugInStateCollector with a second argument, 22 calls CongratulationsGowFragment.buildScreenModel()/close(), none of
// which the build holds; the else (the SMS code's check) would catch every other kind; the rest are merged library lambdas
// over R8-renamed members (E0, G9, i0_2, me) or screens and view models of another version (milestones, subscriptions,
// profile documents) that nothing built creates, and don't compile either. These lines go back into the when of that class
// when those come in.
import kotlinx.coroutines.launch
import E0.c_2
import E0.k_2
import E0.n_2
import E0.o_2
import androidx.lifecycle.i0_2
import app.ui.binding.ConstraintFormBinding
import app.ui.binding.SmsOtpBinding
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.otp.OtpM
import com.welnevo.xmartplace.api.models.pathing.RouteM
import com.welnevo.xmartplace.api.models.stations.OperatorId
import com.welnevo.xmartplace.api.models.user.UserChangePasswordM
import com.welnevo.xmartplace.api.requestmodels.base.BaseRequest
import com.welnevo.xmartplace.api.requestmodels.updateprofile.ChangePassordRequest
import com.welnevo.xmartplace.api.utils.BodyGenerator
import com.welnevo.xmartplace.api.utils.RequestGenerator
import com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation.GalneBexFragment
import com.welnevo.xmartplace.ui.screen.plugin.PlugInFragment
import com.welnevo.xmartplace.ui.screen.registrogow.CongratulationsGowFragment
import com.welnevo.xmartplace.ui.screen.smsotp.SmsOtpFragment
import writer.ApiClient
import kotlin.jvm.internal.Lambda
import listeners.ExitConfirmListener
import app.charger.GalneBexCallback
import otpcallbacks.PresenterCallback
import app.plugin.PlugInStateCollector
import app.plugin.PlugInToPairingAction
import plugin.PlugInToRechargeAction
import app.dialog2.UserRouteDialog
import app.ui2.q0_2
import androidx.navigation.fragment.NavHostFragment
import utils.ViewUtils
import kotlinx.coroutines.Dispatchers
import android.database.sqlite.SQLiteOpenHelper
import androidx.fragment.app.Fragment
import app.ui.binding.ChartFragmentBinding
import com.welnevo.xmartplace.new_architecture.features.milestones.presentation.MilestonesFragment
import com.welnevo.xmartplace.new_architecture.features.milestones.presentation.milestonesList.MilestonesListViewModel
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.SubscriptionsFragment
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionCancel.confirm.SubscriptionCancelConfirmViewModel
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionContract.finish.SubscriptionFinishViewModel
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionsList.SubscriptionsListViewModel
import com.welnevo.xmartplace.ui.screen.perfil.PerfilNFragment
import com.welnevo.xmartplace.ui.screen.registrogow.BecomeToGowFragment
import com.welnevo.xmartplace.ui.screen.saving.SavingFragment
import com.welnevo.xmartplace.ui.screen.saving.SavingHeaderFragment
import core.CountryConfig
import database.DatabaseHolder
import app.forms.DocumentTypeFlagValueName
import java.io.File
import java.util.Locale
import app.settings.params.CollectMilestonesJob
import app.settings.params.DefaultSetting
import resume.ResumeHolder
import resume.ResumeLambda
import subscriptions.DefaultSubscriptionsState
import app.subscriptions.ui2.SubscriptionsCollector
            /**
             * Kind 4 sends the click to analytics, starts PlugInStateCollector on the view
             * lifecycle's scope, then picks a route by operator: the one named case goes to the
             * recharge screen, every other operator goes to pairing. The branch yields Unit
             * whichever route runs.
             */
            4 -> {
                val fragment = e1 as PlugInFragment
                val model = EventModel()
                model.category = "recarga"
                model.action = "clic boton"
                model.label = "\u00a1enchufa!_iniciar la recarga"
                // Analytics goes out before any navigation, so the click is logged even when the
                // code below only pops back or does nothing.
                fragment.setupEventAnalytics(model, fragment.buildScreenModel())
                (i0_2.j(fragment.viewLifecycleOwner)).launch(context = me.n_2.a, block = PlugInStateCollector(fragment, null))
                // Only the single enum case here leads to the recharge action; any other value
                // that fromValue returns falls to the pairing path.
                when (OperatorId.fromValue(fragment.args.operatorId)) {
                    OperatorId.IONITY -> {
                        // Without both the charge point detail and the charger id there is nothing to show: go back
                        fragment.args.chargePointDetail?.let { chargePointDetail ->
                            fragment.args.chargerId?.let { chargerId ->
                                fragment.prepareNavigation()
                                val navController = NavHostFragment.findNavController(fragment)
                                val action = PlugInToRechargeAction()
                                // The argument keys are plain strings, so they must match the
                                // names the destination reads.
                                action.arguments["chargePointDetail"] = chargePointDetail
                                action.arguments["chargerId"] = chargerId
                                navController.navigate(action)
                            }
                        } ?: NavHostFragment.findNavController(fragment).popBackStack()
                    }
                    else -> {
                        // Unlike the case above, a null connectorId here neither navigates nor
                        // pops back: after analytics and the collector launch, the click has no
                        // further effect.
                        val connectorId = fragment.args.connectorId
                        if (connectorId != null) {
                            fragment.prepareNavigation()
                            // The detail's stationID wins when the detail exists and its stationID
                            // is non-null; otherwise the stationId argument is used. With a null
                            // detail, args.stationId is passed.
                            val stationId = fragment.args.chargePointDetail?.stationID ?: fragment.args.stationId
                            val action = PlugInToPairingAction(connectorId, stationId)
                            // alliance and chargeOperatorId are put into the arguments as they
                            // stand, null included, after the action is built with connector and
                            // station.
                            action.arguments["alliance"] = fragment.args.alliance
                            val navController = NavHostFragment.findNavController(fragment)
                            action.arguments["chargeOperatorId"] = fragment.args.chargeOperatorId
                            navController.navigate(action)
                        }
                    }
                }
                Unit
            }
            /**
             * Kind 5 drains three sets held by the manager in a fixed order: first it collects o_2
             * nodes reachable from each k_2 node, then it sets a state on each c_2 node, then it
             * refreshes each collected o_2 node. It clears each set once its pass is done.
             */
            5 -> {
                val manager = e1 as E0.d_2
                // The casts only fix the generic types. Because the sets are LinkedHashSet, each
                // pass visits entries in the order they were added.
                val propertiesNodes = manager.h as LinkedHashSet<k_2>
                val targetNodes = manager.f as LinkedHashSet<o_2>
                // Collect the focus targets reachable from every invalidated properties node
                for (propertiesNode in propertiesNodes) {
                    val node = propertiesNode as A0.l
                    val self = node.d
                    // A node whose self.p is false adds nothing to targetNodes. It is still
                    // dropped when propertiesNodes is cleared below.
                    if (self.p) {
                        var current: A0.l? = self
                        var stack: p0.f_2? = null
                        // The walk goes through the node and its delegates: each o_2 is collected,
                        // and each V0.m with the 0x400 bit set in f has its delegates scanned
                        // along r and then i. The next node comes from V0.f_2.f(stack), and the
                        // loop ends when that is null.
                        while (current != null) {
                            if (current is o_2) {
                                targetNodes.add(current)
                            } else if ((current.f and 0x400) != 0 && current is V0.m) {
                                var delegate: A0.l? = current.r
                                var count = 0
                                // For delegates A (bit set), B (bit clear) and C (bit set), the
                                // count reaches 1 at A, so current becomes A. At C the count is 2,
                                // so A is pushed, current is cleared and C is pushed. Both are
                                // then taken back from the stack.
                                while (delegate != null) {
                                    if ((delegate.f and 0x400) != 0) {
                                        count++
                                        if (count == 1) {
                                            current = delegate
                                        } else {
                                            if (stack == null) {
                                                // The stack of 16 slots is created only when one
                                                // node has at least two matching delegates.
                                                stack = p0.f_2(arrayOfNulls<A0.l>(16))
                                            }
                                            if (current != null) {
                                                stack.b(current)
                                                current = null
                                            }
                                            stack.b(delegate)
                                        }
                                    }
                                    delegate = delegate.i
                                }
                                // With exactly one matching delegate, current already holds it,
                                // and continue visits it next without touching the stack. With
                                // zero matches the V0.m is a leaf, and the next node comes from
                                // the stack.
                                if (count == 1) {
                                    continue
                                }
                            }
                            current = V0.f_2.f(stack)
                        }
                        val root = node.d
                        // root is the same object as self, whose p was tested above, so this check
                        // passes on this path.
                        check(root.p) { "visitChildren called on an unattached node" }
                        val branches = p0.f_2(arrayOfNulls<A0.l>(16))
                        val firstChild = root.i
                        // With no i link, V0.f_2.b seeds branches from root; otherwise the loop
                        // starts from that first linked node.
                        if (firstChild == null) {
                            V0.f_2.b(branches, root)
                        } else {
                            branches.b(firstChild)
                        }
                        while (branches.l()) {
                            // Each round reads the entry at index f - 1, the last one, through n.
                            var branch: A0.l? = branches.n(branches.f - 1) as A0.l
                            // When g lacks the 0x400 bit, the branch is not scanned itself;
                            // V0.f_2.b adds from it instead, and the outer loop carries on.
                            if ((branch.g and 0x400) == 0) {
                                V0.f_2.b(branches, branch)
                                continue
                            }
                            // Along the i chain, the first node with the bit set in f gets the
                            // same delegate expansion as the first walk. The break then ends that
                            // chain, so later siblings are not scanned from here.
                            while (branch != null) {
                                if ((branch.f and 0x400) != 0) {
                                    var branchStack: p0.f_2? = null
                                    while (branch != null) {
                                        if (branch is o_2) {
                                            targetNodes.add(branch)
                                        } else if ((branch.f and 0x400) != 0 && branch is V0.m) {
                                            var delegate: A0.l? = branch.r
                                            var count = 0
                                            while (delegate != null) {
                                                if ((delegate.f and 0x400) != 0) {
                                                    count++
                                                    if (count == 1) {
                                                        branch = delegate
                                                    } else {
                                                        if (branchStack == null) {
                                                            branchStack = p0.f_2(arrayOfNulls<A0.l>(16))
                                                        }
                                                        if (branch != null) {
                                                            branchStack.b(branch)
                                                            branch = null
                                                        }
                                                        branchStack.b(delegate)
                                                    }
                                                }
                                                delegate = delegate.i
                                            }
                                            if (count == 1) {
                                                continue
                                            }
                                        }
                                        branch = V0.f_2.f(branchStack)
                                    }
                                    break
                                }
                                branch = branch.i
                            }
                        }
                    }
                }
                // Clearing here means each k_2 node is handled once per call. Anything added to
                // the set later in this call makes the check at the end throw.
                propertiesNodes.clear()
                // This set holds the o_2 nodes that an event node's walk met and that are also in
                // targetNodes. Those targets get a refresh below even when their own state stays
                // the same.
                val invalidatedTargets = LinkedHashSet<o_2>()
                val eventNodes = manager.g as LinkedHashSet<c_2>
                // Recompute the focus state of every invalidated event node from the targets around it
                for (eventNode in eventNodes) {
                    val node = eventNode as A0.l
                    var current: A0.l? = node.d
                    val attached = node.d.p
                    var focusState: n_2 = n_2.Inactive
                    // If p is false on the node's d, the event node gets Inactive at once and no
                    // walk is made for it.
                    if (!attached) {
                        eventNode.E(focusState)
                        continue
                    }
                    var hasMultipleTargets = false
                    var focusTarget: o_2? = null
                    var stack: p0.f_2? = null
                    var requiresUpdate = true
                    while (current != null) {
                        if (current is o_2) {
                            // A second o_2 on the same walk sets hasMultipleTargets, and
                            // focusTarget always ends as the last one found. Meeting any o_2 that
                            // is in targetNodes clears requiresUpdate, which hands that event node
                            // over to the target pass below.
                            if (focusTarget != null) {
                                hasMultipleTargets = true
                            }
                            // For example, a walk that finds T1 (not in targetNodes) and then T2
                            // (in it) ends with hasMultipleTargets true, requiresUpdate false and
                            // focusTarget T2. E is not called, and T2 joins invalidatedTargets.
                            if (targetNodes.contains(current)) {
                                invalidatedTargets.add(current)
                                requiresUpdate = false
                            }
                            focusTarget = current
                        } else if ((current.f and 0x400) != 0 && current is V0.m) {
                            var delegate: A0.l? = current.r
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.f and 0x400) != 0) {
                                    count++
                                    if (count == 1) {
                                        current = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = p0.f_2(arrayOfNulls<A0.l>(16))
                                        }
                                        if (current != null) {
                                            stack.b(current)
                                            current = null
                                        }
                                        stack.b(delegate)
                                    }
                                }
                                delegate = delegate.i
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        current = V0.f_2.f(stack)
                    }
                    val root = node.d
                    // root equals the node's d, whose p was true or the loop would have continued
                    // above, so this check holds here.
                    check(root.p) { "visitChildren called on an unattached node" }
                    val branches = p0.f_2(arrayOfNulls<A0.l>(16))
                    val firstChild = root.i
                    if (firstChild == null) {
                        V0.f_2.b(branches, root)
                    } else {
                        branches.b(firstChild)
                    }
                    while (branches.l()) {
                        var branch: A0.l? = branches.n(branches.f - 1) as A0.l
                        // Same skip rule as the first pass: a branch without the bit in g is
                        // expanded through V0.f_2.b and not scanned.
                        if ((branch.g and 0x400) == 0) {
                            V0.f_2.b(branches, branch)
                            continue
                        }
                        while (branch != null) {
                            if ((branch.f and 0x400) != 0) {
                                var branchStack: p0.f_2? = null
                                while (branch != null) {
                                    if (branch is o_2) {
                                        if (focusTarget != null) {
                                            hasMultipleTargets = true
                                        }
                                        if (targetNodes.contains(branch)) {
                                            invalidatedTargets.add(branch)
                                            requiresUpdate = false
                                        }
                                        focusTarget = branch
                                    } else if ((branch.f and 0x400) != 0 && branch is V0.m) {
                                        var delegate: A0.l? = branch.r
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.f and 0x400) != 0) {
                                                count++
                                                if (count == 1) {
                                                    branch = delegate
                                                } else {
                                                    if (branchStack == null) {
                                                        branchStack = p0.f_2(arrayOfNulls<A0.l>(16))
                                                    }
                                                    if (branch != null) {
                                                        branchStack.b(branch)
                                                        branch = null
                                                    }
                                                    branchStack.b(delegate)
                                                }
                                            }
                                            delegate = delegate.i
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    branch = V0.f_2.f(branchStack)
                                }
                                break
                            }
                            branch = branch.i
                        }
                    }
                    // The state is picked in this order. Several targets take q0_2.b of the event
                    // node. A single target takes its G0 value unless that is null, and then
                    // Inactive stays. No target at all leaves Inactive. The state is only set when
                    // no met target was invalidated.
                    if (requiresUpdate) {
                        if (hasMultipleTargets) {
                            focusState = q0_2.b(eventNode)
                        } else if (focusTarget != null) {
                            val targetState: n_2? = focusTarget.G0()
                            if (targetState != null) {
                                focusState = targetState
                            }
                        }
                        eventNode.E(focusState)
                    }
                }
                eventNodes.clear()
                // Targets whose p is false are skipped without H0 or q0_2.d.
                for (focusTarget in targetNodes) {
                    if (focusTarget.p) {
                        // G0 is read before and after H0. q0_2.d runs when the value changed, or
                        // when an event node left this target to be refreshed, even if its value
                        // did not change.
                        val previousState = focusTarget.G0()
                        focusTarget.H0()
                        if (previousState == focusTarget.G0() && !invalidatedTargets.contains(focusTarget)) {
                            continue
                        }
                        q0_2.d(focusTarget)
                    }
                }
                // Both target sets are cleared before the checks. Each check throws
                // IllegalStateException only if something called during this pass, such as H0 or
                // q0_2.d, added an entry after its set was cleared.
                targetNodes.clear()
                invalidatedTargets.clear()
                check(propertiesNodes.isEmpty()) { "Unprocessed FocusProperties nodes" }
                check(eventNodes.isEmpty()) { "Unprocessed FocusEvent nodes" }
                check(targetNodes.isEmpty()) { "Unprocessed FocusTarget nodes" }
                Unit
            }
            /**
             * Kind 22 logs the click, building the screen model through the class rather than the
             * instance, and then calls close. Analytics always goes out first.
             */
            22 -> {
                val model = EventModel()
                model.category = "navigation"
                model.action = "clic boton"
                model.label = "\u00a1bienvenidow al club!_cerrar"
                val fragment = e1 as CongratulationsGowFragment
                fragment.setupEventAnalytics(model, CongratulationsGowFragment.buildScreenModel())
                fragment.close()
                Unit
            }
            else -> {
                // Every kind that no branch names lands here, so e1 must then be an SmsOtpFragment
                // or the cast throws.
                val fragment = e1 as SmsOtpFragment
                val otp = (fragment.binding as SmsOtpBinding).otpInput.text.toString()
                // Two checks run before any request. Blank input shows the first error. A length
                // that differs from the field's itemCount shows the second, so with itemCount 6
                // the input "123" gets the second error. Both return Unit from the whole function
                // at once.
                if (otp.isBlank()) {
                    fragment.showError(fragment.getString(2132017738))
                    return Unit
                } else if (otp.length != (fragment.binding as SmsOtpBinding).otpInput.itemCount) {
                    fragment.showError(fragment.getString(2132018573))
                    return Unit
                }
                val phone = fragment.phone
                // A null phone sends nothing and shows no error, so the tap has no visible effect.
                if (phone != null) {
                    val presenter = fragment.presenter
                    // Loading is shown before the request is built. The safe call skips it when
                    // the presenter has no view.
                    presenter.view?.showLoading()
                    val callback = PresenterCallback(1, presenter, otp)
                    val request = ChangePassordRequest()
                    val user = UserChangePasswordM()
                    request.user = user
                    user.userId = fragment.userId
                    // request.user is the same object as user, so the otp and phone set through it
                    // land on the user that already holds userId.
                    request.user.otp = OtpM()
                    request.user.otp?.value = otp
                    request.user.phone = phone
                    // The request is wrapped in BaseRequest and RequestGenerator, then turned into
                    // a body. enqueue returns at once, and the outcome reaches the
                    // PresenterCallback built with the presenter and the typed code.
                    val body = BodyGenerator.create(RequestGenerator(BaseRequest(request)))
                    ApiClient.userService.validateOtpSMS(body).enqueue(callback)
                }
                Unit
            }
            /**
             * Kind 0 calls d on the activity's onBackPressedDispatcher. requireActivity throws if
             * the fragment has no activity.
             */
            0 -> {
                (e1 as MilestonesFragment).requireActivity().onBackPressedDispatcher.d()
                Unit
            }
            /**
             * Kind 2 launches CollectMilestonesJob on Dispatchers.IO in the scope from i0_2.l. The
             * uiState call right after it does not wait for that job.
             */
            2 -> {
                val model = e1 as MilestonesListViewModel
                (i0_2.l(model)).launch(context = Dispatchers.IO, block = CollectMilestonesJob(model, null))
                model.uiState.k(null, DefaultSetting)
                Unit
            }
            /**
             * Kind 3 returns a five-entry list rather than Unit. Only the first entry depends on
             * the country: "PT" gives ("PT", 3), and any other value, lowercase "pt" included,
             * gives ("ES", 1). FR, DE, PL and GB keep codes 11 to 14 in both lists.
             */
            3 -> {
                // The labels come from getString when the branch runs, so the fragment must be
                // attached to a context.
                val fragment = e1 as PerfilNFragment
                val list: List<*>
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
            /**
             * Kind 8 returns a new ResumeLambda of kind 0 around the holder; it does not invoke
             * it.
             */
            8 -> {
                ResumeLambda(e1 as ResumeHolder, 0)
            }
            /**
             * Kind 9 yields whatever create returns.
             */
            9 -> {
                (e1 as DatabaseHolder).create()
            }
            11 -> {
                // h is read before j is called, and f3.m is built from that earlier value and
                // returned.
                val core = e1 as G9.d_2
                val internalLogger = core.h
                core.j()
                f3.m(internalLogger)
            }
            /**
             * Kind 12 does the same back dispatch as kind 0, on SubscriptionsFragment.
             */
            12 -> {
                (e1 as SubscriptionsFragment).requireActivity().onBackPressedDispatcher.d()
                Unit
            }
            /**
             * Kind 17 formats with Locale.US, so the text does not depend on the device locale. A
             * name X gives: Feature "X" has no event receiver registered, ignoring event.
             */
            17 -> {
                val locale = Locale.US
                O.a_2.n(
                    arrayOf<Any?>((e1 as J9.g_2).b.name), 1, locale,
                    "Feature \"%s\" has no event receiver registered, ignoring event.",
                    "format(locale, this, *args)"
                )
            }
            /**
             * Kind 18 calls h with g() + 1 only when n equals g(). With n 3 and g() 3, h gets 4;
             * with n 2 and g() 3, nothing is called.
             */
            18 -> {
                val state = e1 as K0.I_2
                val counter = state.k
                if (state.n == counter.g()) {
                    counter.h(counter.g() + 1)
                }
                Unit
            }
            /**
             * Kind 19 builds and returns the helper, with write-ahead logging set from j before it
             * is handed out.
             */
            19 -> {
                val factory = e1 as K2.h_2
                val helper: SQLiteOpenHelper
                // With a non-null e and g true, e is resolved under noBackupFilesDir, so "app.db"
                // becomes an absolute path in that directory. Otherwise e is passed as it is.
                if (factory.e != null && factory.g) {
                    val noBackupFilesDir = factory.d.noBackupFilesDir
                    val absolutePath = File(noBackupFilesDir, factory.e).absolutePath
                    helper = K2.g_2(factory.d, absolutePath, Ac.c_2(23), factory.f, factory.h)
                } else {
                    helper = K2.g_2(factory.d, factory.e, Ac.c_2(23), factory.f, factory.h)
                }
                helper.setWriteAheadLoggingEnabled(factory.j)
                helper
            }
            /**
             * Kind 20 pops back to the "subscriptionsList" route, so the string must match the
             * route that list was registered under. Kind 24 uses the same route.
             */
            20 -> {
                (e1 as SubscriptionCancelConfirmViewModel).navigator.popBackStackTo("subscriptionsList")
                Unit
            }
            /**
             * Kind 21 logs the cancel click before popping back, so the event goes out even when
             * the back stack has nothing to pop.
             */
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
            24 -> {
                (e1 as SubscriptionFinishViewModel).navigator.popBackStackTo("subscriptionsList")
                Unit
            }
            /**
             * Kind 25 returns the fragment held in headerContainer. A null or any other fragment
             * type makes the cast throw.
             */
            25 -> {
                ((e1 as SavingFragment).binding as ChartFragmentBinding).headerContainer.getFragment<Fragment>() as SavingHeaderFragment
            }
            /**
             * Kind 26 returns g cast to he.H_2, and kind 27 returns what F0 gives.
             */
            26 -> {
                (e1 as f3.m).g as he.H_2
            }
            27 -> {
                (e1 as P0.f_2).F0()
            }
            /**
             * Kind 28 follows kind 2's order: SubscriptionsCollector is launched on
             * Dispatchers.IO, then uiState is called with DefaultSubscriptionsState without
             * waiting for the job.
             */
            28 -> {
                val model = e1 as SubscriptionsListViewModel
                (i0_2.l(model)).launch(context = Dispatchers.IO, block = SubscriptionsCollector(model, null))
                model.uiState.k(null, DefaultSubscriptionsState)
                Unit
            }
