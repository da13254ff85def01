/*
 * Interface whose zza returns a future of type h22<V>.
 */
package f.e.b.c.e.a;

public interface e12<V> {
    h22<V> zza();
}
