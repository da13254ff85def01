/*
 * Provider whose a() returns a new bo on every call.
 */
package f.e.b.c.e.a;

public final class dz implements xk2  {

    @Override
    public final Object a(){
        return new bo();
    }

}
