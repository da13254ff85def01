/*
 * Runs the launch path with no stub server started: the splash must still hand over to
 * MainActivity and finish, and Main must show a node from the bundled list together with the
 * not-connected status.
 */
package com.cyrator.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.cyrator.vpn.ui.activity.MainActivity;
import com.cyrator.vpn.ui.activity.SplashActivity;
import com.luckyapp.vpn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

    @Test
    public void splashOpensMainWithTheBundledNodesWhenNoServerAnswers() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash starts Main only after its own work, so the test waits for a queued intent
        // before checking it.
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Main is built from the splash's own intent, so any extras it set are kept.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TextView country = main.findViewById(R.id.tv_country);
        // The country text is filled in after a node loads, so the test waits for it to be
        // non-empty before reading the status or the country.
        idleUntil(() -> country.getText().length() > 0);
        assertEquals("Status: Not connected",
                ((TextView) main.findViewById(R.id.tv_connection_status)).getText().toString());
        // The node comes from assets/defaultcity.txt, which lists these places.
        assertTrue(country.getText().toString().matches(
                "US New York|JP Tokyo|DE Frankfurt|SG Singapore|UK London|NL Amsterdam|CA Toronto"));
    }
}
