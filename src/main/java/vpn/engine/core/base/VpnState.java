/*
 * Keeps the tunnel state in public statics that any class reads and writes directly. A lazily made
 * single instance carries the application context.
 */
package vpn.engine.core.base;

import android.content.Context;

import com.valtavo.sdk.VConnectState;

/**
 * The tunnel's state as VpnHelper sees it. pending asks VpnHelper's watcher to stop the current
 * attempt or connection; countdown is the connect timer's remaining ticks.
 */
public class VpnState {
    public static VConnectState state = VConnectState.INIT;
    public static boolean pending = false;
    public static int countdown = 0;

    private static VpnState instance;
    public Context context;

    public static synchronized VpnState getInstance() {
        if (instance == null) {
            instance = new VpnState();
        }
        return instance;
    }

    public void init(Context context) {
        // Stores the application context, which lives as long as the process, rather than the
        // context the caller passed in.
        this.context = context.getApplicationContext();
    }
}
