// Rest of RemotePresenter (app/callback/RemotePresenter.kt): the constructors and calls of the views that
// nothing in MActivity's core creates (consent, Carrefour enrolment: their screens are pending; the SavingView
// constructor is back in the class), line for line. They go back into the class when those screens come in.
import app.saving.SavingView
import carrefour.CarrefourEnrollView
import retrofit2.Call


    constructor(listener: CarrefourEnrollView) : super(listener, 10) {
        this.service = CarrefourRepository()
    }

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fetchSavingTransactions(
            presenter: RemotePresenter,
            clientId: String,
            startDate: String,
            endDate: String
        ) {
            (presenter.view as SavingView?)?.showLoading()

            // Type 8 has no own branch and falls to the default one, which treats the view as
            // SavingView; running is true because loading was always shown above.
            val callback = ApiCallback(presenter, true, 8)
            val call = ApiClient.instance.savingApi.getSavingTransactions(clientId, startDate, endDate)

            // La llamada se ejecuta de forma asíncrona.
            (call as Call<Any>).enqueue(callback)
        }
    }
