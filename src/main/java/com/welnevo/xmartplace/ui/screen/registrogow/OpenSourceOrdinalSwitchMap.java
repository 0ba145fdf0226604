/*
 * Builds an int table once, when the class is first used, that maps each OpenSource constant's
 * ordinal to a fixed number from 1 to 8 in the order listed. A lookup by ordinal therefore gives a
 * number that stays the same if the enum's declaration order changes. Each assignment sits in its
 * own try block. A constant absent at run time raises NoSuchFieldError, which leaves its slot at 0
 * while the others still fill.
 */
package com.welnevo.xmartplace.ui.screen.registrogow;

import com.welnevo.xmartplace.ui.screen.registrogow.BecomeToGowFragment.OpenSource;

public abstract class OpenSourceOrdinalSwitchMap {
    /**
     * Indexed by OpenSource.ordinal(). Entries not assigned below stay 0. Example: if
     * OPENED_FROM_RFID had ordinal 5, element 5 would hold 2.
     */
    public static final int[] $SwitchMap$com$welnevo$xmartplace$ui$screen$registrogow$BecomeToGowFragment$OpenSource;

    static {
        // Sized from values().length, so every ordinal is a valid index, including constants this
        // table does not list.
        int[] iArr = new int[OpenSource.values().length];
        $SwitchMap$com$welnevo$xmartplace$ui$screen$registrogow$BecomeToGowFragment$OpenSource = iArr;
        try {
            // The empty catch means a missing constant is skipped rather than fatal; the remaining
            // try blocks still run.
            iArr[OpenSource.OPENED_FROM_HOME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$welnevo$xmartplace$ui$screen$registrogow$BecomeToGowFragment$OpenSource[OpenSource.OPENED_FROM_RFID.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $SwitchMap$com$welnevo$xmartplace$ui$screen$registrogow$BecomeToGowFragment$OpenSource[OpenSource.OPENED_FROM_COOL_TABS.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            $SwitchMap$com$welnevo$xmartplace$ui$screen$registrogow$BecomeToGowFragment$OpenSource[OpenSource.OPENED_FROM_INVITE_FRIENDS.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            $SwitchMap$com$welnevo$xmartplace$ui$screen$registrogow$BecomeToGowFragment$OpenSource[OpenSource.OPENED_FROM_ENTER_CODE_MGM.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            $SwitchMap$com$welnevo$xmartplace$ui$screen$registrogow$BecomeToGowFragment$OpenSource[OpenSource.OPENED_FROM_ENTER_CODE_CUP.ordinal()] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            $SwitchMap$com$welnevo$xmartplace$ui$screen$registrogow$BecomeToGowFragment$OpenSource[OpenSource.OPENED_FROM_ENTER_CODE.ordinal()] = 7;
        } catch (NoSuchFieldError e7) {
        }
        try {
            // This is the highest number, 8. A constant with no line here keeps 0, the default for
            // a new int array.
            $SwitchMap$com$welnevo$xmartplace$ui$screen$registrogow$BecomeToGowFragment$OpenSource[OpenSource.OPENED_FROM_SUBSCRIPTIONS.ordinal()] = 8;
        } catch (NoSuchFieldError e8) {
        }
    }
}
