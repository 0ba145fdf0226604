/*
 * Holds final references to one screen's view tree: a RelativeLayout root, two ComposeView hosts,
 * a nested IncludedBinding, a TableLayout with its rows, and many label and value TextViews.
 * Nothing is looked up here. A caller builds the instance through the single constructor, which
 * stores each argument in its field and does nothing else, and getRoot returns the root. The
 * parameter list is long and not in field order, so callers must pass views strictly by position.
 */
package app.ui.binding;

import app.state.IncludedBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ProfileDetailsBinding implements ViewBinding {
    /**
     * backButton is held apart from toolbarBinding; the constructor takes it right after the
     * toolbar argument.
     */
    public final AppCompatImageButton backButton;
    public final LinearLayout bottomBar;
    /**
     * composeHeader and composeFooter are separate ComposeView hosts, so each needs its own
     * setContent call.
     */
    public final androidx.compose.ui.platform.ComposeView composeFooter;
    public final androidx.compose.ui.platform.ComposeView composeHeader;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final TableLayout detailsTable;
    /**
     * Detail rows come in two view types, LinearLayoutCompat for the detailRow fields and TableRow
     * for the detailTableRow fields, so code that treats them alike must go through a shared
     * supertype such as View.
     */
    public final LinearLayoutCompat detailRowA;
    public final LinearLayoutCompat detailRowC;
    public final LinearLayoutCompat detailRowE;
    public final LinearLayoutCompat detailRowF;
    public final LinearLayoutCompat detailRowJ;
    public final LinearLayoutCompat detailRowQ;
    public final LinearLayoutCompat detailRowR;
    public final LinearLayoutCompat detailRowS;
    public final LinearLayoutCompat detailRowT;
    public final LinearLayoutCompat detailRowU;
    public final LinearLayoutCompat detailRowV;
    public final LinearLayoutCompat detailRowW;
    public final LinearLayoutCompat detailRowX;
    public final LinearLayoutCompat detailRowY;
    public final LinearLayoutCompat detailRowZ;
    public final TableRow detailTableRowB;
    public final TableRow detailTableRowD;
    public final TableRow detailTableRowG;
    public final TableRow detailTableRowH;
    public final TableRow detailTableRowI;
    /**
     * divider and the three separator fields are typed as plain View, so only generic View
     * properties such as visibility, size and background are reachable without a cast.
     */
    public final View divider;
    public final TextView dateLabel;
    public final TextView dateValue;
    public final TextView discountLabel;
    public final TextView discountValue;
    public final TextView footerCaption;
    public final TextView footerLink;
    public final TextView footerNote;
    public final TextView footerText;
    /**
     * headerRow, priceRow and totalRow are LinearLayoutCompat rows the constructor takes early,
     * before titleText and detailsTable.
     */
    public final LinearLayoutCompat headerRow;
    public final TextView labelK;
    public final TextView labelL;
    public final TextView labelM;
    public final TextView labelN;
    public final TextView labelO;
    public final TextView labelP;
    public final TextView labelQ;
    public final TextView labelR;
    public final TextView labelS;
    public final TextView labelT;
    public final TextView labelU;
    public final TextView labelV;
    public final TextView labelW;
    public final TextView labelX;
    public final TextView labelY;
    /**
     * labelY0 and labelZ0 are views distinct from labelY and labelZ; the constructor takes them
     * right after labelZ.
     */
    public final TextView labelY0;
    public final TextView labelZ;
    public final TextView labelZ0;
    public final TextView noteLabel;
    public final TextView noteValue;
    public final LinearLayoutCompat priceRow;
    public final TextView referenceLabel;
    public final TextView referenceValue;
    public final android.widget.RelativeLayout root;
    public final View separatorOne;
    public final View separatorThree;
    public final View separatorTwo;
    public final TextView shippingLabel;
    public final TextView shippingValue;
    public final TextView statusLabel;
    public final TextView statusValue;
    public final TextView taxLabel;
    public final TextView taxValue;
    /**
     * taxTableRow is a TableRow apart from the lettered detailTableRow fields; the tax label and
     * value follow it in the constructor.
     */
    public final TableRow taxTableRow;
    /**
     * A nested binding, so the included layout's own views are reached through it rather than
     * through fields of this class.
     */
    public final IncludedBinding toolbarBinding;
    public final TextView timeLabel;
    public final TextView timeValue;
    public final TextView titleText;
    public final TextView totalLabel;
    public final LinearLayoutCompat totalRow;
    public final TextView totalValue;
    public final TextView valueA1;
    public final TextView valueB1;
    public final TextView valueC1;
    public final TextView valueD1;
    public final TextView valueE1;
    public final TextView valueF1;
    public final TextView valueG1;

    /**
     * Each parameter is stored once and unchecked, so a null argument becomes a null field and
     * fails only when used. Order after detailsTable: detailRowQ to detailRowZ, then detailRowA,
     * detailTableRowB, detailRowC and on to detailRowJ, then labelK to labelZ, labelY0, labelZ0,
     * valueA1 to valueG1, then taxTableRow, the tax, discount, shipping, total, note, date, time,
     * status and reference label and value pairs, the four footer texts and the three separators.
     */
    public ProfileDetailsBinding(android.widget.RelativeLayout root, androidx.compose.ui.platform.ComposeView composeHeader2, androidx.compose.ui.platform.ComposeView composeFooter2, View divider2, IncludedBinding toolbar, AppCompatImageButton backButton2, LinearLayoutCompat headerRow2, ConstraintLayout contentLayout2, LinearLayout bottomBar2, LinearLayoutCompat priceRow, LinearLayoutCompat totalRow2, TextView titleText2, TableLayout detailsTable2, LinearLayoutCompat detailRowQ2, LinearLayoutCompat detailRowR2, LinearLayoutCompat detailRowS2, LinearLayoutCompat detailRowT2, LinearLayoutCompat detailRowU2, LinearLayoutCompat detailRowV2, LinearLayoutCompat detailRowW2, LinearLayoutCompat detailRowX2, LinearLayoutCompat detailRowY2, LinearLayoutCompat detailRowZ2, LinearLayoutCompat detailRowA2, TableRow detailTableRowB2, LinearLayoutCompat detailRowC2, TableRow detailTableRowD2, LinearLayoutCompat detailRowE2, LinearLayoutCompat detailRowF2, TableRow detailTableRowG2, TableRow detailTableRowH2, TableRow detailTableRowI2, LinearLayoutCompat detailRowJ2, TextView labelK2, TextView labelL2, TextView labelM2, TextView labelN2, TextView labelO2, TextView labelP2, TextView labelQ2, TextView labelR2, TextView labelS2, TextView labelT2, TextView labelU2, TextView labelV2, TextView labelW2, TextView labelX2, TextView labelY2, TextView labelZ2, TextView labelY02, TextView labelZ02, TextView valueA12, TextView valueB12, TextView valueC12, TextView valueD12, TextView valueE12, TextView valueF12, TextView valueG12, TableRow taxTableRow2, TextView taxLabel2, TextView taxValue2, TextView discountLabel2, TextView discountValue2, TextView shippingLabel2, TextView shippingValue2, TextView totalLabel2, TextView totalValue2, TextView noteLabel2, TextView noteValue2, TextView dateLabel2, TextView dateValue2, TextView timeLabel2, TextView timeValue2, TextView statusLabel2, TextView statusValue2, TextView referenceLabel2, TextView referenceValue2, TextView footerText2, TextView footerNote2, TextView footerLink2, TextView footerCaption2, View separatorOne2, View separatorTwo2, View separatorThree2) {
        this.root = root;
        this.composeHeader = composeHeader2;
        this.composeFooter = composeFooter2;
        this.divider = divider2;
        // The toolbar parameter fills toolbarBinding.
        this.toolbarBinding = toolbar;
        this.backButton = backButton2;
        this.headerRow = headerRow2;
        this.contentLayout = contentLayout2;
        this.bottomBar = bottomBar2;
        // The priceRow parameter has the same name as the field, so the this qualifier is what
        // makes this a store into the field.
        this.priceRow = priceRow;
        this.totalRow = totalRow2;
        this.titleText = titleText2;
        this.detailsTable = detailsTable2;
        this.detailRowQ = detailRowQ2;
        this.detailRowR = detailRowR2;
        this.detailRowS = detailRowS2;
        this.detailRowT = detailRowT2;
        this.detailRowU = detailRowU2;
        this.detailRowV = detailRowV2;
        this.detailRowW = detailRowW2;
        this.detailRowX = detailRowX2;
        this.detailRowY = detailRowY2;
        this.detailRowZ = detailRowZ2;
        this.detailRowA = detailRowA2;
        this.detailTableRowB = detailTableRowB2;
        this.detailRowC = detailRowC2;
        this.detailTableRowD = detailTableRowD2;
        this.detailRowE = detailRowE2;
        this.detailRowF = detailRowF2;
        this.detailTableRowG = detailTableRowG2;
        this.detailTableRowH = detailTableRowH2;
        this.detailTableRowI = detailTableRowI2;
        this.detailRowJ = detailRowJ2;
        this.labelK = labelK2;
        this.labelL = labelL2;
        this.labelM = labelM2;
        this.labelN = labelN2;
        this.labelO = labelO2;
        this.labelP = labelP2;
        this.labelQ = labelQ2;
        this.labelR = labelR2;
        this.labelS = labelS2;
        this.labelT = labelT2;
        this.labelU = labelU2;
        this.labelV = labelV2;
        this.labelW = labelW2;
        this.labelX = labelX2;
        this.labelY = labelY2;
        this.labelZ = labelZ2;
        this.labelY0 = labelY02;
        this.labelZ0 = labelZ02;
        this.valueA1 = valueA12;
        this.valueB1 = valueB12;
        this.valueC1 = valueC12;
        this.valueD1 = valueD12;
        this.valueE1 = valueE12;
        this.valueF1 = valueF12;
        this.valueG1 = valueG12;
        this.taxTableRow = taxTableRow2;
        this.taxLabel = taxLabel2;
        this.taxValue = taxValue2;
        this.discountLabel = discountLabel2;
        this.discountValue = discountValue2;
        this.shippingLabel = shippingLabel2;
        this.shippingValue = shippingValue2;
        this.totalLabel = totalLabel2;
        this.totalValue = totalValue2;
        this.noteLabel = noteLabel2;
        this.noteValue = noteValue2;
        this.dateLabel = dateLabel2;
        this.dateValue = dateValue2;
        this.timeLabel = timeLabel2;
        this.timeValue = timeValue2;
        this.statusLabel = statusLabel2;
        this.statusValue = statusValue2;
        this.referenceLabel = referenceLabel2;
        this.referenceValue = referenceValue2;
        this.footerText = footerText2;
        this.footerNote = footerNote2;
        this.footerLink = footerLink2;
        this.footerCaption = footerCaption2;
        this.separatorOne = separatorOne2;
        this.separatorTwo = separatorTwo2;
        this.separatorThree = separatorThree2;
    }

    @Override
    public final View getRoot() {
        // Returns the RelativeLayout given to the constructor; the ComposeViews and the nested
        // binding are reached through their own fields.
        return root;
    }
}
