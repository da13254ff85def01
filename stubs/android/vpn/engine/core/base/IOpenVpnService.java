// Stand-in for the OpenVPN engine: a plain in-process service interface; no network of its own.
package vpn.engine.core.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IOpenVpnService extends IInterface {
    boolean stopVPN(boolean replaceConnection) throws RemoteException;

    abstract class Stub extends Binder implements IOpenVpnService {
        private static final String DESCRIPTOR = "vpn.engine.core.base.IOpenVpnService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IOpenVpnService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IOpenVpnService) {
                return (IOpenVpnService) local;
            }
            // A binder from another process gives null in this stub, where an AIDL-generated Stub
            // would wrap it in a Proxy.
            return binder instanceof IOpenVpnService ? (IOpenVpnService) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
