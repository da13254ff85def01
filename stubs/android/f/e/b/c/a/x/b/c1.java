// Stand-in for the ads SDK's internals: compile-only, no job runs this code.
package f.e.b.c.a.x.b;

public class c1 {
}
