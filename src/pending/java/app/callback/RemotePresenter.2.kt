// Rest of RemotePresenter (app/callback/RemotePresenter.kt): the constructors and calls of the views that
// nothing in MActivity's core creates (consent, Carrefour enrolment: their screens are pending; the SavingView
// constructor and fetchSavingTransactions are back in the class), line for line. They go back into the class when those screens come in.
import carrefour.CarrefourEnrollView


    constructor(listener: CarrefourEnrollView) : super(listener, 10) {
        this.service = CarrefourRepository()
    }
