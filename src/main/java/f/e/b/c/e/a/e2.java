/*
 * Adapter whose only stored state is the listener e, set by H0; every other setter override
 * ignores its argument.
 */
package f.e.b.c.e.a;

public final class e2 extends r {

    /**
     * Starts as null and stays null until H0 is called.
     */
    public j_2 e;

    public e2() {
        super();
    }

    /**
     * Both G5 and b() return a new d2 bound to this adapter on every call.
     */
    public final p G5() {
        return new d2(this, null);
    }

    @Override
    public final p b() {
        return new d2(this, null);
    }

    /**
     * Static accessor that reads the listener e of the given adapter.
     */
    public static j_2 H5(e2 adapter) {
        return adapter.e;
    }

    @Override
    public final void D5(i0 value) {
    }

    @Override
    public final void H0(j_2 listener) {
        this.e = listener;
    }

    @Override
    public final void J3(j7 value, l53 extra) {
    }

    @Override
    public final void T0(lb value) {
    }

    @Override
    public final void a4(q5 value) {
    }

    @Override
    public final void b2(w6 value) {
    }

    @Override
    public final void c3(m7 value) {
    }

    @Override
    public final void d4(f.e.b.c.a.u.a value) {
    }

    @Override
    public final void h4(z6 value) {
    }

    @Override
    public final void t5(f.e.b.c.a.u.f_2 value) {
    }

    @Override
    public final void v3(bb value) {
    }

    @Override
    public final void y5(String name, f7 value, c7 extra) {
    }

}
