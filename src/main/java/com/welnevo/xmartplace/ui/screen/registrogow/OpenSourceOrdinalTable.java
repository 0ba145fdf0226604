/*
 * Fills an int array keyed by OpenSource ordinals in a static initializer that runs once, on first
 * use of the class. OPENED_FROM_HOME gets 1, and the numbers rise to 8 for
 * OPENED_FROM_SUBSCRIPTIONS. A value read from the array depends on the constant, not on where the
 * constant sits in the enum. Each store has its own try/catch, so a constant that no longer
 * resolves at run time only leaves its entry at 0.
 */
package com.welnevo.xmartplace.ui.screen.registrogow;

import com.welnevo.xmartplace.ui.screen.registrogow.BecomeToGowFragment.OpenSource;

public abstract class OpenSourceOrdinalTable {
    /**
     * One slot per OpenSource ordinal, where 0 means no number was assigned. The reference is
     * final, but the public array's elements can still be written by other code.
     */
    public static final int[] $SwitchMap$com$welnevo$xmartplace$ui$screen$registrogow$BecomeToGowFragment$OpenSource;

    static {
        // The length equals the constant count, so ordinal() is always in range, and unlisted
        // constants read 0.
        int[] iArr = new int[OpenSource.values().length];
        $SwitchMap$com$welnevo$xmartplace$ui$screen$registrogow$BecomeToGowFragment$OpenSource = iArr;
        try {
            // The block is empty: a NoSuchFieldError here skips only this one entry.
            iArr[OpenSource.OPENED_FROM_HOME.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$welnevo$xmartplace$ui$screen$registrogow$BecomeToGowFragment$OpenSource[OpenSource.OPENED_FROM_RFID.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$welnevo$xmartplace$ui$screen$registrogow$BecomeToGowFragment$OpenSource[OpenSource.OPENED_FROM_COOL_TABS.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$welnevo$xmartplace$ui$screen$registrogow$BecomeToGowFragment$OpenSource[OpenSource.OPENED_FROM_INVITE_FRIENDS.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$welnevo$xmartplace$ui$screen$registrogow$BecomeToGowFragment$OpenSource[OpenSource.OPENED_FROM_ENTER_CODE_MGM.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$welnevo$xmartplace$ui$screen$registrogow$BecomeToGowFragment$OpenSource[OpenSource.OPENED_FROM_ENTER_CODE_CUP.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$welnevo$xmartplace$ui$screen$registrogow$BecomeToGowFragment$OpenSource[OpenSource.OPENED_FROM_ENTER_CODE.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // This is the last entry. A constant added to OpenSource without a matching line here
            // maps to 0.
            $SwitchMap$com$welnevo$xmartplace$ui$screen$registrogow$BecomeToGowFragment$OpenSource[OpenSource.OPENED_FROM_SUBSCRIPTIONS.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
