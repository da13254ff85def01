package f.e.b.c.e.a;

import java.util.Arrays;

public final class dz1<K, V> {

    // Invariant: the first b*2 elements are the alternating keys and values of the entries
    public Object[] a = new Object[14];
    public int b = 0;

    public dz1(int initialCapacity) {
    }

    public final dz1<K, V> a(K key, V value) {
        // The array grows before the write. For example, adding the 8th entry needs (7+1)*2 = 16
        // slots, which is over the initial 14.
        int needed = (this.b + 1) * 2;
        if (needed > this.a.length) {
            this.a =
                    Arrays.copyOf(
                            this.a, yy1.b(this.a.length, needed));
        }

        ty1.a(key, value);
        this.a[this.b * 2] = key;
        this.a[this.b * 2 + 1] = value;
        this.b++;

        return this;
    }

    public final ez1<K, V> b() {
        return rz1.h(this.b, this.a);
    }

}
