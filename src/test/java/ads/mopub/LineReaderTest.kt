/*
 * Checks LineReader's line splitting. lines() feeds ASCII text through a reader with the given
 * buffer capacity and collects lines until readLine throws EOFException, which marks the end of
 * input.
 */
package ads.mopub

import java.io.ByteArrayInputStream
import java.io.EOFException
import java.nio.charset.Charset
import org.junit.Assert.assertEquals
import org.junit.Test

class LineReaderTest {
    private val ascii = Charset.forName("US-ASCII")

    private fun lines(text: String, capacity: Int): List<String> {
        val reader = LineReader(ByteArrayInputStream(text.toByteArray(ascii)), capacity, ascii)
        val read = mutableListOf<String>()
        try {
            while (true) read += reader.readLine()
        } catch (end: EOFException) {
        }
        return read
    }

    @Test
    fun readsLinesEndingInLfOrCrlf() {
        // Both LF and CRLF endings are stripped, and "\n\n" yields an empty line. With capacity 2,
        // the "\r\n" after "ab" arrives in a refill of its own.
        val text = "ab\r\ncdefgh\r\nij\n\nklmnopq\n"
        val expected = listOf("ab", "cdefgh", "ij", "", "klmnopq")
        assertEquals(expected, lines(text, 8192))
        // lines and CRLFs split across refills of a small buffer
        for (capacity in 2..5) assertEquals("capacity $capacity", expected, lines(text, capacity))
    }

    @Test(expected = IllegalArgumentException::class)
    fun refusesAnotherCharset() {
        // The empty input shows the refusal happens in the constructor, before any read.
        LineReader(ByteArrayInputStream(ByteArray(0)), Charsets.UTF_8)
    }
}
