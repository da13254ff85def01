/*
 * Client-side binder proxy. Each method takes a data parcel from obtainData(), writes its
 * arguments in order and calls transact with its own fixed code. The call goes to the binder
 * passed to the constructor, under the interface descriptor given to super.
 */
package app.ads.appopen.component;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class ClearcutProxy extends BaseProxy implements IInterface {
    public ClearcutProxy(IBinder binder) {
        super(binder, "com.google.android.gms.gass.internal.clearcut.IClearcut");
    }

    public final void setSourceId(int sourceId) {
        Parcel parcel = obtainData();
        parcel.writeInt(sourceId);
        transact(7, parcel);
    }

    public final void setEventCode(int eventCode) {
        Parcel parcel = obtainData();
        parcel.writeInt(eventCode);
        transact(6, parcel);
    }

    public final void sendIntArray(int[] codes) {
        Parcel parcel = obtainData();
        parcel.writeIntArray(codes);
        transact(4, parcel);
    }

    public final void flush() {
        // Sends an empty data parcel carrying only this method's code.
        transact(3, obtainData());
    }

    public final void sendBytes(byte[] bytes) {
        Parcel parcel = obtainData();
        parcel.writeByteArray(bytes);
        transact(5, parcel);
    }

    public final void logEvent(app.ads.remote.RemoteObject event, String tag, String data) {
        Parcel parcel = obtainData();
        // The receiver must read the binder, tag and data in this same order, because a Parcel is
        // read sequentially.
        ParcelHelper.writeBinder(parcel, event);
        parcel.writeString(tag);
        parcel.writeString(data);
        transact(8, parcel);
    }
}
