package f.e.b.c.e.a;

/** Runs the task held by its owner. */

public final class e00 implements Runnable {

    public final f00 e;

    public e00(f00 owner) {
        super();
        this.e = owner;
    }

    @Override
    public final void run() {
        // Reads the owner's field a when run, not at construction.
        i00.g(this.e.a).a();
    }

}
