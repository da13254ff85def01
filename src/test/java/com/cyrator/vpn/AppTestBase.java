package com.cyrator.vpn;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.net.AppConfig;
import app.user.UserInfoHolder;
import app.vpn.node.NodeListCache;

import com.valtavo.sdk.VConnectState;
import com.valtavo.sdk.VpnHelper;
import com.valtavo.sdk.net.VpnNetInterface;

import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;

import vpn.engine.core.base.VpnState;

/**
 * The app keeps process-wide singletons; Robolectric makes a new application for every test, so
 * they are cleared after each one as a new process would have them.
 */
public abstract class AppTestBase {

    /** Runs the main looper until cond holds; background answers arrive through it. */
    public static void idleUntil(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @After
    public void resetProcess() throws Exception {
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
        AppConfig.enabled = false;
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }
}
