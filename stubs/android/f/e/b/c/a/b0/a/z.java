// Stand-in for the ads SDK's internals: compile-only, no job runs this code.
package f.e.b.c.a.b0.a;

public class z {
    public z(Object a) {
    }
}
