// Stand-in for the ads SDK's internals: compile-only, no job runs this code.
package f.e.b.c.b.n;

public class d_2 {
}
