/*
 * Callback that pauses the view ut and then returns the value from its q10.
 */
package f.e.b.c.e.a;

/**
 * Pauses the given view and returns the value of the supplier
 */

public final class e11 implements ay1 {

    public final ut a;
    public final cm1 b;
    public final q10 c;

    public e11(f11 activityPauseFactory, ut activity, cm1 config, q10 resultProvider) {
        super();
        this.a = activity;
        this.b = config;
        this.c = resultProvider;
    }

    @Override
    public final Object a(Object o) {
        // The input o is ignored; the result depends only on the three stored values.
        ut activity = this.a;
        cm1 config = this.b;
        q10 resultProvider = this.c;

        // m0 runs only when config.H is set; B0 and onPause always run, before the result is read.
        if(config.H) {
            activity.m0();
        }

        activity.B0();
        activity.onPause();

        return resultProvider.h();
    }

}
