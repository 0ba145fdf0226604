/*
 * Builds the analytics payloads for card-adding failures: one screen-view model per error mode,
 * and one click event per pair of error mode and button style. The constructor fills both maps
 * eagerly through the static builders. The builders fix every field the section shares and vary
 * only the path, titles or click label. A caller looks up the current mode, or the mode together
 * with the pressed button style. Map.get returns null for any combination that is not listed.
 */
package app.addcard;

import kotlin.collections.MapsKt;

import com.welnevo.xmartplace.api.models.analytic.EventModel;
import com.welnevo.xmartplace.api.models.analytic.ScreenModel;
import com.welnevo.xmartplace.ui.screen.informacion.InformationErrorFragment;

import java.util.Map;

import kotlin.Pair;

// Analytics screens and button events for each card-adding error.
public final class CardErrorContent {
    /**
     * Has four entries, one per card error mode. The first builder argument is the screen's
     * slash-separated path, and the other two are descriptive titles.
     */
    public final Map<InformationErrorFragment.Modes, ScreenModel> errorScreens;
    public final Map<Pair<InformationErrorFragment.Modes, ButtonStyle>, EventModel> errorEvents;

    public CardErrorContent() {
        errorScreens = MapsKt.mapOf(new Pair[]{new Pair<InformationErrorFragment.Modes, ScreenModel>(InformationErrorFragment.Modes.CardErrorCannotBeValidated.INSTANCE, buildScreen("gow/metodos_de_pago/a\u00f1adir_tarjeta/servicio_no_disponible", "metodos de pago - a\u00f1adir tarjeta -  servicio no disponible", "servicio no disponible")), new Pair<InformationErrorFragment.Modes, ScreenModel>(InformationErrorFragment.Modes.CardErrorLimitAdditionPerDay.INSTANCE, buildScreen("gow/metodos_de_pago/a\u00f1adir_tarjeta/excedido_maximo_diario", "metodos de pago - a\u00f1adir tarjeta -  excedido maximo diario", "excedido maximo diario")), new Pair<InformationErrorFragment.Modes, ScreenModel>(InformationErrorFragment.Modes.CardErrorRequestRejectedByBank.INSTANCE, buildScreen("gow/metodos_de_pago/a\u00f1adir_tarjeta/rechazada_por_banco", "metodos de pago - a\u00f1adir tarjeta -  rechazada por banco", "rechazada por banco")), new Pair<InformationErrorFragment.Modes, ScreenModel>(InformationErrorFragment.Modes.CardErrorWrongData.INSTANCE, buildScreen("gow/metodos_de_pago/a\u00f1adir_tarjeta/datos_incorrectos", "metodos de pago - a\u00f1adir tarjeta -  datos incorrectos", "datos incorrectos"))});
        // Only the daily-limit mode has both a PRIMARY and a SECONDARY entry: its primary button
        // logs "añadir otra tarjeta" and its secondary logs "reintentar". Every other mode maps
        // only PRIMARY to "reintentar", so a SECONDARY lookup for those modes yields null.
        errorEvents = MapsKt.mapOf(new Pair[]{new Pair<Pair<InformationErrorFragment.Modes, ButtonStyle>, EventModel>(new Pair<InformationErrorFragment.Modes, ButtonStyle>(InformationErrorFragment.Modes.CardErrorCannotBeValidated.INSTANCE, ButtonStyle.PRIMARY), CardErrorContent.buildEvent("reintentar")), new Pair<Pair<InformationErrorFragment.Modes, ButtonStyle>, EventModel>(new Pair<InformationErrorFragment.Modes, ButtonStyle>(InformationErrorFragment.Modes.CardErrorLimitAdditionPerDay.INSTANCE, ButtonStyle.PRIMARY), CardErrorContent.buildEvent("a\u00f1adir otra tarjeta")), new Pair<Pair<InformationErrorFragment.Modes, ButtonStyle>, EventModel>(new Pair<InformationErrorFragment.Modes, ButtonStyle>(InformationErrorFragment.Modes.CardErrorLimitAdditionPerDay.INSTANCE, ButtonStyle.SECONDARY), CardErrorContent.buildEvent("reintentar")), new Pair<Pair<InformationErrorFragment.Modes, ButtonStyle>, EventModel>(new Pair<InformationErrorFragment.Modes, ButtonStyle>(InformationErrorFragment.Modes.CardErrorRequestRejectedByBank.INSTANCE, ButtonStyle.PRIMARY), CardErrorContent.buildEvent("reintentar")), new Pair<Pair<InformationErrorFragment.Modes, ButtonStyle>, EventModel>(new Pair<InformationErrorFragment.Modes, ButtonStyle>(InformationErrorFragment.Modes.CardErrorWrongData.INSTANCE, ButtonStyle.PRIMARY), CardErrorContent.buildEvent("reintentar"))});
    }

    /**
     * Every event shares the "navigation" category and the "clic boton" action; only the label
     * passed in differs.
     */
    public static EventModel buildEvent(String clickName) {
        return new EventModel("navigation", "clic boton", clickName, 8);
    }

    /**
     * Fills the section and subsection fields with fixed payment-method values and passes null for
     * five further fields, so callers supply only the path and two titles.
     */
    public static ScreenModel buildScreen(String level0, String siteLevel5, String pageLevel4) {
        return new ScreenModel("si", level0, "fragment", siteLevel5, "metodos de pago", "a\u00f1adir tarjeta", pageLevel4, null, null, null, null, null, 8064);
    }
}
