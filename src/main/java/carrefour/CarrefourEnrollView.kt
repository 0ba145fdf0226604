package carrefour

import app.ui.base.LoadingView

/** The Carrefour card's enrolment screen (ClubCarrefourFragment) as its presenter and callback see it. */
interface CarrefourEnrollView : LoadingView
