/*
 * Adds no members of its own and only extends LoadingView.
 */
package app.args;

import app.ui.base.LoadingView;

public interface DatosFacturaFragmentNavArgs extends LoadingView {

}
