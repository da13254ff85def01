package f.e.b.c.e.a;

import android.os.IInterface;

/**
 * Binder interface taking a pair of strings.
 */
public interface e0 extends IInterface {

    /**
     * Called with a name and its value; nothing is returned.
     */
    void I(String name, String value);
}
