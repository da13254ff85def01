package f.e.b.c.e.a;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class dy1 {

    /**
     * The value held by this node; may be null.
     */
    @NullableDecl public Object a;

    /**
     * The next node; may be null.
     */
    @NullableDecl public dy1 b;

    public dy1(cy1 seed){
    }

}
