/*
 * Supplies new by2 instances; b() delegates to cy2.a().
 */
package f.e.b.c.e.a;

public final class dy2 implements xk2  {

    public static dy2 b() {
        return cy2.a();
    }

    /**
     * Builds a fresh by2 on every call.
     */
    @Override
    public final Object a(){
        return new by2();
    }

}
