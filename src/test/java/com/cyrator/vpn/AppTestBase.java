/*
 * Shared base for the Robolectric tests. It prepares TLS trust for the local stub servers once per
 * JVM. It also offers helpers to start those servers, pump the main looper until a condition
 * holds, name networks, and clear the tap guard. After every test it resets the singletons and
 * statics the app keeps. JUnit runs a superclass's @After methods last, so subclass cleanups run
 * before resetProcess.
 */
package com.cyrator.vpn;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import app.net.AppConfig;
import app.user.UserInfoHolder;
import app.vpn.node.NodeListCache;

import com.valtavo.sdk.VConnectState;
import com.valtavo.sdk.VpnHelper;
import com.valtavo.sdk.net.VpnNetInterface;

import f.i.a.click.DebouncedClickListener;

import java.net.URI;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

import vpn.engine.core.base.VpnState;

/**
 * The app keeps process-wide singletons; Robolectric makes a new application for every test, so
 * they are cleared after each one as a new process would have them.
 */
public abstract class AppTestBase {
    /**
     * Relative to the working directory the tests run from; the stub server writes its files
     * there.
     */
    static final Path STUB_DIR = Paths.get("target/stub-server");

    static {
        // The stand-in servers' certificate is made for this machine once; the app trusts it
        // through the JVM's trust-store setting, read when the first TLS client is built.
        try {
            // Ports 0 let the system choose free ports; the server is started only to produce its
            // truststore and is stopped at once.
            StubServer server = StubServer.start(0, 0, STUB_DIR);
            server.stop();
            // These properties must be in place before the first TLS client is built, which a
            // static block ensures by running when the class first loads.
            System.setProperty("javax.net.ssl.trustStore", server.truststore().toString());
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        } catch (Exception e) {
            // A failure makes the class fail to load, so every subclass test errors instead of
            // running without trust.
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Starts the stand-in servers on the ports the app is pointed at (vpn.api.url, vpn.adconfig.url). */
    public static StubServer startServer() throws Exception {
        // Both properties must be set; a URL without an explicit port makes getPort return -1.
        return StubServer.start(URI.create(System.getProperty("vpn.api.url")).getPort(),
                URI.create(System.getProperty("vpn.adconfig.url")).getPort(), STUB_DIR);
    }

    /** Runs the main looper until cond holds; background answers arrive through it. */
    public static void idleUntil(BooleanSupplier cond) {
        // A ten-second deadline on the wall clock, since background threads run in real time and
        // looper idling does not move them.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is checked before the deadline, so one that turns true on the last
            // pass still succeeds.
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                // A short sleep lets background threads make progress between looper passes.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The system's part: Robolectric's networks lack the type names VpnHelper reads. */
    public static void nameNetworks(Context context) {
        for (NetworkInfo n : context.getSystemService(ConnectivityManager.class).getAllNetworkInfo()) {
            // Every network that is not Wi-Fi gets the name MOBILE.
            ReflectionHelpers.setField(n, "mTypeName", n.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
    }

    /** Clears the app's tap guard (500 ms between any two taps, on the wall clock). */
    public static void clearTapGuard() {
        ReflectionHelpers.setStaticField(DebouncedClickListener.class, "lastClickTime", Long.MIN_VALUE);
    }

    @After
    public void resetProcess() throws Exception {
        // Interrupts VpnHelper's thread before dropping the instance, so the old loop does not
        // keep running into the next test.
        if (VpnHelper.instance != null) VpnHelper.instance.thread.interrupt();
        VpnHelper.instance = null;
        VpnHelper.mVpnActivity = null;
        VpnNetInterface.instance = null;
        NodeListCache.instance = null;
        UserInfoHolder.instance = null;
        VpnState.state = VConnectState.INIT;
        AppConfig.ovpnConfig = "";
        AppConfig.channel = "";
        AppConfig.opvnVersion = "";
        AppConfig.pendingVersion = "";
        AppConfig.downloading = false;
        // Clearing EventBus's default instance makes the next getDefault build a new bus, which
        // drops the subscribers this test registered.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }
}
