/*
 * Binder stub for a paid-event listener: it turns an IBinder into an f1 and dispatches incoming
 * transactions to Z1.
 */
package f.e.b.c.e.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Paid event listener
 */

public abstract class e1 extends jo2 implements f1 {
    public e1() {
        super("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
    }

    /**
     * A null binder gives null; a binder in the same process returns its local f1, and any other
     * binder is wrapped in a d1 proxy.
     */
    public static f1 G5(IBinder iBinder) {
        if(iBinder == null) {
            return null;
        } else {
            IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
            return iInterface instanceof f1 ? (f1)iInterface : new d1(iBinder);
        }
    }

    @Override
    public final boolean F5(int code, Parcel in, Parcel out, int flags) {
        // Only transaction code 1 is handled: it reads an n53 from the parcel, calls Z1, and
        // writes a no-exception reply. Any other code returns false.
        if(code == 1) {
            n53 value = (n53) ko2.c(in, n53.CREATOR);
            this.Z1(value);
            out.writeNoException();
            return true;
        } else {
            return false;
        }
    }
}
