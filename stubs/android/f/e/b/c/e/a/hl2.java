// Stand-in for the ads SDK's internals: compile-only, no job runs this code.
package f.e.b.c.e.a;

public interface hl2<T> {
    default T a() {
        return null;
    }
}
