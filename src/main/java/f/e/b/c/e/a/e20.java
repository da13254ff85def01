/*
 * Delegates to a d20 source and offers its result both untyped and as a ViewGroup.
 */
package f.e.b.c.e.a;

import android.view.ViewGroup;

/**
 * Provides a source of {@link ViewGroup}
 */

public final class e20 implements xk2  {

    public final d20 a;

    public e20(d20 source) {
        super();
        this.a = source;
    }

    @Override
    public final Object a() {
        return this.a.a();
    }

    /**
     * Returns the same value as a(), typed as ViewGroup.
     */
    public final ViewGroup b() {
        return this.a.a();
    }

}
