/*
 * Shows one partner offer's details. init takes the promotion id from the navigation arguments, or
 * from a "pushdestination" parcel when that id is empty, then subscribes to the view model's state
 * and error events and requests the load. Each state fills the bar, texts, images, action and,
 * only once, the tabs. For a web-view offer it asks for a detail address, which comes back through
 * urlLiveData and either opens a terms screen or shows an error and closes. A Compose column at
 * the bottom hosts a button from MgmButtonLambda.
 */
package com.welnevo.xmartplace.ui.screen.loyalty

import androidx.core.content.ContextCompat
import app.ui.binding.TabsBinding2
import writer.AppPreferences
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.new_architecture.features.dravania.domain.TaldeTroCollaboratorDetailViewModel
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.util.navigation.NotificationNavigation
import app.taldetro.TaldeTroCollaboratorDetailFragmentArgs
import taldetro.TaldeTroCollaboratorDetailBase
import app.dialog.makeInvisible
import app.dialog.showView
import app.dialog.toSpanned
import com.bumptech.glide.Glide
import app.network.observeEvent
import app.network.observeState
import collaborator.CollaboratorDetailState
import collaborator.ShowError
import app.taldetro.TaldeTroActionLambda
import app.taldetro.CollaboratorTabListener
import app.taldetro.InfoTextDialog
import app.taldetro.InfoTextFragment
import android.os.Bundle
import com.welnevo.xmartplace.ui.screen.mgm.MgmButtonLambda

class TaldeTroCollaboratorDetailFragment : TaldeTroCollaboratorDetailBase<TabsBinding2>(){

	/**
	 * Starts empty, so the close button does nothing until whoever shows this fragment assigns it.
	 */
	var onDismissAction: () -> Unit = {}

	/** The offer's button (LambdaDispatcher kind 27): the loaded offer's call to action, TaldeTroActionLambda kind 0. */
	var onAction: () -> Any = {}

	/**
	 * The view model is scoped to this fragment.
	 */
	val viewModel: TaldeTroCollaboratorDetailViewModel by viewModels()
	val user = AppPreferences.getUser()

	override fun getViewBinding(): TabsBinding2 = TabsBinding2.inflate(layoutInflater)

	override fun init() {
		XmartApp
			.appContext
			.logAppsFlyerEvent("af_view_vip_district")

		// Cleared by onStateChanged once a state is not loading, or by onEventFired on an error.
		showLoading()
		(requireActivity() as MActivity).setBottomBarVisible(false)
		requireActivity().window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.user_gradient2)

		// The back button is hidden and close is shown, so the visible way out goes through
		// onDismissAction.
		binding.bar.btnActionBack.makeInvisible()
		binding.bar.btnActionClose.showView()
		binding.bar.btnActionClose.setOnClickListener {
			onDismissAction()
		}
		val args: TaldeTroCollaboratorDetailFragmentArgs by navArgs()
		var idPromotion = args.promotionId
		@Suppress("DEPRECATION")
		val otherCollaboratorWebUrl = getString(R.string.str_other_collaborator_web_url)
		val collaboratorName = args.collaboratorName

		// An empty argument falls back to the "pushdestination" parcel. API 33 and above use the
		// typed getParcelable, older versions the untyped one. With no parcel the id stays empty
		// and is still passed to loadPromotion.
		if (idPromotion.isEmpty()) {
			val deeplinkItem: NotificationNavigation.NavigationItem? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				arguments?.getParcelable("pushdestination", NotificationNavigation.NavigationItem::class.java)
			} else {
				@Suppress("DEPRECATION")
				arguments?.getParcelable("pushdestination")
			}
			if (deeplinkItem != null) {
				// A null id in the parcel becomes an empty string.
				idPromotion = deeplinkItem.id.orEmpty()
			}
		}

		// Both observers are registered before the load is requested.
		observeState(viewModel, ::onStateChanged)
		observeEvent(viewModel, ::onEventFired)
		viewModel.loadPromotion(promotionId = idPromotion)

		// Fed by onStateChanged from state.urlData. A null or empty address shows an error dialog
		// and closes the screen; otherwise it opens the terms screen with an empty title.
		viewModel.urlLiveData.observe(viewLifecycleOwner) { url ->
			if (url.isNullOrEmpty()) {
				@Suppress("DEPRECATION") showErrorDialog(getString(R.string.str_other_collaborator_web_url))
				dismiss()
			} else {
				navigateTo(
					TaldeTroCollaboratorDetailFragmentDirections.actionNavTaldeTroCollaboratorDetailToNavUserTermsConditionsFragment(
						title = "",
						url = url
					)
				)
			}
		}

		// Same handling as urlLiveData, except that navOptions is passed as null explicitly.
		viewModel.vipDistrictLiveData.observe(viewLifecycleOwner) { url ->
			if (url.isNullOrEmpty()) {
				@Suppress("DEPRECATION") showErrorDialog(getString(R.string.str_other_collaborator_web_url))
				dismiss()
			} else {
				navigateTo(
					TaldeTroCollaboratorDetailFragmentDirections.actionNavTaldeTroCollaboratorDetailToNavUserTermsConditionsFragment(
						title = "",
						url = url
					),
					navOptions = null
				)
			}
		}

		binding.composeView.setContent {
			ComposeTheme {
				Column(
					modifier = Modifier
						.fillMaxSize()
						.background(Color.White)
						.padding(horizontal = 32.dp)
				) {
					ComposeSpacerSm()
					// Built with this fragment and kind 21 and invoked in place, so its content is
					// composed between the two spacers.
					MgmButtonLambda(this@TaldeTroCollaboratorDetailFragment, 21)()
					ComposeSpacerLg()
				}
			}
		}
	}

	/**
	 * The offer as loaded: its partner in the bar, its title, description, conditions, images and
	 * info tabs; one shown on the partner's web page asks for that page's address, and the address, once in,
	 * opens the page.
	 */
	fun onStateChanged(state: CollaboratorDetailState) {
		if (state.isLoading) showLoading() else hideLoading()
		state.data?.let { data ->
			binding.bar.tvTitle.text = "${getString(R.string.collaborator_detail_title)} ${data.partner.name}"
			binding.titleView.text = data.title
			binding.subtitleView.text = data.longDescription.toSpanned()
			// A null conditions text is shown as empty.
			binding.footerView.text = data.conditions.orEmpty().toSpanned()
			// An empty address skips the load, so the view keeps whatever it showed before.
			if (data.image.isNotEmpty()) Glide.with(this).load(data.image).into(binding.iconLeft)
			if (data.partner.logo.isNotEmpty()) Glide.with(this).load(data.partner.logo).into(binding.iconRight)
			// Replaced with each delivered state, so the action always works on the latest data.
			onAction = TaldeTroActionLambda(0, this, data)
			// The info tabs, as FragmentCallbackDispatcher kind 26 (this handler's first-commit body)
			// builds them: the offer's text, then its partner's; CollaboratorTabListener swaps them.
			val tabDetail = binding.tabLayout
			// The tabs, their first content and their listener are set up once per view, so a
			// state delivered again does not stack listeners or cover the selected tab.
			val firstDetail = tabDetail.tabCount == 0
			if (firstDetail) {
				tabDetail.addTab(tabDetail.newTab().setText(getString(R.string.collaborator_tab_info)))
				// The second tab's label keeps the partner name from the first state, because
				// later states do not rename it.
				tabDetail.addTab(tabDetail.newTab().setText("${getString(R.string.collaborator_tab_partner)} ${data.partner.name}"))
			}
			val infoFragment = InfoTextFragment()
			// Each content fragment gets its text under its own textKey.
			infoFragment.arguments = Bundle().apply { putString(infoFragment.textKey, data.shortDescription) }
			val infoCommercialFragment = InfoTextDialog()
			infoCommercialFragment.arguments = Bundle().apply { putString(infoCommercialFragment.textKey, data.partner.description) }
			if (firstDetail) {
				// The info tab's content goes into R.id.body through the parent fragment manager.
				parentFragmentManager.beginTransaction().replace(R.id.body, infoFragment).commit()
				tabDetail.addOnTabSelectedListener(CollaboratorTabListener(this, infoFragment, infoCommercialFragment))
			}
			// A null isWebView counts as false. The requested detail comes back as state.urlData.
			if (data.isWebView == true) viewModel.loadPromotionDetail(data.id.toString())
		}
		// Setting the address here triggers the urlLiveData observer registered in init.
		state.urlData?.let { viewModel.urlLiveData.value = it.url }
	}

	/**
	 * Hides the spinner left by a load and shows the event's error under the fixed string
	 * resource.
	 */
	fun onEventFired(event: ShowError) {
		hideLoading()
		showErrorDialog(getString(R.string.str_other_collaborator_web_url), event.error)
	}
}
