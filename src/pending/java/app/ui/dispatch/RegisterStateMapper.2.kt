// Rest of RegisterStateMapper (app/ui/dispatch/RegisterStateMapper.kt), line for line: kind 0, the recaptcha
// step of the sign-up, which nothing in the app creates yet (RegisterUiState makes kinds 1 and 2); it goes back
// into the class's when() with its caller.
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

            0 -> {
                val isDeviceLinked = p0 as Boolean
                if (isDeviceLinked) {
                    val cs = it.currentStep
                    // Attempts stop once currentStep reaches maxAttempts, so repeated true values
                    // cannot start unlimited token fetches.
                    if (cs < it.maxAttempts) {
                        // The step is raised before the launch, so fetchRecaptchaToken already
                        // sees a currentStep above zero and goes on to submit.
                        it.currentStep = cs + 1
                        it.viewModelScope.launch { fetchRecaptchaToken(it) }
                    }
                }
                Unit
            }

