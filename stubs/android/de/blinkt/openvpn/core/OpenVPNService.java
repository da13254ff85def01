// Stand-in for the OpenVPN engine: a plain service whose "tunnel" only reports states and
// made-up, growing byte counts on the main looper; no network of its own (opens no socket).
// The tunnel state is static, as there is one tunnel per device.
package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import de.blinkt.openvpn.LaunchVPN;
import de.blinkt.openvpn.VpnProfile;
import vpn.engine.core.base.IOpenVpnService;
import vpn.engine.core.base.ProfileManager;
import vpn.engine.core.base.VpnEvents;
import vpn.engine.core.base.VpnStatus;

/**
 * This stub extends plain Service, so no tunnel interface is opened and no VPN permission is
 * needed; the library's OpenVPNService extends VpnService and runs an OpenVPN process.
 */
public class OpenVPNService extends Service {
    public static final String START_SERVICE = "de.blinkt.openvpn.START_SERVICE";
    private static Handler sHandler;
    private static long sConnectedAt;

    private static final Runnable CONNECTED = new Runnable() {
        @Override
        public void run() {
            sConnectedAt = SystemClock.elapsedRealtime();
            VpnEvents.updateState("CONNECTED", "connected", 0, VpnStatus.LEVEL_CONNECTED);
            sHandler.postDelayed(TICK, 1000);
        }
    };

    private static final Runnable TICK = new Runnable() {
        @Override
        public void run() {
            long ms = SystemClock.elapsedRealtime() - sConnectedAt;
            // The counts are made up from the time since connecting, where the library reports
            // real traffic. For example, after 2000 ms in is 80000 and out is 20000.
            VpnEvents.updateByteCount(ms * 40, ms * 10);
            sHandler.postDelayed(TICK, 1000);
        }
    };

    private final IOpenVpnService.Stub mBinder = new IOpenVpnService.Stub() {
        @Override
        public boolean stopVPN(boolean replaceConnection) {
            return OpenVPNService.this.stopVPN(replaceConnection);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String uuid = intent == null ? null : intent.getStringExtra(LaunchVPN.EXTRA_KEY);
        VpnProfile profile = uuid == null ? null : ProfileManager.getInstance(this).get(uuid);
        if (profile != null) {
            stopTicker();
            sHandler = new Handler(Looper.getMainLooper());
            VpnEvents.updateState("CONNECTING", "connecting", 0, VpnStatus.LEVEL_CONNECTING);
            ProfileManager.setConnectedVpnProfile(uuid);
            VpnEvents.setConnectedVPN(uuid);
            sHandler.postDelayed(CONNECTED, 1000);
        }
        return START_NOT_STICKY;
    }

    public boolean stopVPN(boolean replaceConnection) {
        stopTicker();
        VpnEvents.updateState("NOPROCESS", "stopped", 0, VpnStatus.LEVEL_NOTCONNECTED);
        stopSelf();
        return true;
    }

    private static void stopTicker() {
        if (sHandler != null) {
            sHandler.removeCallbacks(CONNECTED);
            sHandler.removeCallbacks(TICK);
        }
    }
}
