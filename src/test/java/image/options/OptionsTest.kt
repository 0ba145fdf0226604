package image.options

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class OptionsTest {

    private val writesValue = KeyUpdater { key, value, digest ->
        digest.update(key)
        digest.update(value.toString().toByteArray())
    }

    private fun digestOf(options: Options): ByteArray =
        MessageDigest.getInstance("SHA-256").also { options.updateDiskCacheKey(it) }.digest()

    @Test
    fun valueFallsBackToDefaultButAnExplicitNullIsKept() {
        val quality = Option.of(90, "quality")
        val options = Options()
        assertEquals(90, options.getOptionValue(quality))
        options.values.put(quality, null)
        assertNull(options.getOptionValue(quality))
    }

    @Test
    fun cacheKeyAndEqualityFollowTheSetValues() {
        val width = Option("width", 0, writesValue)
        val a = Options().apply { values.put(width, 100) }
        val b = Options().apply { values.put(width, 100) }
        val c = Options().apply { values.put(width, 200) }
        assertEquals(a, b)
        assertEquals(a.hashCode(), b.hashCode())
        assertNotEquals(a, c)
        assertArrayEquals(digestOf(a), digestOf(b))
        assertNotEquals(digestOf(a).toList(), digestOf(c).toList())

        // Options made with Option.of stay out of the disk cache key.
        val memoryOnly = Option.of(true, "memoryOnly")
        val withMemoryOnly = Options().apply { values.put(width, 100); values.put(memoryOnly, false) }
        assertNotEquals(a, withMemoryOnly)
        assertArrayEquals(digestOf(a), digestOf(withMemoryOnly))
    }

    @Test(expected = IllegalArgumentException::class)
    fun emptyKeyIsRejected() {
        Option("", 1, writesValue)
    }
}
