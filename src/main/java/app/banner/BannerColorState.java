/*
 * Immutable value object holding six packed color values for a banner, with equality, hashing and
 * text output built field by field. equals delegates each comparison to ColorTokens.colorEquals.
 * hashCode chains the fields through StringFormatter.combineHash. toString renders each color
 * through StringFormatter and ColorTokens. Two instances are equal only when all six colors match
 * under that comparison.
 */
package app.banner;

import app.graphics.brush.ColorTokens;
import app.engine.StringFormatter;

public final class BannerColorState {
    public final long backgroundColor;
    public final long borderInside;
    public final long borderOutside;
    public final long bodyColor;
    public final long detailColor;
    public final long titleColor;

    /**
     * Arguments come in the order background, border outside, border inside, title, detail, body,
     * which is not the field declaration order, so positional callers must follow this signature.
     */
    public BannerColorState(long backgroundColor, long borderOutside, long borderInside, long titleColor, long detailColor, long bodyColor) {
        this.backgroundColor = backgroundColor;
        this.borderOutside = borderOutside;
        this.borderInside = borderInside;
        this.titleColor = titleColor;
        this.detailColor = detailColor;
        this.bodyColor = bodyColor;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BannerColorState)) {
            return false;
        }
        BannerColorState other = (BannerColorState) o;
        long otherBackgroundColor = other.backgroundColor;
        // Fields are compared in constructor order, and the first mismatch returns false without
        // examining the rest.
        if (!ColorTokens.colorEquals(backgroundColor, otherBackgroundColor)) {
            return false;
        }
        if (!ColorTokens.colorEquals(borderOutside, other.borderOutside)) {
            return false;
        }
        if (!ColorTokens.colorEquals(borderInside, other.borderInside)) {
            return false;
        }
        if (!ColorTokens.colorEquals(titleColor, other.titleColor)) {
            return false;
        }
        if (!ColorTokens.colorEquals(detailColor, other.detailColor)) {
            return false;
        }
        if (!ColorTokens.colorEquals(bodyColor, other.bodyColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int stable = ColorTokens.flags;
        androidx.compose.ui.graphics.Color.Companion companion = androidx.compose.ui.graphics.Color.Companion;
        // Starts from the background hash times 31, then folds in borderOutside, borderInside,
        // titleColor and detailColor, passing 31 to each combineHash call; bodyColor's hash is
        // added last with no further multiply.
        int hash = StringFormatter.combineHash(StringFormatter.combineHash(StringFormatter.combineHash(StringFormatter.combineHash(Long.hashCode(this.backgroundColor) * 31, 31, this.borderOutside), 31, this.borderInside), 31, this.titleColor), 31, this.detailColor);
        return Long.hashCode(this.bodyColor) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MoeveCardBannerColorState(backgroundColor=");
        // Each appendColor call is given the label of the following field, so bodyColor, which has
        // no follower, is appended separately through ColorTokens.describe before the closing
        // parenthesis.
        StringFormatter.appendColor(this.backgroundColor, ", borderOutside=", sb);
        StringFormatter.appendColor(this.borderOutside, ", borderInside=", sb);
        StringFormatter.appendColor(this.borderInside, ", titleColor=", sb);
        StringFormatter.appendColor(this.titleColor, ", detailColor=", sb);
        StringFormatter.appendColor(this.detailColor, ", bodyColor=", sb);
        sb.append((Object) ColorTokens.describe(this.bodyColor));
        sb.append(')');
        return sb.toString();
    }
}
