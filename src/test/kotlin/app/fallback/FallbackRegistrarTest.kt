/*
 * Checks that reading FallbackRegistrarB.INSTANCE registers six ProtocolMessage fields, numbered 1
 * to 6 with the default options. It also checks that its encode throws for an integer and for null
 * while writing nothing.
 */
package app.fallback

import encoding.PayloadEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import util.Descriptors

class FallbackRegistrarTest {
    @Test
    fun readingInstanceRegistersItsFieldsAndEncodeRefusesEveryValue() {
        // The size taken first isolates what reading the instance appends, since the registry is
        // static and keeps earlier entries.
        val before = Descriptors.registered(ProtocolMessage::class.java).size
        val encoder: PayloadEncoder = FallbackRegistrarB.INSTANCE
        val added = Descriptors.registered(ProtocolMessage::class.java).drop(before)
        assertEquals(listOf(1, 2, 3, 4, 5, 6), added.map { it.number })
        assertTrue(added.all { it.options === EncodingOptions.DEFAULT })

        val output = StringBuilder()
        val refused = assertThrows(UnsupportedOperationException::class.java) { encoder.encode(42, output) }
        assertEquals("Cannot encode 42 (java.lang.Integer)", refused.message)
        assertThrows(UnsupportedOperationException::class.java) { encoder.encode(null, output) }
        assertEquals("", output.toString())
    }
}
