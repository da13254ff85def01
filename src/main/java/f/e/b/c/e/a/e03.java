package f.e.b.c.e.a;

/**
 * Forwards a boolean state change to its owner
 */
public final class e03 implements ty2 {

    public final h03 a;

    public e03(h03 owner) {
        super();
        this.a = owner;
    }

    /**
     * Both states reach the owner; h03's static methods receive it explicitly.
     */
    @Override
    public final void b(boolean value) {
        if (value) {
            h03.g(this.a);
        } else {
            h03.f(this.a);
        }
    }

}
