/*
 * Calls VpnHelper directly, with a Robolectric activity serving only as the host for started
 * intents. The connect test sets mVpnActivity before the call, because the LaunchVPN intent is
 * started from that activity. The proxy test changes the mode and the app list, then clears the
 * singleton and runs init again to check that the settings come back.
 */
package com.cyrator.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.cyrator.vpn.app.AppContext;
import com.cyrator.vpn.ui.activity.AboutUsActivity;
import com.valtavo.sdk.VConnectState;
import com.valtavo.sdk.VpnHelper;

import de.blinkt.openvpn.LaunchVPN;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** VpnHelper's public calls that no screen makes: the test connect and the proxied apps. */
@RunWith(RobolectricTestRunner.class)
public class VpnHelperTest extends AppTestBase {

    @Test
    public void testConnectStartsTheTunnelWithTheBundledTestConfig() {
        Activity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        VpnHelper.mVpnActivity = activity;
        nameNetworks(activity);
        List<VConnectState> states = new ArrayList<>();
        // The states go into a list, so the equality check also shows that no state other than
        // CONNECTING was reported during the call.
        VpnHelper.getInstance().connectVPNTest(7, states::add);
        assertEquals(Collections.singletonList(VConnectState.CONNECTING), states);
        // assets/xinye.ovpn names this remote.
        assertEquals("198.51.100.10", VpnHelper.getInstance().vp.mServerName);
        assertEquals(LaunchVPN.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void proxiedAppsFollowTheModeLeaveThisAppOutAndAreKept() {
        VpnHelper helper = VpnHelper.getInstance();
        helper.setGlobalMode(false);
        // The list includes this app's own package, which getRealProxyApp drops: two names go in
        // and only org.example.mail comes out.
        helper.setProxyApp(new ArrayList<>(Arrays.asList("com.luckyapp.vpn", "org.example.mail")));
        assertEquals(Collections.singleton("org.example.mail"), helper.getRealProxyApp());
        helper.setGlobalMode(true);
        // In global mode the test pins no contents, only that this app is left out.
        assertFalse(helper.getRealProxyApp().contains("com.luckyapp.vpn"));
        helper.setGlobalMode(false);
        // A new process reads the mode and the list back.
        helper.thread.interrupt();
        // Clearing instance and calling init rebuilds the helper the way a fresh process would, so
        // the set checked below must come from saved settings rather than from the old object's
        // fields.
        VpnHelper.instance = null;
        VpnHelper.getInstance().init(AppContext.instance);
        assertEquals(Collections.singleton("org.example.mail"), VpnHelper.getInstance().getRealProxyApp());
    }
}
