package f.e.b.c.e.a;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A future that falls back to a value computed from a failure of the given type.
 */

public final class e02<V, X extends Throwable> extends f02 {

    /**
     * Constructs the future.
     *
     * @param input    the future to transform
     * @param exceptionType the exception type that triggers the function
     * @param function  the transformation function
     */
    public e02(h22<? extends V> input, Class<X> exceptionType, ay1<? super X, ? extends V> function) {
        super(input, exceptionType, function);
    }

    @Override
    public final void F(@NullableDecl Object value) {
        // The cast to V is unchecked, so a wrong type fails only where the value is later read.
        this.m((V) value);
    }

    @Override
    @NullableDecl
    public final Object G(Object function, Throwable ex) {
        // The unchecked cast to ay1 holds because the constructor accepts only an ay1 function.
        return ((ay1) function).a(ex);
    }

}
