/*
 * InputStream that is always at end of stream: every read() returns -1.
 */
package app.ads.appopen.component;

import java.io.InputStream;

public final class EmptyInputStream extends InputStream {
    public EmptyInputStream(StreamSource source) {
    }

    @Override
    public final int read() {
        return -1;
    }
}
