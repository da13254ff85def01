// Stand-in for the OpenVPN engine: a plain in-memory profile store; no network of its own.
package vpn.engine.core.base;

import android.content.Context;

import de.blinkt.openvpn.VpnProfile;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class ProfileManager {
    private static ProfileManager sInstance;
    private static String sLastConnected;
    private final Map<String, VpnProfile> mByUuid = new LinkedHashMap<>();

    /**
     * The context is ignored and nothing is loaded here, unlike the OpenVPN engine's manager,
     * which reads stored profiles on first use, so profiles here last only as long as the process.
     */
    public static synchronized ProfileManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ProfileManager();
        }
        return sInstance;
    }

    /** A profile with the same name as a stored one replaces it. */
    public synchronized void addProfile(VpnProfile profile) {
        VpnProfile old = getProfileByName(profile.mName);
        if (old != null) {
            mByUuid.remove(old.getUUID().toString());
        }
        mByUuid.put(profile.getUUID().toString(), profile);
    }

    public void loadProfiles(Context context) {
    }

    public void prepareVpn(Context context, VpnProfile profile) {
    }

    public synchronized VpnProfile getProfileByName(String name) {
        for (VpnProfile p : mByUuid.values()) {
            if (Objects.equals(p.mName, name)) {
                return p;
            }
        }
        return null;
    }

    /** Looks a profile up by its UUID string. */
    public synchronized VpnProfile get(String uuid) {
        return mByUuid.get(uuid);
    }

    public void updateProfile(Context context, VpnProfile profile) {
        if (profile != null) {
            addProfile(profile);
        }
    }

    public static synchronized void setConnectedVpnProfile(String uuid) {
        sLastConnected = uuid;
    }

    public static synchronized String getLastConnectedVpn() {
        return sLastConnected;
    }

    public static synchronized void clearState(Context context) {
        sLastConnected = null;
    }
}
