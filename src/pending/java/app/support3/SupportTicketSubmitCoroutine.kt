/*
 * Sends a support ticket and suspends until its result flow ends. It first marks the view model's
 * UI state as loading. It then builds a request from the stored user plus the given email, subject
 * and content. Finally it collects the handled network flow into a ScreenCollector tied to the
 * view model.
 */
package app.support3

import app.network.toFlow
import app.pairing.handlers.ScreenCollector
import writer.AppPreferences
import app.support.Message2
import app.support.Request2
import app.support.Sender
import app.support.Support
import app.support.SupportRequest
import app.support2.SupportFetchFlow
import com.welnevo.xmartplace.new_architecture.features.support.presentation.viewmodel.SupportViewModel
import ke.q_2
import kotlinx.coroutines.flow.update

class SupportTicketSubmitCoroutine(
    private val viewModel: SupportViewModel,
    private val email: String,
    private val subject: String,
    private val content: String
) {
    suspend operator fun invoke() {
        viewModel.uiState.update { it.copy(isLoading = true) }
        // With no stored user, the phone, name and identity card become empty strings, while the
        // given email is still sent.
        val user = AppPreferences.getUser()
        val supportRequest = SupportRequest(
            Request2(
                Support(
                    sender = Sender(
                        phone = user?.phone?.asString().orEmpty(),
                        name = user?.fullName().orEmpty(),
                        email = email,
                        identityCard = user?.documentNumber.orEmpty()
                    ),
                    message = Message2(
                        subject = subject,
                        content = content
                    )
                )
            )
        )
        val service = viewModel.supportUseCase.pfmHolder.service
        // The request flow is wrapped by the view model's handler before its results are collected.
        q_2(toFlow(SupportFetchFlow(service, supportRequest, null)), SupportFlowAction(viewModel, null, 0), 3)
            .collect(ScreenCollector(viewModel, 13))
    }
}
