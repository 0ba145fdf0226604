/*
 * Turns its mutable flags and animation ids into an ActivityFragmentOptions. When popUpToRoute is
 * set, the route replaces popUpToId: the pop-up target becomes the hash of
 * RouteIds.forRoute(route), and the route string is stored on the result. Otherwise popUpToId is
 * passed through and the result carries no route.
 */
package app.nav.core;

import routes.RouteIds;

public final class NavOptionsBuilder {

    public boolean singleTop;
    public boolean restoreState;
    public int popUpToId, enterAnim, exitAnim, popEnterAnim, popExitAnim;
    public String popUpToRoute;
    public boolean popUpToInclusive, popUpToSaveState;

	public final ActivityFragmentOptions build() {
        String str;
		// A non-null route takes priority, even an empty one, and in that case popUpToId is
		// ignored.
		if((str = this.popUpToRoute) != null)
        {
            boolean singleTop = this.singleTop;
           
            boolean restoreState = this.restoreState;

            boolean popUpToInclusive = this.popUpToInclusive;
            
            boolean popUpToSaveState = this.popUpToSaveState;
            
            int enterAnim = this.enterAnim, 
            exitAnim = this.exitAnim, 
            popEnterAnim = this.popEnterAnim, 
            popExitAnim = this.popExitAnim;

            int destinationId = NavDestination.baseId;
            // the route is popped to by the hash of its id form
            int routeId = RouteIds.forRoute(str).hashCode();

            // The constructor takes its arguments in this order: singleTop, restoreState, pop-up
            // id, inclusive, saveState, then enter, exit, popEnter and popExit. Swapping any two
            // ints still compiles but changes which animation plays.
            ActivityFragmentOptions options = new ActivityFragmentOptions(singleTop, restoreState,
                            routeId,
                            popUpToInclusive, popUpToSaveState, enterAnim,
                            exitAnim, popEnterAnim, popExitAnim);
            // The route is set after construction, so only this branch attaches it to the result.
            options.popUpToRoute = str;
            return options;    
        
        }else{
            boolean singleTop = this.singleTop;
           
            boolean restoreState = this.restoreState;

            // The field is 0 when it was never assigned, and that 0 is passed through unchanged.
            int popUpToId = this.popUpToId;

            boolean popUpToInclusive = this.popUpToInclusive;
            
            boolean popUpToSaveState = this.popUpToSaveState;
            
            int enterAnim = this.enterAnim, 
            exitAnim = this.exitAnim, 
            popEnterAnim = this.popEnterAnim, 
            popExitAnim = this.popExitAnim;

            return new ActivityFragmentOptions(singleTop, restoreState,
                popUpToId, popUpToInclusive, popUpToSaveState, enterAnim, exitAnim, popEnterAnim, popExitAnim);
   
        }
	}
}
