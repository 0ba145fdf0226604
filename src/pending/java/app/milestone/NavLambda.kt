package app.milestone

import navigation.ArgumentBuilder
import motion.CloseClickListener
import transition.NavigationState
import transition.TransitionScope

object NavLambda {

    /**
     * Both transitions ignore the scope and always return the defaults.
     */
    val ENTER_TRANSITION: TransitionScope.() -> CloseClickListener = {
        CloseClickListener.DEFAULT
    }

    val EXIT_TRANSITION: TransitionScope.() -> NavigationState = {
        NavigationState.DEFAULT
    }

    /**
     * Arguments built with this are never nullable. begin runs before the setting is applied.
     */
    val NAV_ARGUMENT: ArgumentBuilder.() -> Unit = {
        begin()
        settings.nullable = false
    }
}
