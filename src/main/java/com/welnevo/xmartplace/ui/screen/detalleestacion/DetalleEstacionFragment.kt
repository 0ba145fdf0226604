/*
 * Shows the detail card of a diesel station passed in through navigation arguments, without a map.
 * init reads the station, fills the texts, the nozzle list and the amenity list, and wires the
 * action buttons. It then asks RemotePresenter for the station's config, using the stored user's
 * id. The fragment serves as ErrorView for FavoritePresenter and RemoteCallback for
 * RemotePresenter, so favourite results come back through showConfigPista and showMessage, which
 * keep the heart icon and station.isFavorite in step.
 */
package com.welnevo.xmartplace.ui.screen.detalleestacion

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import base.BaseBindingFragment
import callback.RemoteCallback
import app.callback.RemotePresenter
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.configpista.ConfigPistaM
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.models.stations.StationDieselPointM
import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.ui.screen.MActivity
import androidx.core.content.ContextCompat
import app.ui.binding.DetalleEstacionBinding
import app.refuel.RefuelStationArgs as DetalleEstacionArgs
import app.station.ui.InfoItemAdapter
import app.station.ui.StationActionListener
import app.dialog.formatConnectorName
import app.dialog.hasFineLocationPermission as hasLocationPermission
import app.dialog.hideView
import app.dialog.showView
import app.favorite.ErrorView
import app.favorite.FavoritePresenter
import validation.Validators as FormatUtils
import writer.AppPreferences

/**
 * Simplified Gasolinera (Diesel) station detail fragment.
 * Without map - uses a simple card with station info.
 */
class DetalleEstacionFragment : BaseBindingFragment<DetalleEstacionBinding>(),
    ErrorView,
    RemoteCallback {

    // Station data
    private var station: StationDieselPointM? = null

    // Presenters
    val favoritePresenter = FavoritePresenter(this)
    /**
     * Passing this fragment means showConfigPista is called back here once the favorite state has
     * been fetched.
     */
    private val remotePresenter = RemotePresenter(this as RemoteCallback)

    // User
    val user: UserM = AppPreferences.getUser()

    override fun getViewBinding(): DetalleEstacionBinding {
        return DetalleEstacionBinding.inflate(layoutInflater)
    }

    override fun init() {
        // Configure toolbar and navigation
        (requireActivity() as MActivity).setBottomBarVisible(false)
        requireActivity().window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.c_0058AF)

        // Configure toolbar title
        binding.toolbar.txtToolbar.setText(R.string.string_swipe_title_direciones)

        // SafeArgs - type-safe argument retrieval
        val args: DetalleEstacionArgs by navArgs()
        // The argument may be null; the block below is then skipped, so no texts, lists, listeners
        // or remote load are set up and the layout keeps its defaults.
        station = args.station

        station?.let { station ->
            // Favorite toggle
            binding.toolbar.imageLikeStation.setOnClickListener(StationActionListener(station, this))

            // Distance
            if (!requireActivity().hasLocationPermission()) {
                binding.txtDistance.text = ""
            } else {
                // Distances of 1000 or more go through FormatUtils.formatMilli into the kilometre
                // string, smaller ones go into the metre string as is: 1500 takes the first
                // branch, 850 the second, and exactly 1000 counts as kilometres.
                if (station.distanceFromUser >= 1000) {
                    binding.txtDistance.text = String.format(
                        getString(R.string.kilometros),
                        (FormatUtils.formatMilli(station.distanceFromUser))
                    )
                } else {
                    binding.txtDistance.text = String.format(
                        getString(R.string.metros),
                        station.distanceFromUser
                    )
                }
            }


            // Button navigate
            binding.btnNavigate.setOnClickListener(
                StationActionListener(this, station, 1)
            )

            // Button full detail
            binding.btnFullDetail.setOnClickListener(
                StationActionListener(this, station, 2)
            )

            // Station info
            binding.txtNameStation.text = station.stationPointName?.formatConnectorName()
            binding.txtAddress.text = station.stationAddress.fullAddress
            binding.txtSchedule.text = station.getServiceHoursText(this.requireContext())

            // Pumps list
            val recyclerView = binding.recyclerPumps
            // getNozzles may return null; orEmpty turns that into an empty list before the copy
            // into the ArrayList<Any> the adapter takes.
            val infoAdapter = InfoItemAdapter(ArrayList<Any>(station.getNozzles().orEmpty()))
            recyclerView.adapter = infoAdapter

            val divider = DividerItemDecoration(this.requireContext(), DividerItemDecoration.VERTICAL)
            val drawable: Drawable = ColorDrawable(recyclerView.resources.getColor(R.color.c_D6D6D6))
            divider.setDrawable(drawable)
            recyclerView.addItemDecoration(divider)

            binding.txtRating.text = station.rating.toString()

            // A null or empty amenity list hides the services block; otherwise it is shown with
            // its own adapter.
            if ((station.getAmenities()?.size ?: 0) > 0) {
                binding.llServices.showView()
                val infoAdapterService = InfoItemAdapter(ArrayList<Any>(station.getAmenities().orEmpty()), false)
                binding.rvServices.adapter = infoAdapterService
            } else {
                binding.llServices.hideView()
            }


            // Check if it's favorite
            user.id?.let { userId ->
                remotePresenter.loadConfigPista(station.stationID, userId, false)
            }
        }
    }

    // ErrorView implementation
    override fun showError(error: Error) {
        // The empty lambda means nothing extra runs after the error is shown.
        showErrorCodes(error, {})
    }

    // RemoteCallback implementation
    override fun showConfigPista(configPistaM: ConfigPistaM?) {
        // The result can arrive after the fragment has left the screen, so it is applied only
        // while the fragment is still added and not being removed, and a null config changes
        // nothing. Only the selected heart is set here, so a non-favourite keeps the layout's
        // starting icon.
        if (isAdded && !isDetached && !isRemoving && configPistaM != null) {
            station?.isFavorite = configPistaM.isFavorite
            if (configPistaM.isFavorite) {
                binding.toolbar.imageLikeStation.setImageResource(R.drawable.ico_selected_heart)
            }
        }
    }

    override fun showMessage(stationID: String, boolean: Boolean) {
        // Unlike showConfigPista, both states set an icon here, so the heart can go back to
        // unselected; the station flag is left unset when the station is null.
        if (boolean)
            binding.toolbar.imageLikeStation.setImageResource(R.drawable.ico_selected_heart)
        else
            binding.toolbar.imageLikeStation.setImageResource(R.drawable.ico_unselected_heart)
        station?.isFavorite = boolean
    }

}
