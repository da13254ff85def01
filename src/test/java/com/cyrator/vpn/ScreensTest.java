/*
 * Opens each screen reachable from Main, and those the system may start, and checks their text,
 * art, taps and where they lead. Robolectric only records started activities, so next and opened
 * read the recorded Intent and build the target by hand. layout and settle give the window a 1080
 * × 1920 size and draw frames, so lists bind rows and the drawer animates. The text, flag and row
 * helpers read views by id for comparisons. The activity count is process-wide, so it is reset
 * after each test.
 */
package com.cyrator.vpn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.event.NodeRefreshSuccessEvent;
import app.ui.progress.NoticeDialog;
import app.util.AppPrefs;
import app.vpn.core.data.bean.PayPageClosedEvent;
import app.vpn.node.NodeListCache;

import com.cyrator.vpn.app.AppContext;
import com.cyrator.vpn.ui.activity.*;
import com.luckyapp.vpn.R;
import com.valtavo.sdk.VpnHelper;
import com.valtavo.sdk.net.CountryNode;


import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The screens reached from Main and those the system may open. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends AppTestBase {
    /**
     * A single back key-down, reused by the tests that call onKeyDown directly.
     */
    static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
    static final String STORE = "https://play.google.com/store/apps/details?id=";
    /**
     * Counts PayPageClosedEvent posts; the instance only receives them once the pay test registers
     * it.
     */
    int closed;

    /** Process-wide: MainActivity.onStart shows the rating dialog when it is 3. */
    @After
    public void resetActivityCount() {
        AppContext.Companion.setActivityCount(0);
    }

    static MainActivity main() {
        NodeListCache.getInstance().fetchDefaultNodes(); // SplashActivity's part
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A tap; the app's debounce (500 ms between any two taps) is cleared first. */
    static void click(View v) throws Exception {
        clearTapGuard();
        // performClick returns true only when a click listener ran, so a view without one fails
        // here.
        assertTrue(v.performClick());
        // Runs everything the tap posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent next(Activity from, Class<?> cls) {
        // Takes the next recorded start off the queue, so successive calls check later starts.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The page an ACTION_VIEW start shows. */
    static String viewed(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    static <T extends Activity> T opened(Activity from, Class<T> cls) {
        // Builds the target with the Intent that started it, so its extras reach it.
        return Robolectric.buildActivity(cls, next(from, cls)).setup().get();
    }

    static View layout(Activity a) {
        // An exact measure and layout at 1080 × 1920; otherwise views here have no size, and
        // RecyclerViews create rows only once laid out.
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /** Frames for a second: the drawer slides while it is drawn. */
    static void settle(Activity a) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms, about one second; each frame advances the looper and draws, which
        // moves the drawer's slide forward.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            layout(a).draw(canvas);
        }
    }

    /** Every image on screen has its art. */
    static void assertArt(View v) {
        // Hidden or zero-width views are skipped, so collapsed parts of a screen need no art.
        if (!v.isShown() || v.getWidth() == 0) return;
        if (v instanceof ImageView) assertNotNull("art " + v.getId(), ((ImageView) v).getDrawable());
        // The loop tests for ViewGroup on every pass, so leaf views end the recursion.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            assertArt(((ViewGroup) v).getChildAt(i));
        }
    }

    static String text(Activity a, int... ids) {
        return text(a.getWindow().getDecorView(), ids);
    }

    static String text(View v, int... ids) {
        String s = "";
        // Texts are joined by single spaces in id order; for example tv_pay and tv_valid_date give
        // "Go premium No premium plan".
        for (int id : ids) s += (s.isEmpty() ? "" : " ") + ((TextView) v.findViewById(id)).getText();
        return s;
    }

    /** The name of the flag's drawable, e.g. "us". */
    static String flag(View v, int id) {
        // Relies on Robolectric recording the resource id each drawable was made from.
        return v.getResources().getResourceEntryName(
                shadowOf(((ImageView) v.findViewById(id)).getDrawable()).getCreatedFromResId());
    }

    static View row(RecyclerView rv, int id, String text) {
        // Searches only the rows currently attached, so a row that is scrolled off or not yet
        // bound is reported missing.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (text(rv.getChildAt(i), id).equals(text)) return rv.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    static boolean checked(View v, int id) {
        return ((CheckBox) v.findViewById(id)).isChecked();
    }

    static boolean checked(RecyclerView rv, String app) {
        return checked(row(rv, R.id.tv_app_name, app), R.id.cb_check_status);
    }

    static RecyclerView apps() {
        SelectProxyAppsActivity apps = Robolectric.buildActivity(SelectProxyAppsActivity.class).setup().get();
        RecyclerView rv = apps.findViewById(R.id.rv_select_proxy);
        // Apps load off the main thread. layout runs again on each pass so new rows bind, and
        // since it never returns null, only the row count decides.
        idleUntil(() -> layout(apps) != null && rv.getChildCount() >= 2);
        return rv;
    }

    @Test
    public void serverPickerListsPlacesAndSetsMainsNode() throws Exception {
        MainActivity main = main();
        click(main.findViewById(R.id.rl_proxy_select));
        NodeActivity picker = opened(main, NodeActivity.class);
        assertArt(layout(picker));
        RecyclerView rv = picker.findViewById(R.id.rv_free);
        // The two colours a usage or latency label may take; any other colour is marked with ?.
        int warn = ContextCompat.getColor(picker, R.color.color_ECDE13), ok = ContextCompat.getColor(picker, R.color.color_169554);
        Set<String> rows = new HashSet<>();
        View other = null;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            String shown = text(row, R.id.tv_country);
            // Each row's flag drawable is named after the first two letters of its place,
            // lower-cased.
            assertEquals(shown.substring(0, 2).toLowerCase(), flag(row, R.id.iv_country_icon));
            for (int id : new int[] {R.id.tv_usage, R.id.tv_latency}) {
                int colour = ((TextView) row.findViewById(id)).getCurrentTextColor();
                // Appends each label with a mark: ! for the warning colour and nothing for the
                // normal one, so a slow Tokyo row reads JP Tokyo(1) 20% 230ms!.
                shown += " " + text(row, id) + (colour == warn ? "!" : colour == ok ? "" : "?");
            }
            rows.add(shown);
            // Keeps a row that is not selected, so the tap below actually changes the pick.
            if (!row.findViewById(R.id.cb_select).isSelected()) other = row;
        }
        // The type-1 places of assets/defaultcity.txt, averaged per place; "!" is the warning colour.
        assertEquals(new HashSet<>(Arrays.asList("US New York(2) 45% 130ms", "JP Tokyo(1) 20% 230ms!",
                "DE Frankfurt(1) 45% 90ms", "SG Singapore(1) 70%! 210ms!", "UK London(1) 30% 80ms")), rows);
        String place = text(other, R.id.tv_country);
        click(other);
        // Main shows the place without its node count; for example US New York(2) becomes US New
        // York.
        assertEquals(place.substring(0, place.indexOf('(')), text(main, R.id.tv_country));
        assertEquals(place.substring(0, 2).toLowerCase(), flag(main.getWindow().getDecorView(), R.id.iv_proxy_county_icon));
        // Laid out again so the rows rebind and show the new selection.
        layout(picker);
        assertTrue(row(rv, R.id.tv_country, place).findViewById(R.id.cb_select).isSelected());
        // A refreshed, shorter list with no place checked: a tap still picks its place.
        List<CountryNode> shorter = new ArrayList<>();
        // The first two type-1 nodes form the shorter list, and check is cleared on every node so
        // none starts picked.
        for (CountryNode node : NodeListCache.getInstance().nodeList) {
            if (node.type == 1 && shorter.size() < 2) shorter.add(node);
            node.check = false;
        }
        // The refresh makes the open picker swap in the shorter rows, which layout then binds.
        EventBus.getDefault().post(new NodeRefreshSuccessEvent(shorter));
        layout(picker);
        // The second row stands for shorter's second node, whose country and region Main must then
        // show.
        click(rv.getChildAt(1));
        assertEquals(shorter.get(1).country + " " + shorter.get(1).region, text(main, R.id.tv_country));
    }

    @Test
    public void drawerOpensAccountAppsFaqAndShare() throws Exception {
        MainActivity main = main();
        DrawerLayout drawer = main.findViewById(R.id.drawer);
        // Laid out first, since the drawer needs a sized window to open.
        layout(main);
        click(main.findViewById(R.id.iv_menu));
        settle(main);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        assertArt(layout(main));
        click(main.findViewById(R.id.iv_menu_close));
        settle(main);
        assertFalse(drawer.isDrawerOpen(Gravity.START));

        click(main.findViewById(R.id.ll_account));
        MyAccountActivity account = opened(main, MyAccountActivity.class);
        // Before VIP, the account shows the upsell and no plan.
        assertEquals("Go premium No premium plan", text(account, R.id.tv_pay, R.id.tv_valid_date));
        click(account.findViewById(R.id.tv_pay));
        next(account, PayActivity.class);
        // Setting KEY_IS_VIP and passing a valid date through the extra changes both account
        // texts.
        AppPrefs.Companion.getInstance().put(main, "KEY_IS_VIP", true);
        account = Robolectric.buildActivity(MyAccountActivity.class,
                new Intent().putExtra("EXTRA_KEY_VALID_DATE", "2030-01-01")).setup().get();
        assertEquals("Get more time 2030-01-01", text(account, R.id.tv_pay, R.id.tv_valid_date));

        String a = "org.example.a", b = "org.example.b";
        VpnHelper vpn = VpnHelper.getInstance();
        // Two packages are installed so the proxy list has rows to show.
        for (String app : new String[] {a, b}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            shadowOf(main.getPackageManager()).installPackage(info);
        }
        click(main.findViewById(R.id.ll_select_proxy));
        next(main, SelectProxyAppsActivity.class);
        RecyclerView rv = apps();
        // Newly listed apps start selected.
        assertTrue(checked(rv, a));
        // Tapping a's row deselects it. The new choice reaches VpnHelper's proxyAppInfo off the
        // main thread, hence the wait on b.
        click(row(rv, R.id.tv_app_name, a));
        idleUntil(() -> vpn.proxyAppInfo.contains(b));
        // With only some apps chosen, global mode stays off.
        assertFalse(vpn.proxyAppInfo.contains(a) || vpn.mGlobalMode);
        rv = apps(); // the choice is kept
        assertFalse(checked(rv, a));
        assertTrue(checked(rv, b));
        // The all-apps box was on, so one tap turns every app off.
        click(rv.getRootView().findViewById(R.id.cb_all_check_status));
        idleUntil(() -> vpn.proxyAppInfo.isEmpty());
        assertFalse(checked(rv, b));
        rv = apps();
        assertFalse(checked(rv, b) || checked(rv.getRootView(), R.id.cb_all_check_status));

        click(main.findViewById(R.id.ll_faq));
        FAQActivity faq = opened(main, FAQActivity.class);
        assertArt(layout(faq));
        // The first FAQ item's root sits two levels above its title row.
        View item = (View) faq.findViewById(R.id.rl_title).getParent().getParent();
        assertEquals("What is a VPN?", text(item, R.id.tv_title));
        // Each tap on the title toggles the answer between shown and gone.
        click(item.findViewById(R.id.rl_title));
        assertEquals(View.VISIBLE, item.findViewById(R.id.tv_content).getVisibility());
        click(item.findViewById(R.id.rl_title));
        assertEquals(View.GONE, item.findViewById(R.id.tv_content).getVisibility());

        click(main.findViewById(R.id.ll_share));
        // The share start is recorded on the application rather than on Main.
        Intent share = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is a colon followed by the store page for the app's own package.
        assertEquals(":" + STORE + "com.luckyapp.vpn", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Subscribe
    public void onPayClosed(PayPageClosedEvent e) {
        closed++;
    }

    @Test
    public void payScreenPagesPlansAndClose() throws Exception {
        MainActivity main = main();
        click(main.findViewById(R.id.rl_container));
        PayActivity pay = opened(main, PayActivity.class);
        assertArt(layout(pay));
        ViewGroup pages = pay.findViewById(R.id.vp);
        // Every page the ViewPager has created holds exactly one item view.
        for (int i = 0; i < pages.getChildCount(); i++) {
            assertEquals(1, ((ViewGroup) pages.getChildAt(i)).getChildCount()); // one item, with its own title
        }
        // Seven pages, with one indicator dot for each.
        assertEquals(7, ((ViewPager) pay.findViewById(R.id.vp)).getAdapter().getCount());
        assertEquals(7, ((ViewGroup) pay.findViewById(R.id.circle_indicator)).getChildCount());
        int[] plans = {R.id.piv_week, R.id.piv_month, R.id.piv_year};
        // Choosing each plan in turn leaves only that plan's outer box selected.
        for (int chosen : plans) {
            click(pay.findViewById(chosen));
            for (int plan : plans) {
                assertEquals(plan == chosen, pay.findViewById(plan).findViewById(R.id.ll_premium_outer).isSelected());
            }
        }
        // Registered late so only the closes below are counted; the base class's bus reset drops
        // this subscription after the test.
        EventBus.getDefault().register(this);
        click(pay.findViewById(R.id.iv_back));
        // The back icon posts the close event and finishes the page.
        assertTrue(closed == 1 && pay.isFinishing());
        pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        // The hardware back key does the same, and onKeyDown returns true to consume it.
        assertTrue(pay.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        assertTrue(closed == 2 && pay.isFinishing());
    }

    @Test
    public void ratingDialogNeedsStarsThenStoreOrThanks() throws Exception {
        // An activity count of 3 makes Main's onStart show the rating dialog.
        AppContext.Companion.setActivityCount(3);
        MainActivity main = main();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Scoring with no stars chosen only asks for a rating first.
        dialog.findViewById(R.id.btn_score).performClick();
        assertEquals("Please rate first", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) dialog.findViewById(R.id.rating_bar)).getChildAt(3).performClick(); // 4 stars
        dialog.findViewById(R.id.btn_score).performClick();
        // Four stars open the app's store page and close the dialog.
        assertEquals(STORE + "com.luckyapp.vpn", viewed(main));
        assertFalse(dialog.isShowing());

        // With rate set back to 0 and the count still at 3, a new Main shows a fresh dialog.
        AppPrefs.Companion.getInstance().put(main, "rate", 0);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second != dialog && second.isShowing());
        ((ViewGroup) second.findViewById(R.id.rating_bar)).getChildAt(2).performClick(); // 3 stars
        // Three stars only thank the user: a toast appears and no page opens.
        second.findViewById(R.id.btn_score).performClick();
        assertEquals(main.getString(R.string.score_success), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void backOnMainToastsThenFinishes() {
        MainActivity main = main();
        // The first back only warns; the second, with no idling in between, finishes Main.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        assertEquals(main.getString(R.string.quit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void systemOpenedScreensShowAndLeave() throws Exception {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("Version 1.0", text(about, R.id.tv_version));
        // Accept and cancel on the privacy screen both lead to Main and close the screen.
        for (int id : new int[] {R.id.accept, R.id.cancel}) {
            PricacyActivity privacy = Robolectric.buildActivity(PricacyActivity.class).setup().get();
            privacy.findViewById(id).performClick();
            next(privacy, MainActivity.class);
            assertTrue(privacy.isFinishing());
        }
        PaySuccessActivity paid = Robolectric.buildActivity(PaySuccessActivity.class).setup().get();
        // The pay-success button opens a store page for another app's package.
        paid.findViewById(R.id.btn_download_the_pro).performClick();
        assertEquals(STORE + "com.twitter.android", viewed(paid));
        MoreNodeActivity more = Robolectric.buildActivity(MoreNodeActivity.class).setup().get();
        assertArt(layout(more));
        more.findViewById(R.id.iv_back).performClick();
        assertTrue(more.isFinishing());
        // A NoticeDialog shown over the about screen; its ok button dismisses it.
        NoticeDialog notice = new NoticeDialog(about, 0);
        notice.show();
        notice.findViewById(R.id.btn_ok).performClick();
        assertFalse(notice.isShowing());
    }
}
