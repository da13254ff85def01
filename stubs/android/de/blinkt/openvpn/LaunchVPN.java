// Stand-in for the OpenVPN engine: a plain launcher activity that starts the stand-in service
// for a known profile; no network of its own and no VpnService.prepare prompt.
package de.blinkt.openvpn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import de.blinkt.openvpn.core.OpenVPNService;
import vpn.engine.core.base.ProfileManager;

public class LaunchVPN extends Activity {
    public static final String EXTRA_KEY = "de.blinkt.openvpn.shortcutProfileUUID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String uuid = getIntent().getStringExtra(EXTRA_KEY);
        if (uuid != null && ProfileManager.getInstance(this).get(uuid) != null) {
            // This stub starts the service straight away, while ics-openvpn's LaunchVPN first asks
            // for VPN permission through VpnService.prepare.
            startService(new Intent(this, OpenVPNService.class).putExtra(EXTRA_KEY, uuid));
        }
        finish();
    }
}
