/*
 * Collects a rating, a comment and optionally a name for a place, then hands them to the view
 * model to save. init reads the navigation arguments first, so the initial rating is known before
 * initView sets the rating bar; it then registers observers and builds the form. The submit button
 * packs the form into AgregarComentarioData and calls guardaComentario, and the result comes back
 * through commentSaved.
 */
package com.welnevo.xmartplace.ui.screen.agregarcomentario

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import base.BaseBindingFragment
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.domain_data.AgregarComentarioData
import databinding.FragmentAgregarComentarioBinding
import app.dialog.hideView
import app.dialog.showView
import navargs.AgregarComentarioFragmentArgs
import writer.AppPreferences

class AgregarComentarioFragment : BaseBindingFragment<FragmentAgregarComentarioBinding>() {
    private var placeName = ""
    private var anonymous = false
    private var initialRating = 0f
    private val viewModel: AddCommentViewModel by viewModels()
    /**
     * Read once when the fragment is created; its name decides both the prefilled field and the
     * anonymous flag.
     */
    private val user: UserM = AppPreferences.getUser()

    override fun getViewBinding(): FragmentAgregarComentarioBinding
        {
            return FragmentAgregarComentarioBinding.inflate(layoutInflater)
        }

    override fun init() {
        getAllBundleArguments()
        initObservers()
        initView()
    }

    private fun getAllBundleArguments() {
        arguments?.let {
            val args = AgregarComentarioFragmentArgs.fromBundle(it)
            with(args.data) {
                placeName = name
                // Qualified because inside with(args.data) a bare anonymous refers to the
                // argument's own property.
                this@AgregarComentarioFragment.anonymous = anonymous
                initialRating = valoracion
            }
        }
    }

    private fun initObservers() {
        viewModel.companyInfo.observe(viewLifecycleOwner) {
        }

        viewModel.commentSaved.observe(viewLifecycleOwner, Observer{
            if(it){
                // Only a true value leaves the screen; false keeps the form as it is.
                navController.popBackStack()
            }
        })

        // A refused save or a missing user shows the error; the form stays open with its text.
        viewModel.status.observe(viewLifecycleOwner) { showError(null) {} }
    }

    private fun initView() {
        binding.include.run {
            tvTitle.text = getString(R.string.label_comment_navigation_title)
            btnActionClose.showView()
        }


        // Registered users get their name prefilled and the name inputs hidden, so submitting
        // sends their stored name unchanged.
        if (!user.isGuest) {
            binding.edtName.setText(user.name)
            binding.tvLabelName.hideView()
            binding.tilName.hideView()
        }
        //valoracion inicial, la que venia en los argumentos
        binding.rbValoracion.rating = initialRating

        asignaWatcher(binding.edtName, binding.tilName)

        asignaWatcher(binding.edtComentario, binding.tilComentario)

        binding.btnComentar.setOnClickListener {
            // Recomputed on every tap, replacing the argument value: true only when the entered
            // name differs from the stored user name, as when a guest types a different name.
            anonymous = binding.edtName.text.toString() != user.name.toString()
            val infoComentario = AgregarComentarioData(
                name = placeName,
                valoracion = binding.rbValoracion.rating,
                anonymous = anonymous,
                comment = binding.edtComentario.text.toString(),
                userName = binding.edtName.text.toString(),
                page = 1
            )
            viewModel.guardaComentario(infoComentario)
        }
    }
}
