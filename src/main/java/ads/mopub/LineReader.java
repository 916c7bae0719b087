/*
 * Reads ASCII text from a stream one line at a time through a reusable byte buffer. fillBuffer
 * refills the buffer from the stream, and readLine scans it for a line feed, joining pieces across
 * refills when a line is longer than what is buffered. Both readLine and close lock on the stream,
 * and a null buffer marks the reader as closed. A line may end in "\n" or "\r\n", and the carriage
 * return is left out of the result.
 */
package ads.mopub;

import com.mopub.common.DiskLruCacheUtil;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class LineReader implements Closeable {
    public final Charset charset;
    public byte[] buffer;
    public int limit;
    /**
     * Next unread byte in buffer; bytes from position up to limit are read but not yet returned.
     */
    public int position;
    public final InputStream stream;

    public LineReader(InputStream inputStream, Charset charset) {
        this(inputStream, 8192, charset);
    }

    public LineReader(InputStream inputStream, int capacity, Charset charset) {
        if (inputStream == null || charset == null) {
            throw new NullPointerException();
        }
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        }
        // Only US-ASCII is accepted, so each character is one byte and bytes 10 and 13 can be
        // searched for directly.
        if (!charset.equals(DiskLruCacheUtil.US_ASCII)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.stream = inputStream;
        this.charset = charset;
        this.buffer = new byte[capacity];
    }

    public final void fillBuffer() throws IOException {
        // A read of -1 means end of stream, which becomes an EOFException; so input that ends
        // without a final line feed ends in that exception and not in a returned line.
        int read = this.stream.read(this.buffer, 0, this.buffer.length);
        if (read == -1) {
            throw new EOFException();
        }
        this.position = 0;
        this.limit = read;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        synchronized (this.stream) {
            // Closing twice is harmless: the second call finds buffer null and skips closing the
            // stream again.
            if (this.buffer != null) {
                this.buffer = null;
                this.stream.close();
            }
        }
    }

    public String readLine() throws IOException {
        synchronized (this.stream) {
            if (this.buffer != null) {
                // Everything buffered has been returned, so a refill is needed before scanning.
                if (this.position >= this.limit) {
                    fillBuffer();
                }
                for (int i = this.position; i != this.limit; i++) {
                    if (this.buffer[i] == 10) {
                        // leave out a carriage return right before the line feed
                        int lineEnd = (i != this.position && this.buffer[i - 1] == 13) ? i - 1 : i;
                        String str = new String(this.buffer, this.position, lineEnd - this.position, this.charset.name());
                        this.position = i + 1;
                        return str;
                    }
                }
                // No line feed in what is left; the rest of the buffer is copied into a growing
                // output with 80 bytes of room to spare, and refills go on until a line feed turns
                // up.
                ByteArrayOutputStream lineOutput = new ByteArrayOutputStream((this.limit - this.position) + 80) {
                    @Override // java.io.ByteArrayOutputStream
                    public String toString() {
                        // The carriage return is stripped here and not at the join, because it can
                        // sit at the end of one buffer while its line feed starts the next: "ab\r"
                        // then "\n" gives "ab".
                        int length = (this.count > 0 && this.buf[this.count - 1] == 13) ? this.count - 1 : this.count;
                        try {
                            return new String(this.buf, 0, length, LineReader.this.charset.name());
                        } catch (UnsupportedEncodingException e) {
                            throw new AssertionError(e);
                        }
                    }
                };
                while (true) {
                    lineOutput.write(this.buffer, this.position, this.limit - this.position);
                    // Marks the buffer as used up, so if fillBuffer throws EOFException, the next
                    // readLine refills and does not hand out again the bytes already copied.
                    this.limit = -1;
                    fillBuffer();
                    for (int i = this.position; i != this.limit; i++) {
                        if (this.buffer[i] == 10) {
                            if (i != this.position) {
                                lineOutput.write(this.buffer, this.position, i - this.position);
                            }
                            this.position = i + 1;
                            return lineOutput.toString();
                        }
                    }
                }
            } else {
                throw new IOException("LineReader is closed");
            }
        }
    }
}
