/*
 * Holds a byte payload and an event code, and sends both through the logger's client in a single
 * synchronized call.
 */
package f.e.b.c.e.a;

import android.os.RemoteException;

/**
 * A clearcut log payload with its event code
 */

public final class e13 {

    /**
     * Event code; it stays 0 until b(int) sets it.
     */
    public int b;
    public final f13 c;
    public final byte[] a;

    /**
     * The third argument is not stored.
     */
    public e13(f13 clearcutLogger, byte[] data, d13 clearcutLogEventFactory) {
        super();
        this.c = clearcutLogger;
        this.a = data;
    }

    public final synchronized void a() {

        try {

            if (false) {
                throw (RemoteException) null;
            }

            // Nothing is sent when the logger's b_3 flag is false. Otherwise the client calls run
            // in this order: data, 0, event code, null, then d().
            if(this.c.b_3) {
                this.c.a.f2(this.a);
                this.c.a.A1(0);
                this.c.a.z2(this.b);
                this.c.a.f1(null);
                this.c.a.d();
            }
        } catch (RemoteException e) {
            yo.b("Clearcut log failed", e);
        }

    }

    /**
     * Returns this, so calls can be chained; for example, b(5).a() sends code 5.
     */
    public final e13 b(int eventCode) {
        this.b = eventCode;
        return this;
    }

}
