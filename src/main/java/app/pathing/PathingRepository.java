/*
 * Presenter that passes either dialog type, together with the fixed code 9, to BasePresenter. Each
 * instance creates its own FavoriteRequestHelper and FavoriteService and exposes them as public
 * final fields. The two constructors differ only in the dialog type they accept.
 */
package app.pathing;

import app.base.BasePresenter;

import app.dialog2.UserRouteDialog;
import app.dialog2.RouteAliasDialog;
import app.requests.FavoriteRequestHelper;
import app.requests.FavoriteService;

public final class PathingRepository extends BasePresenter {
    public final FavoriteRequestHelper markerCache;
    public final FavoriteService routeCache;

    public PathingRepository(RouteAliasDialog coroutineScope) {
        super(coroutineScope, 9);
        this.markerCache = new FavoriteRequestHelper();
        this.routeCache = new FavoriteService();
    }

    public PathingRepository(UserRouteDialog userRouteDialog) {
        super(userRouteDialog, 9);
        this.markerCache = new FavoriteRequestHelper();
        this.routeCache = new FavoriteService();
    }
}
