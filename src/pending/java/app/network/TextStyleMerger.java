/*
 * Produces a fully resolved copy of a text style. Each span and paragraph field that is null or
 * unspecified is replaced by a fixed default, and the text direction is resolved against the given
 * direction enum's ordinal. The new span style, the new paragraph style and the unchanged platform
 * style are combined into a new c1.v_2. Fields that are already set pass through as they are.
 */
package app.network;

import kotlin.NoWhenBranchMatchedException;
public abstract class TextStyleMerger {

    public static final c1.v_2 merge(final c1.v_2 base, final o1.k_2 direction) {
        Object companion = c1.v_2.d;
        c1.q_2 spanStyle = base.a;
        int spanDefaults = c1.r_2.e;
        n1.j_2 foreground = spanStyle.a;
        n1.h_2 unspecifiedForeground = n1.h_2.a;
        // An unspecified foreground becomes an n1.c_2 of c1.r_2.d, unless that color equals
        // G0.p_2.g, in which case it stays unspecified.
        if (foreground.equals(unspecifiedForeground)) {
            long defaultColor = c1.r_2.d;
            if (defaultColor != G0.p_2.g) {
                foreground = new n1.c_2(defaultColor);
            } else {
                foreground = unspecifiedForeground;
            }
        }
        long fontSize = spanStyle.b;
        // Font size, letter spacing and, further down, line height fall back to their defaults
        // whenever TextUnits.isUnspecified flags them.
        long resolvedFontSize = TextUnits.isUnspecified(fontSize) ? c1.r_2.a : fontSize;
        h1.y_2 fontWeight = spanStyle.c;
        h1.y_2 resolvedFontWeight = fontWeight == null ? h1.y_2.k : fontWeight;
        h1.u_2 fontStyle = spanStyle.d;
        // A null font style, synthesis or baseline shift is rebuilt from 0, 1 or 0.0. Null weight,
        // family, transform, locale list, decoration, shadow and draw style take static defaults
        // instead.
        int fontStyleValue = fontStyle != null ? fontStyle.a : 0;
        h1.u_2 resolvedFontStyle = new h1.u_2(fontStyleValue);
        h1.v_2 fontSynthesis = spanStyle.e;
        int fontSynthesisValue = fontSynthesis != null ? fontSynthesis.a : 1;
        h1.v_2 resolvedFontSynthesis = new h1.v_2(fontSynthesisValue);
        h1.n_2 fontFamily = spanStyle.f;
        h1.n_2 resolvedFontFamily = fontFamily == null ? h1.n_2.d : fontFamily;
        String featureSettings = spanStyle.g;
        String resolvedFeatureSettings = featureSettings == null ? "" : featureSettings;
        long letterSpacing = spanStyle.h;
        long resolvedLetterSpacing = TextUnits.isUnspecified(letterSpacing) ? c1.r_2.b : letterSpacing;
        n1.a_2 baselineShift = spanStyle.i;
        float baselineShiftValue = baselineShift != null ? baselineShift.a : 0.0F;
        n1.a_2 resolvedBaselineShift = new n1.a_2(baselineShiftValue);
        n1.k_2 geometricTransform = spanStyle.j;
        n1.k_2 resolvedGeometricTransform = geometricTransform == null ? n1.k_2.c : geometricTransform;
        j1.c_2 localeList = spanStyle.k;
        j1.c_2 resolvedLocaleList = localeList == null ? j1.d_2.a.G() : localeList;
        long unspecifiedColor = G0.p_2.g;
        long background = spanStyle.l;
        // Background is a primitive long, so it is compared against the unspecified color value
        // rather than null.
        long resolvedBackground = background == unspecifiedColor ? c1.r_2.c : background;
        n1.g_2 decoration = spanStyle.m_2;
        n1.g_2 resolvedDecoration = decoration == null ? n1.g_2.b : decoration;
        G0.E_2 shadow = spanStyle.n;
        G0.E_2 resolvedShadow = shadow == null ? G0.E_2.d : shadow;
        I0.c_2 drawStyle = spanStyle.o;
        I0.c_2 resolvedDrawStyle = drawStyle == null ? I0.f_2.b : drawStyle;
        c1.q_2 resolvedSpanStyle = new c1.q_2(foreground, resolvedFontSize, resolvedFontWeight, resolvedFontStyle,
                resolvedFontSynthesis, resolvedFontFamily, resolvedFeatureSettings, resolvedLetterSpacing,
                resolvedBaselineShift, resolvedGeometricTransform, resolvedLocaleList, resolvedBackground,
                resolvedDecoration, resolvedShadow, resolvedDrawStyle);
        int paragraphDefaults = c1.n_2.b;
        c1.m paragraphStyle = base.b;
        // An alignment matching Integer.MIN_VALUE resolves to 5.
        boolean alignUnspecified = n1.f_2.a(paragraphStyle.a, Integer.MIN_VALUE);
        // Starts at 5, the value kept when textDirection matches 3 and the direction ordinal is 1.
        int resolvedDirection = 5;
        int resolvedAlign = alignUnspecified ? 5 : paragraphStyle.a;
        int textDirection = paragraphStyle.b;
        // Trace: textDirection 3 gives 4 for ordinal 0 and keeps 5 for ordinal 1.
        // Integer.MIN_VALUE gives 1 for ordinal 0 and 2 for ordinal 1. Any other ordinal throws
        // NoWhenBranchMatchedException, and other textDirection values are kept.
        if (DirectionFlags.isSame(textDirection, 3)) {
            int ordinal = direction.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                resolvedDirection = 4;
            }
        } else if (DirectionFlags.isSame(textDirection, Integer.MIN_VALUE)) {
            int ordinal = direction.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                resolvedDirection = 2;
            } else {
                resolvedDirection = 1;
            }
        } else {
            resolvedDirection = textDirection;
        }
        long lineHeight = paragraphStyle.c;
        long resolvedLineHeight = TextUnits.isUnspecified(lineHeight) ? c1.n_2.a : lineHeight;
        n1.l indent = paragraphStyle.d;
        n1.l resolvedIndent = indent == null ? n1.l.c : indent;
        int lineBreak = paragraphStyle.g;
        // A zero line break takes ParagraphDefaults.value, and hyphens matching Integer.MIN_VALUE
        // become 1.
        int resolvedLineBreak = lineBreak == 0 ? ParagraphDefaults.value : lineBreak;
        int hyphens = paragraphStyle.h;
        int resolvedHyphens = StyleFlags.isSame(hyphens, Integer.MIN_VALUE) ? 1 : hyphens;
        n1.m motion = paragraphStyle.i;
        n1.m resolvedMotion = motion == null ? n1.m.c : motion;
        // Platform style and line-height style are copied over with no defaults, so a null stays
        // null.
        c1.o_2 platformStyle = paragraphStyle.e;
        n1.e_2 lineHeightStyle = paragraphStyle.f;
        c1.m resolvedParagraphStyle = new c1.m(resolvedAlign, resolvedDirection, resolvedLineHeight, resolvedIndent,
                platformStyle, lineHeightStyle, resolvedLineBreak, resolvedHyphens, resolvedMotion);
        c1.p_2 platformTextStyle = base.c;
        return new c1.v_2(resolvedSpanStyle, resolvedParagraphStyle, platformTextStyle);
    }
}
