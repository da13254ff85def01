/*
 * Provider that wraps the current y30 from its source into a one-element set.
 */
package f.e.b.c.e.a;

import java.util.Collections;
import java.util.Set;

public final class e10 implements xk2 {

    public final hl2<y30> a;

    public e10(c10 module, hl2<y30> sourceProvider) {
        super();
        this.a = sourceProvider;
    }

    @Override
    public final Object a() {

        y30 source = this.a.a();
        // Collections.singleton gives an immutable set holding a single af0 that pairs the source
        // with kp.f_4.
        Set<af0<y30>> set = Collections.singleton(new af0<>(source, kp.f_4));
        cl2.b(set);

        return set;
    }

}
