/*
 * Drives a full connect cycle against the local stub server. Main loads nodes, a node is picked
 * through an event, and the connect button records a LaunchVPN start. runEngine plays the system's
 * part by creating LaunchVPN and OpenVPNService from the recorded intents. Results are read from
 * Main's views, VpnState and the server's log, matched from logStart onward. idleFor moves the
 * looper's clock, while durations on screen follow the wall clock. stopEngine clears the engine's
 * statics before the base class resets the rest.
 */
package com.cyrator.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.event.NodeSelectEvent;
import app.net.AppConfig;
import app.user.UserInfoHolder;
import app.vpn.node.NodeListCache;
import app.vpn.proxy.MainViewModel;

import com.cyrator.vpn.ui.activity.MainActivity;
import com.cyrator.vpn.ui.activity.ServerLocationActivity;
import com.luckyapp.vpn.R;
import com.valtavo.sdk.VConnectState;
import com.valtavo.sdk.VpnHelper;

import de.blinkt.openvpn.LaunchVPN;
import de.blinkt.openvpn.core.OpenVPNService;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collection;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

import vpn.engine.core.base.ProfileManager;
import vpn.engine.core.base.VpnEvents;
import vpn.engine.core.base.VpnState;

/** Connect / disconnect from Main's connect button, and the server location screen. */
@RunWith(RobolectricTestRunner.class)
public class ConnectTest extends AppTestBase {
    private StubServer server;
    /**
     * The log's size before this test, so assertLogged ignores lines from earlier tests.
     */
    private long logStart;
    private ActivityController<MainActivity> mainController;
    private MainActivity main;

    @After
    public void stopEngine() throws Exception {
        if (server != null) server.stop();
        // The base class does not reset pending and countdown, so a stopped attempt here would
        // otherwise leak into the next test.
        VpnState.pending = false;
        VpnState.countdown = 0;
        // The engine's listeners, profiles and tunnel live in statics, as on a device.
        for (Class<?> c : new Class<?>[] {OpenVPNService.class, ProfileManager.class, VpnEvents.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                // Long statics get 0L and other non-final ones get null. Final fields cannot be
                // reassigned, so those holding collections are emptied instead.
                if (!Modifier.isFinal(f.getModifiers())) f.set(null, f.getType() == long.class ? (Object) 0L : null);
                else if (f.get(null) instanceof Collection) ((Collection<?>) f.get(null)).clear();
            }
        }
    }

    /** Main on the stand-in server's nodes with DE Berlin (203) picked, the engine's service bound. */
    private void startMain() throws Exception {
        server = startServer();
        // Zero when no log exists yet, so the whole file is searched.
        logStart = Files.exists(server.logFile()) ? Files.size(server.logFile()) : 0;
        Application app = RuntimeEnvironment.getApplication();
        // The service is created here and its binder is registered for any bindService to it,
        // since Robolectric does not create bound services on its own.
        OpenVPNService service = Robolectric.buildService(OpenVPNService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, OpenVPNService.class), service.onBind(null));
        NodeListCache.getInstance(); // made by SplashActivity in the app; empty, so Main asks the server
        mainController = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("START_SPLASH", 0)).setup();
        main = mainController.get();
        // Drops the services Main started during setup, so runEngine's getNextStartedService
        // returns the engine's start.
        shadowOf(app).clearStartedServices();
        nameNetworks(main);
        // Waits for three things that arrive from other threads: the server's default node on
        // screen, a login token, and a bound service.
        idleUntil(() -> text(main, R.id.tv_country).equals("US Los Angeles")
                && UserInfoHolder.getInstance().getUserInfo().token != null && VpnHelper.getInstance().mService != null);
        // The label has changed right after post with no idling, so the event is delivered during
        // post.
        EventBus.getDefault().post(new NodeSelectEvent(203, "198.51.100.53", 1194));
        assertEquals("DE Berlin", text(main, R.id.tv_country));
    }

    private void tap() {
        // The guard is cleared first because taps within one test come far less than 500 ms apart.
        clearTapGuard();
        main.findViewById(R.id.rl_connect_status).performClick();
        // idleFor(0) runs only tasks already due, leaving timed ones such as the connect timer
        // waiting.
        idleFor(0);
    }

    /** The system's part: runs the recorded LaunchVPN and the service it starts; CONNECTED comes 1 s later. */
    private void runEngine() {
        // Main only records the LaunchVPN start; creating the activity here is what makes it start
        // OpenVPNService.
        Intent launch = shadowOf(main).getNextStartedActivity();
        assertEquals(LaunchVPN.class.getName(), launch.getComponent().getClassName());
        Robolectric.buildActivity(LaunchVPN.class, launch).create();
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // startCommand(0, 1) passes no flags and start id 1.
        Robolectric.buildService(OpenVPNService.class, start).create().startCommand(0, 1);
        // One second on the looper's clock reaches the CONNECTED report.
        idleFor(1000);
    }

    /**
     * Codes seen in these tests: 1 on connect, 2 on timeout, 3 when the user stops or cancels.
     */
    private void assertLogged(int code) {
        idleUntil(() -> {
            try {
                // The trailing space keeps code 1 from also matching a longer number that starts
                // with 1.
                return Files.exists(server.logFile()) && Files.readString(server.logFile()).substring((int) logStart)
                        .contains("nodeId=203 state=" + code + " ");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    private static void idleFor(long ms) {
        // Moves the main looper's clock forward by ms and runs everything due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void assertStartUi() {
        assertEquals("Status: Not connected", text(main, R.id.tv_connection_status));
        assertEquals("Connect", text(main, R.id.tv_connection));
        assertEquals(View.GONE, main.findViewById(R.id.ll_connected).getVisibility());
        assertEquals(VConnectState.DISCONNECT, VpnState.state);
    }

    @Test
    public void connectShowsConnectedMainAndServerLocation() throws Exception {
        startMain();
        tap();
        assertEquals("Status: Connecting…", text(main, R.id.tv_connection_status));
        assertEquals("Cancel", text(main, R.id.tv_connection));
        // The picked node's address is spliced into the config the engine parsed.
        assertEquals("198.51.100.53", VpnHelper.getInstance().vp.mServerName);
        runEngine();

        assertEquals(VConnectState.CONNECT, VpnState.state);
        assertEquals("Status: Connected", text(main, R.id.tv_connection_status));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_connected).getVisibility());
        assertLogged(1);
        // Main starts the server location screen on connecting; the recorded start is built here
        // by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ServerLocationActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ServerLocationActivity> locationController =
                Robolectric.buildActivity(ServerLocationActivity.class, intent).setup();
        ServerLocationActivity location = locationController.get();
        assertEquals("198.51.100.53", text(location, R.id.tv_ip));
        assertEquals("DE", text(location, R.id.tv_country));
        assertEquals(R.drawable.de, shadowOf(((ImageView) location.findViewById(R.id.iv_country)).getDrawable())
                .getCreatedFromResId());
        // Two once-a-second refresh ticks on the looper's clock.
        idleFor(2000);
        // The stand-in tunnel counts 40000 bytes in and 10000 out a second; VpnHelper scales by 1.3.
        assertEquals("52KB/s", text(location, R.id.tv_date_download));
        assertEquals("13KB/s", text(location, R.id.tv_date_upload));
        // Both clocks read the wall clock, which the main looper's idling does not move.
        assertTrue(text(location, R.id.tv_connection_item).matches("00:00:0\\d"));
        assertTrue(text(main, R.id.tv_connection_duration).matches("00:00:0\\d"));
        // The failure message shows the actual text when it does not match.
        assertTrue(text(main, R.id.tv_used), text(main, R.id.tv_used).matches("\\d+K used"));
        idleFor(20_000); // 65 KB a second passes a million bytes
        // After 22 s on the looper's clock at 65000 bytes a second, about 1.4 million bytes have
        // passed, which is shown as 1M.
        assertEquals("1M used", text(main, R.id.tv_used));
        // Both screens' once-a-second refresh stops with them.
        locationController.destroy();
        mainController.destroy();
        // hasMessages(0) looks for messages with what 0 on each screen's handler; none may remain
        // after destroy.
        assertFalse(location.getHandler().hasMessages(0) || main.getHandler().hasMessages(0));
    }

    @Test
    public void secondTapDisconnectsAndLogsCode3() throws Exception {
        startMain();
        tap();
        runEngine();
        assertEquals("Status: Connected", text(main, R.id.tv_connection_status));
        // Read by field name, since the test has no other handle on the runnable Main posted.
        Runnable end = ReflectionHelpers.getField(main, "connectTimeoutRunnable");
        // hasCallbacks matches only runnables posted through this same handler, which the attached
        // views of Main's window share.
        Handler ui = main.findViewById(R.id.iv_connect_status).getHandler();
        assertTrue(ui.hasCallbacks(end)); // the session's random end
        tap();
        assertStartUi();
        assertLogged(3);
        // The stop removes the pending end, so it cannot fire during a later session.
        assertFalse(ui.hasCallbacks(end));
    }

    @Test
    public void cancelWhileConnectingStopsTheAttempt() throws Exception {
        startMain();
        tap();
        assertEquals("Cancel", text(main, R.id.tv_connection));
        tap();
        assertStartUi();
        assertLogged(3);
        tap(); // a new attempt gets its own whole wait
        // The timeout test shows the wait ends by 20 s. Still connecting at 15 s means the
        // cancelled attempt's timer is not cutting the new wait short.
        idleFor(15_000);
        assertEquals("Status: Connecting…", text(main, R.id.tv_connection_status));
    }

    @Test
    public void attemptThatNeverConnectsStopsAfterTheTimeoutAndLogsCode2() throws Exception {
        startMain();
        tap();
        assertEquals("Status: Connecting…", text(main, R.id.tv_connection_status));
        idleFor(20_000); // LaunchVPN never runs: the connect timer's ticks stop the attempt
        assertStartUi();
        assertLogged(2);
    }

    @Test
    public void cnChannelRefusesToConnect() {
        // The base class resets AppConfig.channel to empty after this test.
        AppConfig.setChannel("CN");
        MainViewModel model = new MainViewModel();
        // No server is running; the refusal still shows up after running only the tasks already
        // due.
        model.connectVpn(203, "198.51.100.53", 1194, false);
        idleFor(0);
        assertEquals(VConnectState.DISCONNECT_NOT_SERVICE, model.getVpnState().getValue());
    }

    @Test
    public void serverLocationShowsSpeedsAndElapsedTime() {
        VpnHelper helper = VpnHelper.getInstance();
        // 3,725,000 ms is 1 h 2 min 5 s, so the clock reads 01:02:05 plus the few wall-clock
        // seconds the test takes.
        ServerLocationActivity location = Robolectric.buildActivity(ServerLocationActivity.class,
                new Intent().putExtra("ip", "192.0.2.51").putExtra("country", "US")
                        .putExtra("time", System.currentTimeMillis() - 3_725_000)).setup().get();
        helper.uploadSpeed = 999;
        helper.downloadSpeed = 2_500;
        idleFor(1000);
        // Below 1000 bytes the rate stays in B/s; 2,500 bytes shows as 2KB/s, in whole kilobytes.
        assertEquals("999B/s", text(location, R.id.tv_date_download));
        assertEquals("2KB/s", text(location, R.id.tv_date_upload));
        assertTrue(text(location, R.id.tv_connection_item).matches("01:02:0[5-9]")); // wall clock
        // Twenty million bytes a second moves into MB/s, shown as 20MB/s after the next tick.
        helper.uploadSpeed = 20_000_000;
        idleFor(1000);
        assertEquals("20MB/s", text(location, R.id.tv_date_download));
    }
}
