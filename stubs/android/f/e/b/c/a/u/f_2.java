// Stand-in for the ads SDK's internals: compile-only, no job runs this code.
package f.e.b.c.a.u;

public class f_2 {
}
