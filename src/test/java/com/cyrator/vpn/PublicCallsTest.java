/*
 * Calls app helpers directly, with no screen around them: the allowed-apps store, MD5, dp
 * conversion, the fade animation and the item inflater. The hdpi qualifier fixes the screen
 * density at 1.5 for the dp check.
 */
package com.cyrator.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.apps.AllowedAppsStore;
import app.net.Md5Util;
import app.util.DisplayUtils;

import com.luckyapp.vpn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import view.animation.FadeInAnimation;
import view.inflate.ViewInflaterKt;

/** Public calls no screen makes. */
@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest extends AppTestBase {

    @Test
    @Config(qualifiers = "hdpi")
    public void publicCallsWork() {
        Context context = RuntimeEnvironment.getApplication();
        AllowedAppsStore store = new AllowedAppsStore(context);
        store.add("a.one");
        store.add("a.two");
        store.remove("a.one");
        // A second store on the same context sees the add and remove, so they are persisted rather
        // than only held in memory.
        AllowedAppsStore again = new AllowedAppsStore(context);
        assertFalse(again.isAllowed("a.one"));
        assertTrue(again.isAllowed("a.two"));

        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.md5("abc"));
        assertEquals(4, DisplayUtils.dpToPx(context, 3)); // 4.5 px at density 1.5, truncated

        View view = new View(context);
        ObjectAnimator fade = (ObjectAnimator) new FadeInAnimation(0f).createAnimators(view)[0];
        // Jumping to the end fraction applies the final alpha at once, without running the
        // animation.
        fade.setCurrentFraction(1f);
        assertEquals("alpha", fade.getPropertyName());
        assertEquals(1f, view.getAlpha(), 0f);

        FrameLayout parent = new FrameLayout(context);
        // The row gets the parent's layout params but stays unattached, as inflating with attach
        // set to false does.
        View item = ViewInflaterKt.getItemView(parent, R.layout.item_free_server);
        assertNull(item.getParent());
        assertEquals(0, parent.getChildCount());
        assertTrue(item.getLayoutParams() instanceof FrameLayout.LayoutParams);
    }
}
