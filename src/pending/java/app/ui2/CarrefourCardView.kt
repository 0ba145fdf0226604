/*
 * Renders a fixed-height linked-card row whose unlink entry reports the card's id to the caller,
 * and provides chained hash-table helpers. newTable picks the narrowest array type for a
 * power-of-two bucket count, and readSlot and writeSlot hide that type. Each slot holds a 1-based
 * index into entries, with 0 meaning an empty bucket. Each entries value packs the high hash bits
 * with the next 1-based link, and removeEntry walks and unlinks one chain through these helpers.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import brandtheme.BrandColors
import app.theme2.Dimens2 as BrandDimens
import brandtheme.BrandFontWeights
import brandtheme.BrandTypography
import app.linkicon.LinkIcon
import app.theme2.Dimens2 as Dimens

@Composable
fun CarrefourCardItem(
    carrefourCardId: String,
    onUnLinkCarrefourCard: (cardId: String) -> Unit
) {
    // Clip and background come before padding, so the 20dp inset falls inside the rounded coloured
    // area; of the 94dp height, 94 - 2×20 = 54dp is left for content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(94.dp)
            .clip(RoundedCornerShape(BrandDimens.spacingMedium))
            .background(color = BrandColors.cardBackground)
            .padding(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // fillMaxHeight precedes size, so its fixed height constraint wins over the 40dp height:
        // the image area is 40dp wide and as tall as the row content, 54dp.
        Image(
            painter = painterResource(2131231219),
            contentDescription = "Carrefour Image",
            modifier = Modifier
                .fillMaxHeight()
                .size(40.dp),
        )

        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(start = BrandDimens.spacingMedium),
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = stringResource(2132019203),
                fontWeight = BrandFontWeights.titleWeight,
                style = BrandTypography.bodySmall,
            )

            // The click lambda captures carrefourCardId, so the callback receives this card's id
            // without MenuItemContent needing to know it.
            MenuItemContent(
                text = stringResource(2132019202),
                icon = LinkIcon(false),
                onClick = {
                    onUnLinkCarrefourCard(carrefourCardId)
                },
                padding = PaddingValues(top = Dimens.BIG_CONTENT_HORIZONTAL_PADDING)
            )
        }
    }
}

// Hash-table helpers over bucket tables stored as byte, short or int arrays.

fun removeEntry(
    key: Any?,
    value: Any?,
    mask: Int,
    table: Any,
    entries: IntArray,
    keys: Array<Any?>,
    values: Array<Any?>?
): Int {
    val hash = CoordinateFormatter.smear(key)
    // The bucket comes from the low hash bits, and a zero slot returns -1 at once. Example: with
    // mask 7 and hash 43, the bucket is 43 & 7 = 3 and the prefix is 43 & ~7 = 40.
    val bucket = hash and mask
    var next = readSlot(bucket, table)
    if (next != 0) {
        // Entry words keep the hash bits above the mask as a prefix, which is checked before the
        // costlier key equality, and the bits under the mask as the next link.
        val hashPrefixMask = mask.inv()
        val hashPrefix = hash and hashPrefixMask
        var lastEntry = -1
        while (true) {
            val entryIndex = next - 1
            val entry = entries[entryIndex]
            // A null values array matches on the key alone; otherwise the value must also be
            // equal.
            if ((entry and hashPrefixMask) == hashPrefix &&
                ObjectUtils.equal(key, keys[entryIndex]) &&
                (values == null || ObjectUtils.equal(value, values[entryIndex]))
            ) {
                val newNext = entry and mask
                // Unlinking the head rewrites the bucket slot; otherwise only the predecessor's
                // link bits change and its prefix is kept. The removed index's contents in
                // entries, keys and values are left as they are.
                if (lastEntry == -1) {
                    writeSlot(bucket, newNext, table)
                } else {
                    entries[lastEntry] = (newNext and mask) or (entries[lastEntry] and hashPrefixMask)
                }
                return entryIndex
            }
            next = entry and mask
            if (next == 0) {
                return -1
            }
            lastEntry = entryIndex
        }
    }
    return -1
}

fun readSlot(index: Int, table: Any): Int {
    if (table is ByteArray) {
        // Masking undoes sign extension, so the values read back unsigned: a stored 200 sits in
        // the byte as -56 and comes back as 200.
        return table[index].toInt() and 0xff
    }
    if (table is ShortArray) {
        return table[index].toInt() and 0xffff
    }
    return (table as IntArray)[index]
}

fun newTable(buckets: Int): Any {
    if (buckets < 2 || buckets > 1073741824 || Integer.highestOneBit(buckets) != buckets) {
        throw IllegalArgumentException("must be power of 2 between 2^1 and 2^30: $buckets")
    }
    // Example: 512 buckets fail the 256 test and get a ShortArray, while 2^17 buckets get an
    // IntArray.
    if (buckets <= 256) {
        return ByteArray(buckets)
    }
    if (buckets <= 65536) {
        return ShortArray(buckets)
    }
    return IntArray(buckets)
}

fun writeSlot(index: Int, entry: Int, table: Any) {
    if (table is ByteArray) {
        // toByte keeps the low 8 bits and toShort the low 16; readSlot turns them back into
        // unsigned values.
        table[index] = entry.toByte()
        return
    }
    if (table is ShortArray) {
        table[index] = entry.toShort()
        return
    }
    (table as IntArray)[index] = entry
}
