package vendor

import android.app.Activity

/** The activity the marketing vendors' actions (push, attribution) are run against. */
class VendorActions(val activity: Activity)
