/*
 * Empty interface that only inherits what LoadingView declares.
 */
package app.consumo;

import app.ui.base.LoadingView;

public interface ConsumoScreenContract extends LoadingView {
}
