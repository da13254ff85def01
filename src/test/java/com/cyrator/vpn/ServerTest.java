/*
 * Runs the app's network code against a local StubServer that is started fresh for each test and
 * stopped after it. It then checks what lands in shared preferences, the singletons and the stub's
 * own files. Tests either build activities under Robolectric or call the singletons directly, and
 * wait for background work with idleUntil until a condition holds. Several tests change
 * process-wide state, such as system properties, VpnNetInterface.instance, AppConfig.ovpnConfig or
 * the server itself, and put the system properties back in finally blocks so later tests see the
 * normal setup.
 */
package com.cyrator.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import app.net.AppConfig;
import app.user.UserInfoHolder;
import app.vpn.node.NodeListCache;
import app.vpn.proxy.MainViewModel;

import com.cyrator.vpn.app.AppContext;
import com.cyrator.vpn.ui.activity.MainActivity;
import com.cyrator.vpn.ui.activity.SplashActivity;
import com.valtavo.sdk.net.CountryNode;
import com.valtavo.sdk.net.VpnNetInterface;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The app against the stand-in servers: login, IP position, node list, config update, log, ad config. */
@RunWith(RobolectricTestRunner.class)
public class ServerTest extends AppTestBase {
    /**
     * Replaced in aListWithNoPlaceCheckedStillGetsOneSelected, which restarts the stub with
     * altered data; stopServers then stops whichever instance is current.
     */
    private StubServer server;

    @Before
    public void startServers() throws Exception {
        server = startServer();
    }

    @After
    public void stopServers() {
        server.stop();
    }

    /**
     * Loads the default nodes into NodeListCache first, then builds MainActivity through create,
     * start and resume, with a START_SPLASH extra of 0 on its intent.
     */
    private MainActivity startMain() {
        NodeListCache.getInstance().fetchDefaultNodes();
        Intent intent = new Intent(AppContext.instance, MainActivity.class).putExtra("START_SPLASH", 0);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void mainLogsInStoresTheUserAndGetsTheIpPosition() {
        MainActivity main = startMain();
        MainViewModel viewModel = new ViewModelProvider(main).get(MainViewModel.class);
        SharedPreferences prefs = main.getSharedPreferences("share_dta_sp", 0);
        // Waits for both results, the stored KEY_IS_VIP flag and a posted IP position; waiting on
        // only one would let the asserts below race the other.
        idleUntil(() -> prefs.contains("KEY_IS_VIP") && viewModel.getIpPositionData().getValue() != null);
        // A new device gets a non-VIP user from the server.
        assertFalse(prefs.getBoolean("KEY_IS_VIP", true));
        assertEquals("US", UserInfoHolder.getInstance().getUserInfo().country);
        assertTrue(UserInfoHolder.getInstance().getUserInfo().getId() > 0);
        assertEquals("US", AppConfig.getChannel());
        // The stub reports the loopback address, with Localhost as its city, as the caller's
        // position.
        assertEquals("127.0.0.1", viewModel.getIpPositionData().getValue().ip);
        assertEquals("Localhost", viewModel.getIpPositionData().getValue().city);
    }

    @Test
    public void anEmptyLoginReplyIsReportedAsNoUser() throws Exception {
        // The ad-config route now serves an empty file, and its URL becomes the API base, so login
        // gets an empty body back.
        server.setAdConfig(Files.writeString(STUB_DIR.resolve("empty.txt"), ""));
        String api = System.getProperty("vpn.api.url");
        System.setProperty("vpn.api.url", server.adConfigUrl()); // a server that answers with an empty body
        VpnNetInterface.instance = null; // the app made it at start; it reads the setting when made
        AtomicBoolean told = new AtomicBoolean();
        try {
            // The callback records whether login handed back null, and idleUntil keeps waiting
            // until it does.
            VpnNetInterface.getInstance().login(user -> told.set(user == null));
            idleUntil(told::get);
        } finally {
            // Puts the previous API URL back even if the wait throws, so later tests reach the
            // normal stub.
            System.setProperty("vpn.api.url", api);
        }
    }

    @Test
    public void aNewConfigVersionIsDownloadedDecodedAndUsedByTheNextConnect() throws Exception {
        // Before any update, loadOvpnConfig already returns a config with a remote line.
        assertTrue(AppConfig.loadOvpnConfig().contains("remote"));
        // Clearing the in-memory copy means the next load has to come from the downloaded data
        // rather than a cached string.
        AppConfig.ovpnConfig = "";
        String served = new String(Files.readAllBytes(Paths.get("stubs/server/data/client.ovpn")), "UTF-8");
        VpnNetInterface.getInstance().login(user -> { });
        // Login's reply leads to the download; the wait ends only when the version reads 2 and no
        // download is still running.
        idleUntil(() -> "2".equals(AppConfig.getOpvnVersion()) && !AppConfig.isDownloading());
        // connectVPN reads the config through loadOvpnConfig; from a new process it comes from the file.
        assertEquals(served, AppConfig.loadOvpnConfig());
        // A second clear makes this load read the saved file, not the copy left by the previous
        // load.
        AppConfig.ovpnConfig = "";
        assertEquals(served, AppConfig.loadOvpnConfig());
        // The same version is not fetched again.
        assertFalse(AppConfig.setPendingVersion("2", server.downloadUrl()));
    }

    @Test
    public void theNodeListComesFromTheServerAndIsKept() {
        // Asks the server instead of using the default nodes, then waits until the cache holds a
        // list.
        NodeListCache.getInstance().loadNodesFromServer();
        idleUntil(() -> NodeListCache.getInstance().nodeList != null);
        CountryNode checked = null;
        // Keeps the last node flagged check; if none is flagged, checked stays null and the next
        // line throws.
        for (CountryNode node : NodeListCache.getInstance().nodeList) if (node.check) checked = node;
        // nodes.json recommends node 201, in Los Angeles.
        assertEquals("Los Angeles", checked.region);
        assertEquals(201, checked.child.get(0).id);
        // The fetched list is also kept as text, so it can be read back without the server.
        assertTrue(AppConfig.loadNodeText().contains("Los Angeles"));
    }

    @Test
    public void aListWithNoPlaceCheckedStillGetsOneSelected() throws Exception {
        // The stub is stopped first because its data directory comes from stubserver.data, which
        // is only set just before the restart.
        server.stop();
        Path data = Files.createDirectories(STUB_DIR.resolve("data-unchecked"));
        // Copies every data file, so only nodes.json differs from the normal set.
        for (File f : new File("stubs/server/data").listFiles()) {
            Files.copy(f.toPath(), data.resolve(f.getName()), StandardCopyOption.REPLACE_EXISTING);
        }
        // The recommended node is in no place of the list, so no place comes checked.
        JsonObject nodes = JsonParser.parseString(Files.readString(data.resolve("nodes.json"))).getAsJsonObject();
        // An id of 0 and an unknown region make the recommendation match none of the list's
        // places.
        nodes.getAsJsonObject("recommend").addProperty("id", 0);
        nodes.getAsJsonObject("recommend").addProperty("region", "Nowhere");
        Files.writeString(data.resolve("nodes.json"), nodes.toString());
        System.setProperty("stubserver.data", data.toString());
        try {
            server = startServer();
        } finally {
            // Cleared straight after the start, so servers in later tests use the normal data.
            System.clearProperty("stubserver.data");
        }
        NodeListCache.getInstance(); // empty: the list is asked for
        MainViewModel model = new MainViewModel();
        // With the cache empty, the list has to come from the server; the test passes if a node
        // gets selected and flagged check even though the list flagged none.
        model.getNodeList(true);
        idleUntil(() -> model.getSelectedNode().getValue() != null);
        assertTrue(model.getSelectedNode().getValue().check);
    }

    @Test
    public void theConnectionLogPostsItsCode() throws Exception {
        // The arguments 1500, 203 and 2 show up in the stub's log as cost, nodeId and state, which
        // is the line the wait below looks for.
        VpnNetInterface.getInstance().logNodeConnet(1500, 203, 2);
        // The exists check comes first, and read gives an empty string on any error, so a missing
        // or half-written log keeps the wait going instead of failing.
        idleUntil(() -> Files.exists(server.logFile()) && read(server.logFile()).contains("nodeId=203 state=2 cost=1500"));
    }

    @Test
    public void theAdConfigSharePicksTheAdPathAndMainStillOpens() throws Exception {
        Path config = Paths.get("target/adconfig-share.json");
        // With ads on and a proportion of 100 the splash takes the ad path; the asserts check that
        // the value was read and that Main still opens afterwards.
        Files.write(config, "{\"show_ad\":1,\"proportion\":100}".getBytes("UTF-8"));
        server.setAdConfig(config);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(100, AppContext.instance.getConfig().getProportion());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Any read error gives an empty string rather than an exception, so a wait condition built on
     * it stays false instead of failing the test.
     */
    private static String read(Path file) {
        try {
            return new String(Files.readAllBytes(file), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
