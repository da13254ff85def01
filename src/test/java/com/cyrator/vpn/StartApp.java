/*
 * Walks the app from launch through the main screen against a local StubServer, printing each
 * screen's visible text and rendering it to a PNG. start builds the splash and follows the
 * activity it starts. It also makes OpenVPNService answer binds, waits for login, then runs each
 * step of start.open through connect or open. show produces both outputs for one activity and
 * numbers its files through the shared shots counter. connect and open reuse show, together with
 * the clearTapGuard and nameNetworks helpers that the class inherits.
 */
package com.cyrator.vpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.user.UserInfoHolder;

import com.cyrator.vpn.ui.activity.ServerLocationActivity;
import com.cyrator.vpn.ui.activity.SplashActivity;
import com.luckyapp.vpn.R;

import de.blinkt.openvpn.LaunchVPN;

import de.blinkt.openvpn.core.OpenVPNService;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * The start: runs the app in Robolectric from its launcher, against the stand-in servers of
 * stubs/server on this machine, prints what each screen shows and saves a screenshot of it in
 * target/screens. Run by the README's start command; not part of the test suite. The setting
 * start.open (comma-separated) goes on from the main screen: "connect" taps connect and shows the
 * server location screen; a screen's class name opens that screen, through Main's control where
 * Main has one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        StubServer server = startServer();
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            show(splash);
            // The splash starts its next activity only after its own background work, so the test
            // idles until an intent is queued.
            idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
            Intent intent = shadowOf(splash).getNextStartedActivity();
            // The system's part for the OpenVPN engine stand-in: its service answers the bind that
            // MainActivity makes when it starts.
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OpenVPNService.class),
                    Robolectric.buildService(OpenVPNService.class).create().get().onBind(null));
            // Builds whatever activity the splash asked for, taken from its class name, and passes
            // the splash's intent so its extras reach that screen.
            Activity main = Robolectric.buildActivity(
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent)
                    .setup().get();
            // A token marks login as done; printing the user any earlier would show empty fields.
            idleUntil(() -> UserInfoHolder.getInstance().getUserInfo().token != null);
            System.out.println("login: user " + UserInfoHolder.getInstance().getUserInfo().getId()
                    + ", country " + UserInfoHolder.getInstance().getUserInfo().country);
            show(main);
            // An unset property splits into one empty string, which the empty check skips; other
            // names are trimmed, so "connect,NodeActivity" connects and then opens NodeActivity.
            for (String step : System.getProperty("start.open", "").split(",")) {
                if (step.equals("connect")) connect(app, main);
                else if (!step.isEmpty()) open(main, step.trim());
            }
        } finally {
            server.stop();
        }
    }

    /** Taps connect, does the system's part (LaunchVPN and the service it starts), shows the server screen. */
    static void connect(Application app, Activity main) throws Exception {
        // Clears services started earlier, so getNextStartedService below returns the one this tap
        // starts.
        shadowOf(app).clearStartedServices();
        nameNetworks(main);
        main.findViewById(R.id.rl_connect_status).performClick();
        // An always-true condition is used here only to let the looper run the work the tap
        // posted.
        idleUntil(() -> true);
        if (shadowOf(main).peekNextStartedActivity() == null) {
            // The first tap after the splash may take the app's own "server busy" path, which resets
            // the button after 3 to 5 s; then a tap connects.
            show(main);
            TextView button = main.findViewById(R.id.tv_connection);
            // Waits until the button shows the start text again, which marks the end of the reset.
            idleUntil(() -> button.getText().toString().equals(main.getString(R.string.start_text)));
            clearTapGuard();
            main.findViewById(R.id.rl_connect_status).performClick();
            idleUntil(() -> true);
        }
        show(main);
        // LaunchVPN is built from the intent Main started and is only created; the service it
        // starts is then taken from the started services and given a start command with no flags
        // and start id 1.
        Robolectric.buildActivity(LaunchVPN.class, shadowOf(main).getNextStartedActivity()).create();
        Robolectric.buildService(OpenVPNService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // CONNECTED after 1 s, then traffic
        // The server location screen is built from the intent Main queued, not from a new one.
        Activity location = Robolectric.buildActivity(ServerLocationActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Thread.sleep(2000); // the screens' clocks read the wall clock
        // Two more simulated seconds after the real sleep let timers posted on the main looper
        // fire as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        show(main);
        show(location);
    }

    /** Main's control for each screen it opens; the others start as the system would start them. */
    static final Map<String, String> CONTROLS = Map.of("NodeActivity", "rl_proxy_select", "PayActivity", "rl_container",
            "MyAccountActivity", "ll_account", "SelectProxyAppsActivity", "ll_select_proxy", "FAQActivity", "ll_faq");

    @SuppressWarnings("unchecked")
    static void open(Activity main, String name) throws Exception {
        // Names resolve in the activity package, so start.open must give bare class names such as
        // NodeActivity.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName("com.cyrator.vpn.ui.activity." + name);
        Intent intent = new Intent(main, cls);
        String control = CONTROLS.get(name);
        // With a control, the intent from Main's own tap replaces the plain one and keeps any
        // extras Main adds.
        if (control != null) {
            clearTapGuard();
            main.findViewById(main.getResources().getIdentifier(control, "id", main.getPackageName())).performClick();
            intent = shadowOf(main).getNextStartedActivity();
        }
        Activity screen = Robolectric.buildActivity(cls, intent).setup().get();
        Thread.sleep(500); // lists filled in the background (installed apps)
        idleUntil(() -> true);
        show(screen);
    }

    /**
     * Counts screenshots across the whole run, so file names sort in the order shown, for example
     * 01-SplashActivity.png before 02-MainActivity.png.
     */
    static int shots;

    static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        print(root);
        // Measures and lays out at a fixed 1080 by 1920 with EXACTLY specs, so every shot has the
        // same size whatever display is emulated.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // The NATIVE graphics mode set on the class is what makes this draw real pixels into the
        // bitmap.
        root.draw(new Canvas(bitmap));
        File file = new File(String.format("target/screens/%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value of 100 does not matter for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file);
    }

    static void print(View view) {
        // Hidden views and their whole subtree are skipped; isShown is false when the view or any
        // of its parents is not visible.
        if (!view.isShown()) return;
        // Only text views with text are printed, depth first in child order, so the output follows
        // the layout tree.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
