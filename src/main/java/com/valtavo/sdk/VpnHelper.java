/*
 * Wraps an OpenVPN service as a process-wide singleton that an app uses to connect, disconnect and
 * watch a VPN tunnel, and to choose which installed apps go through it. init loads saved settings
 * and starts a polling thread, and vpnAcvitityOncreate binds the service and registers for state
 * and byte-count events, so both must run before a connect. A connect sets VpnState.state, builds
 * a profile from the stored config and launches it, and a countdown timer gives up if the tunnel
 * does not come up. Every state change reaches the caller through the VpnConnectResult kept in
 * mResult. Node-list, login and IP-position calls are passed straight to VpnNetInterface.
 */
package com.valtavo.sdk;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import app.net.AppConfig;

import com.valtavo.sdk.net.CountryNode;
import com.valtavo.sdk.net.GetIpPositionResult;
import com.valtavo.sdk.net.GetNodeListResult;
import com.valtavo.sdk.net.LoginResult;
import com.valtavo.sdk.net.VpnNetInterface;

import de.blinkt.openvpn.LaunchVPN;
import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.OpenVPNService;

import vpn.engine.core.base.VpnState;
import vpn.engine.core.base.ConfigParser;
import vpn.engine.core.base.VpnEvents;
import vpn.engine.core.base.VpnStatus;
import vpn.engine.core.base.IOpenVpnService;
import vpn.engine.core.base.ProfileManager;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registered with VpnEvents only between vpnAcvitityOncreate and vpnActivityDestroy, so connection
 * and traffic events arrive only while a VPN activity is alive.
 */
public class VpnHelper implements VpnEvents.StateListener, VpnEvents.ByteCountListener {
    private static final String PROXY_APPS = "PROXY_APPS";

    /**
     * Created lazily by getInstance under the class lock; the field is public, so a direct write
     * bypasses that lock.
     */
    public static VpnHelper instance = null;

    /**
     * Binder proxy to the running VPN service, set by mConnection once binding completes; while it
     * is null, stop_vpn only resets local state.
     */
    public IOpenVpnService mService;
    public ProfileManager pm;
    public VpnProfile vp;
    public ConfigParser cp;

    /**
     * Rebuilt by each realStartVpn to hand the config text to ConfigParser.
     */
    public InputStream inputStream;
    public BufferedReader bufferedReader;
    /**
     * Replaced on every connect attempt, so only the latest attempt's timer can be cancelled
     * through this field.
     */
    public CountDownTimer ConnectionTimer;
    public VpnConnectResult mResult = null;

    /**
     * Node id sent with every logNodeConnet report; it stays -1 until the first connect call.
     */
    public int mConnectId = -1;

    /**
     * Start of the current attempt in epoch milliseconds; each report sends the elapsed time, so a
     * tunnel that comes up 4500 ms after connectVPN logs 4500.
     */
    public long mStartConnectTime = 0;

    public VpnHelper() {

    }


    /**
     * Polls every 500 ms for VpnState.pending and hands the check to the UI thread of the current
     * VPN activity; interrupting the thread ends the loop.
     */
    public Thread thread = new Thread() {
        @Override
        public void run() {
            try {
                while (!thread.isInterrupted()) {
                    Thread.sleep(500);
                    Activity activity = mVpnActivity;
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The flag is cleared first so that each pending request is
                                // handled once, even though polling continues.
                                if (VpnState.pending) {
                                    VpnState.pending = false;
                                    if (VpnState.state != VConnectState.CONNECT) {
                                        // Setting countdown to 1 makes the next onTick of a
                                        // running connect timer see countdown <= 1, cancel itself
                                        // and stop the VPN.
                                        VpnState.countdown = 1;
                                    }
                                    if (VpnState.state == VConnectState.CONNECT) {
                                        try {
                                            stop_vpn();
                                            VpnNetInterface.getInstance().logNodeConnet((int) (System.currentTimeMillis() - mStartConnectTime), mConnectId, 2);
                                            if (ConnectionTimer != null) {
                                                ConnectionTimer.cancel();
                                            }
                                        } catch (Exception e) {

                                        }
                                    } else {
                                        VpnState.state = VConnectState.DISCONNECT;
                                        notifyResult();
                                    }

                                }
                            }
                        });
                    }

                }
            } catch (InterruptedException e) {
            }
        }
    };

    //  设置应用代理方式
    public Boolean mGlobalMode = false;
    private static String FIELD_GLOBEMODE = "globalmode";


    /**
     * Static so that the polling thread and the connect code can reach the live activity; it is
     * null before vpnAcvitityOncreate and after vpnActivityDestroy.
     */
    public static Activity mVpnActivity;

    /**
     * Written by updateByteCount and reset to zero whenever the state is not CONNECT.
     */
    public long uploadSpeed = 0;
    public long downloadSpeed = 0;


    /**
     * Returns the one shared helper, creating it on the first call.
     */
    public static VpnHelper getInstance() {
        synchronized (VpnHelper.class) {
            if (instance == null) {
                instance = new VpnHelper();
                Log.e("VpnHelper", instance.toString());
            }
        }
        return instance;
    }


    /**
     * Call once per process: the second Thread.start on the same thread object throws
     * IllegalThreadStateException.
     */
    public void init(Context context) {
        // mContext must be set first, because setup, setGlobalMode and readProxyAppsList all read
        // shared preferences through it.
        mContext = context;

        queryAppInfo(context);
        setup(context);

        readProxyAppsList();

        VpnNetInterface.getInstance().setChannel(AppConfig.readChannelMeta(context));
        VpnNetInterface.getInstance().setLocate(AppConfig.getLanguage(context));
        VpnNetInterface.getInstance().setRefer(AppConfig.readReferMeta(context));
        VpnNetInterface.getInstance().setVersion(AppConfig.getVersionName(context));
        VpnNetInterface.getInstance().setDeviceId(AppConfig.getAndroidId());

        thread.start();

    }

    /**
     * Stores the activity and the class later returned by getConnectStartActivity, then binds
     * OpenVPNService; any exception during registration or binding is swallowed.
     */
    public void vpnAcvitityOncreate(Activity activity, Class<?> startclazz) {
        mVpnActivity = activity;
        mClazz = startclazz;
        try {
            //  为了展示信息
            VpnEvents.addStateListener(this);
            VpnEvents.addByteCountListener(this);

            //  绑定 OpenVPNService
            Intent intent = new Intent(activity, OpenVPNService.class);
            intent.setAction("de.blinkt.openvpn.START_SERVICE");
            activity.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
        }
    }

    /**
     * Undoes vpnAcvitityOncreate; unbindService throws if the service was never bound with
     * mConnection.
     */
    public void vpnActivityDestroy(Activity activity) {
        VpnEvents.removeStateListener(this);
        VpnEvents.removeByteCountListener(this);
        activity.unbindService(mConnection);
        mVpnActivity = null;
    }

    //  开始连接vpn
    public void connectVPN(final int connectId, final String ip, final int port, final boolean fastSwitch, VpnConnectResult result) {
        // The attempt start time, callback and id are recorded before any check, so even a
        // rejected attempt replaces the earlier callback.
        mStartConnectTime = System.currentTimeMillis();
        mResult = result;
        mConnectId = connectId;

        //   中国渠道不让连接
        if (AppConfig.getChannel().equals("CN") || fastSwitch) {
            // A CN channel or a fastSwitch request ends at once with DISCONNECT_NOT_SERVICE, and
            // no tunnel is started.
            VpnState.state = VConnectState.DISCONNECT_NOT_SERVICE;
            notifyResult();
            return;
        }
        // The Runnable is called directly at the end, so all of this runs on the caller's thread.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // A new tunnel starts only from DISCONNECT or INIT; from CONNECT the call works as
                // a toggle and stops the VPN, and from any other state nothing happens.
                if (VpnState.state == VConnectState.DISCONNECT || VpnState.state == VConnectState.INIT) {

                    // Without a connected Wi-Fi or mobile network the call returns silently and
                    // the callback gets no result.
                    if (hasInternetConnection()) {
                        try {
                            start_vpn(ip, port);
                            VpnState.countdown = 20;

                            try {
                                // The 32 s timer ticks each second and counts VpnState.countdown
                                // down from 20, so it gives up after about 19 ticks; the 32 s
                                // length itself is never reached.
                                ConnectionTimer = new CountDownTimer(32000, 1000) {

                                    @Override
                                    public void onTick(long s) {

                                        VpnState.countdown = VpnState.countdown - 1;
                                        // Reaching CONNECT only cancels the timer; the callback
                                        // has already been notified by updateState.
                                        if (VpnState.state == VConnectState.CONNECT) {
                                            ConnectionTimer.cancel();
                                        }
                                        // Time is up: the attempt is stopped and logged with code
                                        // 2, the same code the polling thread uses.
                                        if (VpnState.countdown <= 1) {
                                            ConnectionTimer.cancel();
                                            try {
                                                stop_vpn();
                                                VpnNetInterface.getInstance().logNodeConnet((int) (System.currentTimeMillis() - mStartConnectTime), mConnectId, 2);
                                            } catch (Exception e) {
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFinish() {
                                    }
                                };

                            } catch (Exception e) {

                            }
                            ConnectionTimer.start();

                        } catch (Exception e) {
                            // A config start_vpn cannot use: the attempt ends at once.
                            VpnState.state = VConnectState.DISCONNECT;
                            notifyResult();
                        }
                    }

                } else if (VpnState.state == VConnectState.CONNECT) {

                    // A second connect while connected stops the tunnel; stop_vpn reports
                    // DISCONNECT to the new callback.
                    try {
                        stop_vpn();

                        if (ConnectionTimer != null) {
                            ConnectionTimer.cancel();
                        }

                    } catch (Exception e) {

                    }
                }
            }
        };

        runnable.run();
    }

    //  开始连接测试vpn
    public void connectVPNTest(int connectId, VpnConnectResult result) {
        // Same flow as connectVPN, but the config comes from a bundled asset and there are no
        // channel or fastSwitch checks; a failure in start_vpn_test is swallowed and sends no
        // callback.
        mStartConnectTime = System.currentTimeMillis();
        mResult = result;
        mConnectId = connectId;

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (VpnState.state == VConnectState.DISCONNECT || VpnState.state == VConnectState.INIT) {

                    if (hasInternetConnection()) {
                        try {
                            start_vpn_test();
                            VpnState.countdown = 20;
                            try {
                                ConnectionTimer = new CountDownTimer(32000, 1000) {

                                    @Override
                                    public void onTick(long s) {

                                        VpnState.countdown = VpnState.countdown - 1;
                                        if (VpnState.state == VConnectState.CONNECT) {
                                            ConnectionTimer.cancel();
                                        }
                                        if (VpnState.countdown <= 1) {
                                            ConnectionTimer.cancel();
                                            try {
                                                stop_vpn();
                                                VpnNetInterface.getInstance().logNodeConnet((int) (System.currentTimeMillis() - mStartConnectTime), mConnectId, 2);
                                            } catch (Exception e) {
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFinish() {
                                    }
                                };

                            } catch (Exception e) {

                            }
                            ConnectionTimer.start();
                        } catch (Exception e) {

                        }
                    }

                } else if (VpnState.state == VConnectState.CONNECT) {

                    try {
                        stop_vpn();

                        if (ConnectionTimer != null) {
                            ConnectionTimer.cancel();
                        }

                    } catch (Exception e) {

                    }
                }
            }
        };

        runnable.run();
    }

    //    断开vpn
    public void disConnectVPN() {
        //  用户点击了vpn，记录时间
        VpnNetInterface.getInstance().logNodeConnet((int) (System.currentTimeMillis() - mStartConnectTime), mConnectId, 3);
        // The disconnect is logged with code 3 before stop_vpn resets the state to DISCONNECT.
        stop_vpn();
        // A cancelled attempt's timer stops with it.
        if (ConnectionTimer != null) {
            ConnectionTimer.cancel();
        }
        // Cleared after stop_vpn, so the DISCONNECT from stop_vpn still reaches the caller, but
        // later events such as a late CONNECTED do not.
        mResult = null;

    }

    //  回调用户，
    private void notifyResult() {
        // Does nothing without a registered callback; speeds are zeroed for every state other than
        // CONNECT so the UI shows no traffic.
        if (mResult != null) {
            if (VpnState.state != VConnectState.CONNECT) {
                downloadSpeed = 0;
                uploadSpeed = 0;
            }
            mResult.onResult(VpnState.state);
        }
    }

    @Override
    public void setConnectedVPN(String restartvpn) {

    }

    /**
     * Returns the class given to vpnAcvitityOncreate, or null before that call.
     */
    public Class<?> getConnectStartActivity() {
        return mClazz;
    }


    /***************************************       设置app代理    ************************************************************/
    public Context mContext = null;
    //  第一个界面启动
    public Class<?> mClazz = null;


    //    代理app
    public List<String> proxyAppInfo = new ArrayList<String>();
    /**
     * Package names of all launcher apps, filled by queryAppInfo during init; global mode routes
     * these through the VPN.
     */
    public List<String> mlistAppInfo = new ArrayList<>();


    //  queryAppInfo 收集所有带启动入口的应用的包名
    private void queryAppInfo(Context context) {
        // A package with several launcher activities is added once per activity, so the list can
        // hold duplicates; getRealProxyApp's HashSet removes them.
        PackageManager pm = context.getPackageManager(); // 获得PackageManager对象
        // 查询所有带启动入口的应用程序
        Intent mainIntent = new Intent("android.intent.action.MAIN", null);
        mainIntent.addCategory("android.intent.category.LAUNCHER"); // 加入筛选
        List<ResolveInfo> apps = pm.queryIntentActivities(mainIntent, 0); // 通过查询，获得所有ResolveInfo对象.
        // Sorted by display label, so the list follows the order users see.
        Collections.sort(apps, new ResolveInfo.DisplayNameComparator(pm));// 排序
        if (mlistAppInfo != null) {
            mlistAppInfo.clear();
            for (ResolveInfo ri : apps) {
                // 获得应用程序包名
                ActivityInfo info = ri.activityInfo;
                String packageName = info.packageName;
                mlistAppInfo.add(packageName);
            }
        }
    }

    /**
     * Saved as a JSON array of objects with a single "pkg" key, for example [{"pkg":"a.b"}], under
     * PROXY_APPS in the "shadowsocksProxyUrl" preferences.
     */
    public void writeProxyAppsList() {
        SharedPreferences.Editor editor = mContext.getSharedPreferences("shadowsocksProxyUrl", Context.MODE_PRIVATE).edit();
        try {
            JSONArray apps = new JSONArray();
            for (int i = 0; i < proxyAppInfo.size(); i++) {
                JSONObject app = new JSONObject();
                app.put("pkg", proxyAppInfo.get(i));
                apps.put(app);
            }
            editor.putString(PROXY_APPS, apps.toString());
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverses writeProxyAppsList and replaces proxyAppInfo with the saved packages.
     */
    private void readProxyAppsList() {
        SharedPreferences preferences = mContext.getSharedPreferences("shadowsocksProxyUrl", Context.MODE_PRIVATE);
        String proxyAppsString = preferences.getString(PROXY_APPS, "");
        try {
            if (proxyAppInfo != null) {
                proxyAppInfo.clear();
            }

            // With nothing saved, the list stays empty.
            if (proxyAppsString.isEmpty()) {
                return;
            }

            // If the JSON is malformed part way through, the entries added before the failure are
            // kept and the error is only printed.
            JSONArray apps = new JSONArray(proxyAppsString);
            for (int i = 0; i < apps.length(); i++) {
                JSONObject app = apps.getJSONObject(i);
                String pkg = app.getString("pkg");
                proxyAppInfo.add(pkg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //  返回这次需要走代理的应用包名
    public HashSet<String> getRealProxyApp() {
        // Builds the allow-list for the profile: in global mode all launcher apps, otherwise the
        // chosen apps; an empty set comes back when neither gives anything.
        HashSet<String> proxyAppName = new HashSet<>();
        if (mGlobalMode) {
            for (int i = 0; i < mlistAppInfo.size(); i++) {
                // The host app is left out, so its own traffic does not go through the tunnel it
                // controls.
                if (!mlistAppInfo.get(i).equals(mContext.getPackageName())) {
                    proxyAppName.add(mlistAppInfo.get(i));
                }
            }
        } else if (proxyAppInfo.size() != 0) {
            for (int i = 0; i < proxyAppInfo.size(); i++) {
                if (!proxyAppInfo.get(i).equals(mContext.getPackageName())) {
                    proxyAppName.add(proxyAppInfo.get(i));
                }
            }
        }
        return proxyAppName;
    }

    //    设置代理模式 全局-分应用的模式
    public void setGlobalMode(boolean isGlobal) {
        // The choice is saved under "globalmode" in "app_values", where setup reads it on the next
        // start; it applies to the next connect, not to a running tunnel.
        mGlobalMode = isGlobal;
        SharedPreferences.Editor editor = mContext.getSharedPreferences("app_values", Context.MODE_PRIVATE).edit();
        editor.putBoolean(FIELD_GLOBEMODE, mGlobalMode);
        editor.apply();
    }

    //    设置代理app，只用在不是全局的时候调用这个方法
    public void setProxyApp(final List<String> proxyappinfo) {
        // Keeps the caller's list object itself, so later changes the caller makes to it also
        // change proxyAppInfo until the next read.
        this.proxyAppInfo = proxyappinfo;
        writeProxyAppsList();
    }

    public long getUploadSpeed() {
        return uploadSpeed;
    }

    public void setUploadSpeed(long uploadSpeed) {
        this.uploadSpeed = uploadSpeed;
    }

    public long getDownloadSpeed() {
        return downloadSpeed;
    }

    public void setDownloadSpeed(long downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    /**
     * Reads a whole asset as UTF-8 using available() as its size; if the asset cannot be opened or
     * read, the empty string it started with comes back.
     */
    private String readVPNFileFromAsset(String fileName) {
        String VpnFile = "";
        try (InputStream inputStream = mContext.getAssets().open(fileName)) {

            int length = inputStream.available();
            byte[] buffer = new byte[length];
            inputStream.read(buffer);

            VpnFile = new String(buffer, "utf8");

        } catch (Exception e) {
        }
        return VpnFile;
    }

    // 检测网络是否可用
    private boolean hasInternetConnection() {
        // Returns true if any network of type WIFI or MOBILE reports connected.
        int wifi = 0;
        int data = 0;
        try {

            // With no VPN activity set, this call throws, the catch logs it and the method returns
            // false, so no connect can start.
            ConnectivityManager conMgr = (ConnectivityManager) mVpnActivity.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo[] info = conMgr.getAllNetworkInfo();
            for (NetworkInfo anInfo : info) {
                if (anInfo.getTypeName().equalsIgnoreCase("WIFI") && anInfo.isConnected()) {
                    wifi = 1;
                }
                if (anInfo.getTypeName().equalsIgnoreCase("MOBILE") && anInfo.isConnected()) {
                    data = 1;
                }
            }

            return wifi != 0 || data != 0;
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("info", "err=" + e.getMessage());
        }
        return wifi != 0 || data != 0;
    }


    /**
     * Only tracks the binder; the VPN itself is started through LaunchVPN, not through this
     * connection.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            mService = IOpenVpnService.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            mService = null;
        }
    };


    private void start_vpn(String ip, int port) {
        String Vpn = AppConfig.loadOvpnConfig();

        int indexofudp = 0;
        indexofudp = Vpn.indexOf("udp");

        // If the config has no "udp", indexOf gives -1 and substring throws; connectVPN's catch
        // then reports DISCONNECT.
        String firstString = Vpn.substring(0, indexofudp);
        String sencondString = Vpn.substring(indexofudp);

        int tmpindex = firstString.lastIndexOf("remote");

        // Adding 6, the length of "remote", keeps the keyword and drops the old host and port.
        String ipString = firstString.substring(0, tmpindex + 6) + " " + ip + " " + port + " ";

        Vpn = ipString + sencondString;

        realStartVpn(Vpn);

    }

    /**
     * Test connects use the bundled xinye.ovpn unchanged, with no address substitution.
     */
    private void start_vpn_test() {
        String Vpn = readVPNFileFromAsset("xinye.ovpn");

        realStartVpn(Vpn);
    }


    /**
     * Turns the config text into a profile, registers it and starts LaunchVPN; the CONNECTED event
     * arrives later through updateState.
     */
    private void realStartVpn(String Vpn) {
        VpnState.state = VConnectState.CONNECTING;
        // Callers see CONNECTING before parsing, so the UI can react while the profile is
        // prepared.
        notifyResult();
        try {
            inputStream = null;
            bufferedReader = null;
            try {
                inputStream = new ByteArrayInputStream(Vpn.getBytes(Charset.forName("UTF-8")));
            } catch (Exception e) {

            }
            try {
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            } catch (Exception e) {

            }

            cp = new ConfigParser();

            try {
                // A parse error is ignored and getProfile is still called on whatever the parser
                // holds.
                cp.parse(bufferedReader);
            } catch (Exception e) {

            }
            vp = cp.getProfile();

            // With this flag false, mAllowedAppsVpn acts as a list of apps to include in the
            // tunnel.
            vp.mAllowedAppsVpnAreDisallowed = false;
            Log.i("info", "1mAllowedAppsVpnAreDisallowed=false," + mGlobalMode);
            vp.mAllowedAppsVpn = getRealProxyApp();
            try {
                // The profile is named after the device model, and both this method and stop_vpn
                // look it up by that name.
                vp.mName = Build.MODEL;
            } catch (Exception e) {
            }
            try {
                // Order matters: the profile is added and the profiles reloaded before prepareVpn,
                // and the stored copy is fetched by name so its UUID can be handed to LaunchVPN.
                pm = ProfileManager.getInstance(mVpnActivity);
                pm.addProfile(vp);
                pm.loadProfiles(mVpnActivity);
                pm.prepareVpn(mVpnActivity, vp);
                vp = pm.getProfileByName(Build.MODEL);

                //  这里启动vpn
                Intent intent = new Intent(mVpnActivity.getApplicationContext(), LaunchVPN.class);
                // LaunchVPN picks the profile to start from this UUID extra.
                intent.putExtra("de.blinkt.openvpn.shortcutProfileUUID", vp.getUUID().toString());
                intent.setAction("android.intent.action.MAIN");
                mVpnActivity.startActivity(intent);

            } catch (Exception e) {
                Log.e("info", "start LaunchVPN " + e.getMessage());
                e.printStackTrace();
            }

        } catch (Exception e) {

        }
    }


    /**
     * Sets DISCONNECT and clears the saved profile state first; if the service is bound it is
     * stopped and the profile re-saved. notifyResult runs last, so the callback sees DISCONNECT.
     */
    private void stop_vpn() {
        //  更新
        VpnState.state = VConnectState.DISCONNECT;
        //  清空
        ProfileManager.clearState(mContext);
        if (mService != null) {
            try {
                mService.stopVPN(false);
            } catch (RemoteException e) {
            }
            try {
                pm = ProfileManager.getInstance(mContext);
                vp = pm.getProfileByName(Build.MODEL);
                pm.updateProfile(mContext, vp);
            } catch (Exception e) {
            }
        }
        //    更新上次的状态
        notifyResult();
    }

    //  一些设置的逻辑

    /**
     * 首次运行时默认全局模式
     */
    private void setup(Context context) {
        // On first run the app starts in global mode; later runs read the saved mode, which also
        // defaults to true.
        SharedPreferences sp = context.getSharedPreferences("app_values", Context.MODE_PRIVATE);
        Boolean firstStart = sp.getBoolean("firststart", true);
        mGlobalMode = sp.getBoolean(FIELD_GLOBEMODE, true);
        if (firstStart) {
            // setGlobalMode writes through mContext, which init has already set.
            setGlobalMode(true); // 如果是第一次启动，设为全局模式
            sp.edit().putBoolean("firststart", false).apply(); // 以后就不是第一次启动了
        }
        // VpnState and AppConfig are set up here, before init's VpnNetInterface calls read
        // channel, language and version through AppConfig.
        VpnState.getInstance().init(context);
        AppConfig.init(context);
        AppConfig.getOpvnVersion();

    }

    /**
     * Speeds take the latest per-interval byte deltas scaled by 1.3 and truncated, so a diffIn of
     * 1000 gives uploadSpeed 1300; outside CONNECT both stay at zero.
     */
    @Override
    public void updateByteCount(long in, long out, long diffIn, long diffOut) {
        if (VpnState.state == VConnectState.CONNECT) {
            uploadSpeed = (long) (diffIn * 1.3);
            downloadSpeed = (long) (diffOut * 1.3);
        } else {
            uploadSpeed = 0;
            downloadSpeed = 0;

        }
    }

    /**
     * Only the "CONNECTED" state string is handled here; every other state is ignored.
     */
    @Override
    public void updateState(String state, String logMessage, int localizedResId, VpnStatus level) {
        if (state.equals("CONNECTED")) {
            VpnState.state = VConnectState.CONNECT;
            notifyResult();
            // Checked again because the callback in notifyResult may already have disconnected; in
            // that case no success (code 1) is logged.
            if (VpnState.state == VConnectState.CONNECT) {
                VpnNetInterface.getInstance().logNodeConnet((int) (System.currentTimeMillis() - mStartConnectTime), mConnectId, 1);
            }
        }
    }


    public void onStatusChanged(String enabled, Boolean status) {

    }



    /**
     * vpn服务器的登录
     */
    public void login(LoginResult result) {
        // Passes the result straight to VpnNetInterface, which calls it back.
        VpnNetInterface.getInstance().login(result);
    }

    //    获取节点列表
    public void getNodeList(GetNodeListResult result) {
        // Passes straight to VpnNetInterface; stopGetNodeList stops its callbacks.
        VpnNetInterface.getInstance().getNodeList(result);
    }

    //    停止接收获取节点列表回调
    public void stopGetNodeList() {
        VpnNetInterface.getInstance().stopGetNodeList();
    }
    //    获取默认节点列表
    public List<CountryNode> getDefaultNodeList() {
        // Returns whatever VpnNetInterface holds as the default list.
        return VpnNetInterface.getInstance().getDefaultNodeList();
    }

    /**
     * 获取用户ip所在位置
     */
    public void getIpPosition(GetIpPositionResult result) {
        // Passes straight to VpnNetInterface, which reports the position through the result.
        VpnNetInterface.getInstance().getIpPosition(result);
    }


}
