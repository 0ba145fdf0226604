package navigation

import androidx.navigation.NavOptions

/**
 * androidx NavOptions from its nine constructor values, under the names the main activity gives
 * them (single top, restore state, pop-up-to id, inclusive, save state, the four animations).
 */
fun ActivityFragmentOptions(
    vfaMandatory: Boolean,
    isCodeInvite: Boolean,
    closeOnSuccess: Int,
    finishActivity: Boolean,
    noHistory: Boolean,
    callerId: Int,
    animIn: Int,
    animOut: Int,
    animPop: Int,
): NavOptions = NavOptions.Builder()
    .setLaunchSingleTop(vfaMandatory)
    .setRestoreState(isCodeInvite)
    .setPopUpTo(closeOnSuccess, finishActivity, noHistory)
    .setEnterAnim(callerId)
    .setExitAnim(animIn)
    .setPopEnterAnim(animOut)
    .setPopExitAnim(animPop)
    .build()
