/*
 * Streams bytes through a URL-safe Base64 encoder into a memory buffer; toString ends the stream
 * and returns the encoded text.
 */
package f.e.b.c.e.a;

import android.util.Base64;
import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Base64 Encoder
 */

public final class dz2 {

    public ByteArrayOutputStream a = new ByteArrayOutputStream(4096);
    /**
     * URL_SAFE uses '-' and '_' instead of '+' and '/'; NO_WRAP leaves out line breaks, so the
     * output is one line.
     */
    public Base64OutputStream b = new Base64OutputStream(this.a, Base64.URL_SAFE | Base64.NO_WRAP);

    @Override
    public final String toString() {

        String result;

        try {
            // Closing the Base64 stream flushes its last partial block and padding into a; without
            // this, the final bytes would be missing.
            this.b.close();

        } catch (IOException error) {
            yo.d("HashManager: Unable to convert to Base64.", error);
        }

        try {
            this.a.close();
            // Base64 output is ASCII only, so the default charset decodes it unchanged.
            result = this.a.toString();

        } catch (IOException ex) {
            yo.d("HashManager: Unable to convert to Base64.", ex);
            result = "";

        } finally {
            // Both streams are dropped here, so toString must be called only once, after all bytes
            // have been written to b.
            this.a = null;
            this.b = null;
        }

        return result;
    }

}
