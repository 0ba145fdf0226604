/*
 * Companion helpers for laid-out text: a paragraph-style check, stacked painting of paragraphs,
 * and conversion of annotated text into an Android SpannableString. The conversion copies the text
 * and, for each span-style range, adds color, size, typeface, decoration, scale, locale and
 * background spans. It then adds a verbatim TTS span for each annotation marker and a URLSpan for
 * each URL marker, reusing URLSpans held in the link cache. Every span is set with
 * SPAN_EXCLUSIVE_EXCLUSIVE.
 */
package app.text2

import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ScaleXSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TtsSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import drawing.DrawStyle
import fonts.FontWeight
import graphics.brush.BrushSource
import app.graphics.brush.ColorTokens
import app.graphics.brush.ColorUtils
import graphics.DrawTarget
import graphics.NavGraph
import graphics.brush.ColorBrush
import graphics.brush.EmptyBrush
import graphics.brush.TextDecorationValue
import graphics.brush.TextForeground
import links.LinkCache
import localespans.LocaleSpanFactory
import spans.SpanHelpers
import spans.TypefaceStyles
import textcore.AnnotatedText
import textcore.AnnotationMarker
import textcore.FormatUtils
import textcore.MatchMode
import textcore.ParagraphGroup
import textcore.ParagraphValue
import textcore.RangeItem
import textcore.SpanStyleItem
import textcore.UrlMarker
import units.DensityValue
import java.util.WeakHashMap

/** Utility methods for [SpannableString] */
abstract class SpannableBuilder {
    companion object {
        @JvmField
        val defaultSpanStyle = ParagraphStyleDefaults(false)

        @JvmStatic
        fun ParagraphValue.isSimpleParagraph(): Boolean {
            val style = this.platformStyle
            val marker = if (style != null && style.paragraphStyle != null) MatchMode(0) else null
            // mode 1 switches the check off
            val hasMarker = marker != null && marker.value == 1

            return !hasMarker
        }

        /**
         * Paints the paragraphs in list order and moves the target down by each one's height, so
         * they stack vertically. The target stays translated afterward, for example heights 20 and
         * 30 leave it 50 lower.
         */
        @JvmStatic
        fun ParagraphGroup.paintParagraphs(
            target: DrawTarget,
            brush: BrushSource,
            alpha: Float,
            shadow: NavGraph?,
            textDecoration: TextDecorationValue?,
            drawStyle: DrawStyle?,
            blendMode: Int
        ) {
            val paragraphs = paragraphInfoList
            for (i in 0 until paragraphs.size) {
                val paragraph = paragraphs[i]
                paragraph.paragraph.paint(
                    target,
                    brush,
                    alpha,
                    shadow,
                    textDecoration,
                    drawStyle,
                    blendMode
                )
                target.translate(0f, paragraph.paragraph.height)
            }
        }

        /**
         * Returns a new [SpannableString] built from an [AnnotatedText] with its span styles,
         * TTS annotations and URL annotations set as spans.
         * @param linkCache Holds a weak cache of URLSpan objects, so we don't create duplicates.
         */
        @JvmStatic
        fun AnnotatedText.toSpannableString(density: DensityValue, linkCache: LinkCache): SpannableString {
            // Spans go onto a copy of the text, so the AnnotatedText itself is left unchanged.
            val spannable = SpannableString(this.text)

            val spanStyles = this.spanStyles
            // With no span styles, the method goes straight to the annotations.
            if (spanStyles != null) {
                for (i in 0 until spanStyles.size) {
                    val range = spanStyles[i] as RangeItem<*>
                    val style = range.item as SpanStyleItem
                    val color: Long = style.foreground.color
                    var foreground: TextForeground = style.foreground

                    if (!ColorTokens.areEqual(color, foreground.color)) {
                        foreground = if (color != ColorTokens.UNSPECIFIED) {
                            ColorBrush(color)
                        } else {
                            EmptyBrush
                        }
                    }
                    val start = range.start
                    val end = range.end
                    // Color and font size are passed for every range, whatever their values.
                    SpanHelpers.setColor(spannable, foreground.color, start, end)
                    SpanHelpers.setFontSize(spannable, style.fontSize, density, start, end)
                    // a style span is only added when a weight or a font style is given
                    var fontWeight = style.fontWeight
                    val fontStyle = style.fontStyle
                    if (fontWeight != null || fontStyle != null) {
                        // A font style without a weight uses FontWeight.DEFAULT, and a weight
                        // without a font style passes 0, so for example a bold weight alone yields
                        // the style for (bold, 0).
                        if (fontWeight == null) {
                            fontWeight = FontWeight.DEFAULT
                        }
                        val typefaceStyle = TypefaceStyles.styleOf(fontWeight, fontStyle?.value ?: 0)
                        spannable.setSpan(StyleSpan(typefaceStyle), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }

                    val textDecoration = style.textDecoration
                    if (textDecoration != null) {
                        // bit 1 marks underline, bit 2 marks line-through
                        val mask = textDecoration.mask
                        // The test (mask or 1) == mask is true only when bit 1 is set: mask 3 gets
                        // both underline and strikethrough, and mask 2 gets only strikethrough.
                        if ((mask or 1) == mask) {
                            spannable.setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        if ((mask or 2) == mask) {
                            spannable.setSpan(StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }

                    val transform = style.geometricTransform
                    if (transform != null) {
                        // Stretches the glyphs horizontally by scaleX over the range.
                        spannable.setSpan(ScaleXSpan(transform.scaleX), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }

                    val localeList = style.localeList
                    if (localeList != null) {
                        spannable.setSpan(LocaleSpanFactory.create(localeList), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }

                    val background = style.background
                    // Background is added only for a specified color, converted to an ARGB int for
                    // the Android span.
                    if (background != ColorTokens.UNSPECIFIED) {
                        val backgroundSpan = BackgroundColorSpan(ColorUtils.toArgb(background))
                        spannable.setSpan(backgroundSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }

            // Keeps only the annotation markers whose range FormatUtils.intersects reports as
            // overlapping 0 to the text length; any other annotation is skipped.
            val textLength = this.text.length
            val annotations = this.annotations
            val ttsRanges: List<Any?> = if (annotations != null) {
                // The list is sized for all annotations, an upper bound on the matches.
                val matches = ArrayList<Any?>(annotations.size)
                for (i in 0 until annotations.size) {
                    val candidate = annotations[i]
                    val range = candidate as RangeItem<*>
                    if (range.item is AnnotationMarker &&
                        FormatUtils.intersects(0, textLength, range.start, range.end)
                    ) {
                        matches.add(candidate)
                    }
                }
                matches
            } else {
                emptyList()
            }
            for (i in 0 until ttsRanges.size) {
                val range = ttsRanges[i] as RangeItem<*>
                // A new TTS span is built for each range, unlike URL spans, which are reused.
                range.item as AnnotationMarker
                spannable.setSpan(
                    TtsSpan.VerbatimBuilder(null).build(),
                    range.start,
                    range.end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // Same filter as above, this time for UrlMarker items; urlTextLength equals
            // textLength.
            val urlTextLength = this.text.length
            val urlRanges: List<Any?> = if (annotations != null) {
                val matches = ArrayList<Any?>(annotations.size)
                for (i in 0 until annotations.size) {
                    val candidate = annotations[i]
                    val range = candidate as RangeItem<*>
                    if (range.item is UrlMarker &&
                        FormatUtils.intersects(0, urlTextLength, range.start, range.end)
                    ) {
                        matches.add(candidate)
                    }
                }
                matches
            } else {
                emptyList()
            }
            for (index in 0 until urlRanges.size) {
                val range = urlRanges[index] as RangeItem<*>
                val annotation = range.item as UrlMarker
                @Suppress("UNCHECKED_CAST")
                val cache = linkCache.urlSpanCache as WeakHashMap<Any?, Any?>
                var urlSpan = cache[annotation]
                if (urlSpan == null) {
                    urlSpan = URLSpan(null as String?)
                    cache[annotation] = urlSpan
                }
                spannable.setSpan(urlSpan as URLSpan, range.start, range.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return spannable
        }
    }
}
