/*
 * Shows the detail of a charging point passed in through navigation arguments. It mixes
 * view-binding texts and lists with Compose views for the header, the bottom buttons and the
 * charge button. init binds the station's own fields first, then asks ChargePointDetailViewModel
 * for the backend detail and observes its result, error and success streams through
 * ChargePointResultHandler. Favourite state is kept both in station.isFavorite and in the Compose
 * favoriteState, and showMessage updates both along with the toolbar heart. station is lateinit,
 * so bindStation and every click lambda rely on init having run first.
 */
package com.welnevo.xmartplace.ui.screen.detallepunto

import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.models.stations.ChargePointDetailModel
import com.welnevo.xmartplace.api.models.stations.StationRechargePointM
import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.ui.presenters.detallechargepoint.ChargePointDetailViewModel
import com.welnevo.xmartplace.ui.screen.MActivity
import androidx.core.content.ContextCompat
import app.ui.binding.DetallePuntoBinding
import app.station.ui.InfoItemAdapter
import app.dialog.formatConnectorName
import app.dialog.hasFineLocationPermission as hasLocationPermission
import extensions.shareStation
import app.dialog.showView
import app.favorite.ErrorView
import app.favorite.FavoritePresenter
import validation.Validators as FormatUtils
import app.card.options.FragmentBackCallback
import writer.AppPreferences
import ui.detallepunto.HiltFragmentBase as BaseDetallePuntoFragment
import ui.detallepunto.ChargePointResultHandler
import ui.detallepunto.DetallePuntoComposable
import ui.detallepunto.DetailClickListener
import ui.detallepunto.DetallePuntoArgs
import ui.detallepunto.PlugListAdapter
import ui.theme.AppTheme as BaseTheme

/**
 * Simplified station detail fragment.
 * Without map - uses a simple card with station info.
 */
class DetallePuntoFragment :
    BaseDetallePuntoFragment<DetallePuntoBinding>(),
    ErrorView {

    // Station data
    lateinit var station: StationRechargePointM

    // Presenters
    val favoritePresenter = FavoritePresenter(this)
    /**
     * Read once when the fragment is built; a user without an id skips the remote load in init.
     */
    val user: UserM = AppPreferences.getUser()
    val pointsAdapter = PlugListAdapter(PlugListAdapter.DIFF_CALLBACK)

    /** ViewModel that loads the charge point detail. */
    val viewModel: ChargePointDetailViewModel by viewModels()

    /** Compose state of the charge button: true draws it ready, false loading. */
    val isFavoriteState = mutableStateOf(false)
    /** Whether the point is one of the user's favourites, as the header's favourite action shows it. */
    val favoriteState = mutableStateOf(false)
    val textState = mutableStateOf("")
    /**
     * Starts as a no-op, and both bottom buttons invoke whatever lambda it holds, so they do
     * nothing until it is replaced.
     */
    var callback: () -> Unit = {}

    /** Fills the header texts from the backend model, or from the station when there is none yet. */
    fun bindStation(model: ChargePointDetailModel?) {
        // With a model, name and address come from the backend; with null, as in init, they come
        // from the station argument. Rating, distance and the points adapter always come from the
        // station, so it must be set before any call.
        model?.let {
            binding.txtNameStation.text = it.stationName?.formatConnectorName()
            binding.txtAddress.text = it.stationAddress?.formatConnectorName()
        } ?: run {
            binding.txtNameStation.text = station.stationPointName?.formatConnectorName()
            binding.txtAddress.text = station.stationAddress?.formatConnectorName()
        }
        binding.txtRating.text = station.rating.toString()
        binding.rvPoints.adapter = pointsAdapter

        // Distance
        if (!requireActivity().hasLocationPermission()) {
            binding.txtDistance.text = ""
        } else if (station.distanceFromUser >= 1000) {
            binding.txtDistance.text = String.format(
                getString(R.string.kilometros),
                FormatUtils.formatMilli(station.distanceFromUser)
            )
        } else {
            binding.txtDistance.text = String.format(
                getString(R.string.metros),
                station.distanceFromUser
            )
        }
    }

    override fun getViewBinding(): DetallePuntoBinding {
        return DetallePuntoBinding.inflate(layoutInflater)
    }

    override fun init() {
        // Configure toolbar and navigation
        (requireActivity() as MActivity).setBottomBarVisible(false)
        requireActivity().window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.c_0058AF)

        // Configure toolbar title
        binding.toolbar.txtToolbar.setText(R.string.string_swipe_Button_Details)

        // Handle back button
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, FragmentBackCallback(this, 11))

        // SafeArgs: estación recibida por navegación
        val args: DetallePuntoArgs by navArgs()
        // A missing station argument throws here, so this screen needs a station in its arguments;
        // favoriteState is seeded from it before the header first reads it.
        station = args.station!!
        favoriteState.value = station.isFavorite
        bindStation(null)

        // Click listeners
        binding.toolbar.imageLikeStation.setOnClickListener(DetailClickListener(this, 0))
        // setOnClickListener makes the view clickable, so turning clickability off only holds if
        // it comes after the listener is set.
        binding.toolbar.imageLikeStation.isClickable = false
        binding.btnNavigate.setOnClickListener(DetailClickListener(this, 1))
        binding.btnFullDetail.setOnClickListener(DetailClickListener(this, 2))

        // Botones inferiores (StationButtons)
        binding.stationButtons.setContent {
            DetallePuntoStationButtons(
                onCall = { callback() },
                onNavigate = { callback() }
            )
        }

        // The charge button: its text and action follow what the result handler decides.
        binding.btnOpenCharge.setContent { DetallePuntoComposable(this, 0)() }

        // Services
        val services = station.additionalServices
        // When both lists have entries, the second check replaces the adapter, so getServiceList
        // wins over additionalServices; when both are empty the services block keeps its layout
        // state.
        if (services.size > 0) {
            binding.llServices.showView()
            binding.rvServices.adapter = InfoItemAdapter(services as ArrayList<Any>, true)
        }
        if (!station.getServiceList().isEmpty()) {
            binding.llServices.showView()
            binding.rvServices.adapter = InfoItemAdapter(station.getServiceList() as ArrayList<Any>, true)
        }

        // Carga remota (backend) del ChargePoint.
        user.id?.let { userId ->
            showLoading()
            viewModel.fetchChargePoint(station.stationId, userId)
        }

        // These observers are registered after the fetch starts; a value already posted still
        // reaches them, since LiveData hands its latest value to a new observer once it is active.
        viewModel.result.observe(viewLifecycleOwner, ChargePointResultHandler(this, 0))
        viewModel.error.observe(viewLifecycleOwner, ChargePointResultHandler(this, 1))
        viewModel.success.observe(viewLifecycleOwner, ChargePointResultHandler(this, 2))

        // Compose del header
        binding.composeViewHeader.setContent {
            BaseTheme {
                // Reading favoriteState.value inside this content makes the header recompose when
                // showMessage changes it.
                DetallePuntoHeader(
                    vm = viewModel,
                    onBackClick = {
                        findNavController().popBackStack()
                    },
                    isFavorite = favoriteState.value,
                    onDirectionsClick = {
                        goToMap(stationLatitude = station.latitude, stationLongitude = station.longitude)
                    },
                    onFavoriteClick = {
                        favoritePresenter.changeFavorite(
                            requireContext(),
                            station.stationId,
                            user.id,
                            FavoritePresenter.FAV_CHARGE
                        )
                    },
                    onShareClick = {
                        requireActivity().shareStation(station.stationId)
                    },
                    onReportClick = {
                        val bundle = bundleOf("stationName" to viewModel.stationName.value)
                        findNavController().navigate(R.id.reportErrorFragment, bundle)
                    }
                )
            }
        }
    }

    // ErrorView implementation
    override fun showError(error: Error) {
        showErrorCodes(error, { })
    }

    override fun showMessage(stationID: String, isFavorite: Boolean) {
        // The toolbar heart, the station flag and the Compose favoriteState are all set from the
        // same result, so the toolbar and the header show the same state afterwards.
        if (isFavorite) {
            binding.toolbar.imageLikeStation.setImageResource(R.drawable.ico_selected_heart)
        } else {
            binding.toolbar.imageLikeStation.setImageResource(R.drawable.ico_unselected_heart)
        }
        station.isFavorite = isFavorite
        favoriteState.value = isFavorite
    }

}
