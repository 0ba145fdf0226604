package com.welnevo.xmartplace.ui.screen.saving

import androidx.fragment.app.viewModels
import app.ui.binding.CardItemBinding
import dialog.formatWithHtml
import app.saving.BindingFragment
import com.welnevo.xmartplace.R

class SavingMovementsHeaderFragment : BindingFragment<CardItemBinding>() 
{
    // Crear una instancia de ViewModel basado en Fragment Parent
    val viewModel: SavingMovementsViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    override fun getViewBinding() = CardItemBinding.inflate(layoutInflater)

    /**
     * The ViewModel is scoped to the parent fragment, so savedAmount is shared with it. Observing
     * with viewLifecycleOwner stops updates once this view is destroyed.
     */
    override fun init() 
    {
        // Mostrar lo ahorrado en el último año
        binding.titleText.text = formatWithHtml(requireContext(), getString(R.string.saving_last_year_title), listOf(getString(R.string.saving_last_year)))

        // Observar el total ahorrado
        viewModel.savedAmount.observe(viewLifecycleOwner) 
        { saving ->
            binding.totalSaving.text = saving.toString()
        }
    }

}
