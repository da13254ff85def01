/*
 * Sends every API call to one JSON endpoint through a shared client object. Each public call
 * builds a typed request and wraps it with createMsgRequest in an envelope. The envelope carries
 * an action code, a running message id, the current user's id and token, and a random nonce. The
 * call then serializes the envelope with Gson and posts it on a new thread. Replies come back
 * through callbacks: login updates UserInfoHolder and the channel, and login and getIpPosition may
 * start a background config download when AppConfig reports a pending version. getNodeList stores
 * its callback in a field that setCountryNode later uses, and falls back to a bundled list when
 * the server sends nothing.
 */
package com.valtavo.sdk.net;

import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valtavo.sdk.net.bean.BaseRequest;
import com.valtavo.sdk.net.bean.GetIpPositionRequest;
import com.valtavo.sdk.net.bean.GetNodeListRequest;
import com.valtavo.sdk.net.bean.GetNodeListResponse;
import com.valtavo.sdk.net.bean.IpPositionInfo;
import com.valtavo.sdk.net.bean.IpPositionInfoResponse;
import com.valtavo.sdk.net.bean.LoginRequest;
import com.valtavo.sdk.net.bean.LoginResponse;
import com.valtavo.sdk.net.bean.MyNodeList;
import com.valtavo.sdk.net.bean.NetMsgRequest;
import com.valtavo.sdk.net.bean.NetMsgResponse;
import com.valtavo.sdk.net.bean.NodeInfo;
import com.valtavo.sdk.net.bean.UploadLogRequest;
import com.valtavo.sdk.userInfo.UserInfo;

import app.net.AppConfig;
import app.net.HttpGetter;
import app.net.HttpPoster;
import app.net.Md5Util;
import app.user.UserInfoHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class VpnNetInterface {

    /**
     * Created lazily by getInstance; the public constructor still allows separate objects with
     * their own callbacks and counters.
     */
    public static VpnNetInterface instance;
    /**
     * The *_REQ codes and NETCODE_IP_POSITION are the values the methods below send as actionId.
     */
    public final int NETCODE_LOGIN_REQ = 20000;
    public final int NETCODE_LOGIN_RSP = 20001;
    public final int NETCODE_GET_NODE_REQ = 20006;
    public final int NETCODE_GET_NODE_RESP = 20007;
    public final int NETCODE_LOG_NODE_CONNECT_REQ = 20010;
    public final int NETCODE_LOG_NODE_CONNECT_RESP = 20011;
    public final int NETCODE_IP_POSITION = 40000;
    // The setting vpn.api.url points the app at another server, such as one on this machine.
    public final String SERVER_URL = System.getProperty("vpn.api.url", "https://api.nodeservice.example");
    public final String APPID = "YOUR_APP_ID";


    /**
     * These default to empty and are read each time a request is built, so the setters must run
     * before login or getNodeList for their values to be sent.
     */
    public String channel = "";
    public String deviceId = "";
    public String locate = "";
    public String version = "";
    public String refer = "";
    /**
     * createMsgRequest hands out 0, 1, 2 and so on, in call order on this object.
     */
    public int msgIdIdx = 0;
    /**
     * Set by getNodeList and read by setCountryNode, so the most recently registered listener
     * receives every grouped list, including those from getDefaultNodeList.
     */
    public GetNodeListResult mGetNodeListResult;
    public LoginResult loginResult;

    /**
     * Read and written under mGetNodeListLock in its accessor and setter; stopGetNodeList clears
     * it.
     */
    public boolean mSartGetNode = true;
    public static String mGetNodeListLock = new String();

    public VpnNetInterface() {

    }

    /**
     * The class-level lock makes the null check and the creation one step, so concurrent first
     * calls share one object.
     */
    public static VpnNetInterface getInstance() {
        synchronized (VpnNetInterface.class) {
            if (instance == null)
                instance = new VpnNetInterface();
        }

        return instance;
    }

    /**
     * Reads the id and token of whatever user UserInfoHolder holds at that moment, so even the
     * login request carries the previously held user.
     */
    public NetMsgRequest createMsgRequest(int netCode, BaseRequest requestData) {
        NetMsgRequest req = new NetMsgRequest();
        req.actionId = netCode;
        req.msgId = msgIdIdx++;
        req.uid = UserInfoHolder.getInstance().getUserInfo().getId() + "";
        req.sid = UserInfoHolder.getInstance().getUserInfo().token;
        // Removing the dashes from a UUID leaves 32 hex characters, used as a per-request random
        // nonce.
        String noncestr = UUID.randomUUID().toString();
        noncestr = noncestr.replace("-", "");
        if (noncestr.length() > 32) {
            noncestr = noncestr.substring(0, 31);
        }

        req.noncestr = noncestr;
        req.sign = "";
        req.data = requestData;
        return req;
    }

    /**
     * Only clears the flag under the lock; a request already started by getNodeList is not
     * cancelled here.
     */
    public void stopGetNodeList() {
        setmSartGetNode(false);
    }

    public String getChannel() {
        return channel;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getLocate() {
        return locate;
    }

    public String getVersion() {
        return version;
    }

    public String getRefer() {
        return refer;
    }

    /**
     * Reads under the same lock as the setter, so a value written on another thread is seen.
     */
    public boolean ismSartGetNode() {
        boolean t = false;
        synchronized (mGetNodeListLock) {
            t = mSartGetNode;

        }
        return t;
    }


    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setLocate(String locate) {
        this.locate = locate;
    }

    public void setVersion(String version) {
        this.version = version;
    }


    public void setmSartGetNode(boolean mSartGetNode) {
        synchronized (mGetNodeListLock) {
            this.mSartGetNode = mSartGetNode;
        }
    }

    public void setRefer(String refer) {
        this.refer = refer;
    }


    /**
     * Builds and serializes the request on the calling thread; only the HTTP post runs on the new
     * thread.
     */
    public void login(LoginResult loginResult) {
        Log.e("info","login");
        this.loginResult = loginResult;
        LoginRequest request = new LoginRequest();
        request.appid = APPID;
        request.channel = getChannel();
        // Sends the MD5 of the stored device id joined with manufacturer, model, display and CPU
        // ABI, so the value changes if any of these change; every request below uses the same
        // formula.
        request.deviceId = Md5Util.md5(getDeviceId() + Build.MANUFACTURER + Build.MODEL + Build.DISPLAY + Build.CPU_ABI);
        request.email = "";
        request.lang = getLocate();
        // Falls back from the stored config version to the app's version name and then to "0", so
        // an empty version is never sent.
        String version = AppConfig.getOpvnVersion();
        if (version.equals(""))
            version = AppConfig.getVersionName(AppConfig.context);
        if (version.equals(""))
            version = "0";
        request.version = version;
        request.referer = getRefer();
        request.password = "";
        final NetMsgRequest req = createMsgRequest(NETCODE_LOGIN_REQ, request);
        Gson gson = new GsonBuilder().create();
        final String content = gson.toJson(req);
        Thread t = new Thread() {
            public void run() {
                HttpPoster post = new HttpPoster();
                // The lambda captures the loginResult parameter, which shadows the field, so a
                // later login call does not redirect this reply.
                post.postJson(SERVER_URL, content, result -> {
                    Log.i("info", result);
                    Gson gson = new GsonBuilder().create();
                    LoginResponse resp = gson.fromJson(result, LoginResponse.class);
                    // data is itself a JSON string, decoded a second time into UserInfo; a null
                    // result at either stage reports null to the caller.
                    UserInfo userInfo = resp == null ? null : gson.fromJson(resp.data, UserInfo.class);
                    if (userInfo != null) {
                        // The user is stored before the callback runs, so the callback and later
                        // requests see the new id and token.
                        AppConfig.setChannel(userInfo.country);
                        UserInfoHolder.getInstance().setUserInfo(userInfo);
                        loginResult.onResult(userInfo);
                        // Starts the download only when AppConfig.setPendingVersion returns true
                        // for this reply's version and URL.
                        if (AppConfig.setPendingVersion(userInfo.version, userInfo.downloadUrl)) {
                            getOpvnDownloadFile(userInfo.downloadUrl);
                        }
                    } else
                        loginResult.onResult(null);
                    // The null return satisfies the callback's return type; the other handlers do
                    // the same.
                    return null;
                },
                        () -> {
                            // A transport failure is reported the same way as an unparseable
                            // reply, as a null user.
                            loginResult.onResult(null);
                    return null;
                        }

                );
            }
        };
        t.start();

    }


    /**
     * Calls the callback only when the reply is non-empty, parses, and has non-empty data; a
     * transport failure produces no callback.
     */
    public void getIpPosition(final GetIpPositionResult ipPositionResult) {
        Log.e("info","getIpPosition");
        GetIpPositionRequest req = new GetIpPositionRequest();
        req.appid = APPID;
        req.channel = getChannel();
        req.deviceId = Md5Util.md5(getDeviceId() + Build.MANUFACTURER + Build.MODEL + Build.DISPLAY + Build.CPU_ABI);
        String version = AppConfig.getOpvnVersion();
        if (version.equals(""))
            version = AppConfig.getVersionName(AppConfig.context);
        if (version.equals(""))
            version = "0";
        req.version = version;
        final NetMsgRequest netreq = createMsgRequest(NETCODE_IP_POSITION, req);
        Gson gson = new GsonBuilder().create();
        final String content = gson.toJson(netreq);
        Thread thread = new Thread() {
            public void run() {
                HttpPoster post = new HttpPoster();
                post.postJson(SERVER_URL, content, result -> {
                    if (!result.isEmpty()) {
                        Log.i("info", result);
                        Gson gson = new GsonBuilder().create();
                        NetMsgResponse response = gson.fromJson(result, NetMsgResponse.class);
                        if (response != null) {
                            if (response.data != null && !response.data.isEmpty()) {
                                IpPositionInfoResponse info = gson.fromJson(response.data, IpPositionInfoResponse.class);
                                // Gives the caller only city, country, ip and subdivision; version
                                // and downloadUrl feed the pending-version check below.
                                IpPositionInfo reinfo = new IpPositionInfo();
                                reinfo.city = info.city;
                                reinfo.country = info.country;
                                reinfo.ip = info.ip;
                                reinfo.subdivision = info.subdivision;
                                // The callback may be null; the version check still runs.
                                if (ipPositionResult != null)
                                    ipPositionResult.onResult(reinfo);
                                if (AppConfig.setPendingVersion(info.version, info.downloadUrl)) {
                                    getOpvnDownloadFile(info.downloadUrl);
                                }
                            }
                        }

                    }
                    return null;
                }, () -> null);

            }
        };
        thread.start();
    }


    /**
     * Sends a report and only logs the reply, ignoring failures; runTime is sent as cost.
     */
    public void logNodeConnet(int runTime, int nodeId, int state) {
        Log.e("info","logNodeConnet");
        UploadLogRequest request = new UploadLogRequest();
        request.appid = APPID;
        request.channel = getChannel();
        request.cost = runTime;
        // Uses the country of the user UserInfoHolder holds at call time.
        request.country = UserInfoHolder.getInstance().getUserInfo().country;
        request.deviceId = Md5Util.md5(getDeviceId() + Build.MANUFACTURER + Build.MODEL + Build.DISPLAY + Build.CPU_ABI);
        request.nodeId = nodeId;
        request.state = state;
        final NetMsgRequest req = createMsgRequest(NETCODE_LOG_NODE_CONNECT_REQ, request);
        Gson gson = new GsonBuilder().create();
        final String content = gson.toJson(req);
        Thread t = new Thread() {
            public void run() {
                HttpPoster post = new HttpPoster();
                post.postJson(SERVER_URL, content, result -> {
                    Log.i("info", result);
                    return null;
                }, () -> null);
            }
        };
        t.start();
    }


    /**
     * The callback goes into mGetNodeListResult, and setCountryNode delivers the result through
     * it.
     */
    public void getNodeList(GetNodeListResult getNodeResult) {
        Log.e("info","getNodeList");
        this.mGetNodeListResult = getNodeResult;
        GetNodeListRequest request = new GetNodeListRequest();
        request.appid = APPID;
        request.channel = getChannel();
        request.deviceId = Md5Util.md5(getDeviceId() + Build.MANUFACTURER + Build.MODEL + Build.DISPLAY + Build.CPU_ABI);
        String version = AppConfig.getOpvnVersion();
        if (version.equals(""))
            version = AppConfig.getVersionName(AppConfig.context);
        if (version.equals(""))
            version = "0";
        request.version = version;
        request.apiVersion = 2;
        request.lang = getLocate();

        final NetMsgRequest req = createMsgRequest(NETCODE_GET_NODE_REQ, request);
        Gson gson = new GsonBuilder().create();
        final String content = gson.toJson(req);
        Thread t = new Thread() {
            public void run() {
                HttpPoster post = new HttpPoster();
                post.postJson(SERVER_URL, content, result -> {
                    Log.i("info", result);
                    Gson gson = new GsonBuilder().create();
                    if (!result.isEmpty()) {
                        GetNodeListResponse resp = gson.fromJson(result, GetNodeListResponse.class);
                        // With no data the bundled defaultcity.txt is used and a random node is
                        // recommended: with five nodes, value is 0 to 4. The list must be
                        // non-empty, because nextInt(0) throws.
                        if (resp == null || resp.data == null || resp.data.isEmpty()) {
                            String nodeStr = AppConfig.readAsset("defaultcity.txt");
                            MyNodeList nodeList = gson.fromJson(nodeStr, MyNodeList.class);
                            Random rand = new Random();
                            int value = rand.nextInt(nodeList.nodes.size());
                            nodeList.recommend = nodeList.nodes.get(value);
                            setCountryNode(nodeList.nodes, nodeList.recommend, false);
                        } else {
                            // Saves only server data, which getDefaultNodeList later prefers over
                            // the bundled file.
                            AppConfig.saveNodeList(resp.data);

                            MyNodeList nodeList = gson.fromJson(resp.data, MyNodeList.class);
                            // Here the recommended node comes from the server text, and it must be
                            // present because setCountryNode reads its id.
                            setCountryNode(nodeList.nodes, nodeList.recommend, false);
                        }


                    } else {
                        // An empty reply uses the same bundled fallback, guarded against a null
                        // parse.
                        String nodeStr = AppConfig.readAsset("defaultcity.txt");
                        MyNodeList nodeList = gson.fromJson(nodeStr, MyNodeList.class);
                        Random rand = new Random();
                        if (nodeList != null) {
                            int value = rand.nextInt(nodeList.nodes.size());
                            nodeList.recommend = nodeList.nodes.get(value);
                            setCountryNode(nodeList.nodes, nodeList.recommend, false);
                        }
                    }
                    // The pause comes after setCountryNode has already delivered the list, so it
                    // only delays this handler's return.
                    try {
                        Thread.sleep(6000L);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }, () -> null);
            }
        };
        t.start();
    }

    /**
     * Only URLs starting with "https" start a download; any other URL is ignored.
     */
    public void getOpvnDownloadFile(String url) {
        if (url != null && url.startsWith("https")) {

            Thread t = new Thread() {
                public void run() {
                    try {
                        // Clears the downloading flag again on the success, failure and exception
                        // paths.
                        AppConfig.setDownloading(true);
                        HttpGetter getter = new HttpGetter();
                        getter.getRequest(url, result -> {
                            AppConfig.saveOvpnConfig(result);
                            AppConfig.setDownloading(false);
                            return null;
                        }, () -> {
                            AppConfig.setDownloading(false);
                            return null;
                        });

                    } catch (Exception e) {
                        AppConfig.setDownloading(false);
                    }
                }
            };
            t.start();
        }


    }


    ///////以下为工具代码，主要是对结点数据做归类操作


    public List<CountryNode> setCountryNode(List<NodeInfo> nodeInfo, NodeInfo recommend, boolean rec) {
        // Groups nodes by country and region into a free map (type 1) and a premium map (type 2),
        // dropping other types. Example: A and B in US/east with type 1 and C in JP/tokyo with
        // type 2 give US/east with children A and B, then JP/tokyo with C.
        List<CountryNode> countryNode = new ArrayList<CountryNode>();
        Map<String, List<NodeInfo>> freeNodeMap = new HashMap<String, List<NodeInfo>>();
        Map<String, List<NodeInfo>> premiumNodeMap = new HashMap<String, List<NodeInfo>>();

        // Changes the caller's node objects in place: check becomes true only for the node whose
        // id equals recommend.id, so recommend must be non-null.
        for (int i = 0; i < nodeInfo.size(); i++) {
            nodeInfo.get(i).check = false;
            if (nodeInfo.get(i).id == recommend.id) {
                nodeInfo.get(i).check = true;
            }
            // The key is split back at "__" below, which relies on neither part containing "__"
            // and on region being non-empty, since split drops a trailing empty string.
            String countryKey = nodeInfo.get(i).country + "__" + nodeInfo.get(i).region;
            if (nodeInfo.get(i).type == 1) {

                List<NodeInfo> list = freeNodeMap.get(countryKey);
                if (list == null) {
                    list = new ArrayList<NodeInfo>();
                }
                list.add(nodeInfo.get(i));
                freeNodeMap.put(countryKey, list);
            } else if (nodeInfo.get(i).type == 2) {
                List<NodeInfo> list = premiumNodeMap.get(countryKey);
                if (list == null) {
                    list = new ArrayList<NodeInfo>();
                }
                list.add(nodeInfo.get(i));
                premiumNodeMap.put(countryKey, list);
            }

        }

        // All free groups come before any premium group; the order within each follows HashMap
        // iteration and is not fixed.
        Iterator<String> iterator = freeNodeMap.keySet().iterator();
        while (iterator.hasNext()) {
            CountryNode node = new CountryNode();
            String str = iterator.next();
            String[] strs = str.split("__");
            node.country = strs[0];
            node.region = strs[1];
            node.latency = getLatencyByCountry(freeNodeMap, str);
            node.useage = getUseageByCountry(freeNodeMap, str);
            node.type = 1;
            node.check = false;
            for (int i = 0; i < freeNodeMap.get(str).size(); i++) {
                NodeInfo item = freeNodeMap.get(str).get(i);
                node.child.add(item);
            }

            // Only a free group can be marked, when its key matches the recommended node's country
            // and region; premium groups keep the false default.
            if (str.equals(recommend.country + "__" + recommend.region)) {
                node.check = true;
            }
            countryNode.add(node);
        }
        iterator = premiumNodeMap.keySet().iterator();
        while (iterator.hasNext()) {
            CountryNode node = new CountryNode();
            String str = iterator.next();
            String[] strs = str.split("__");
            node.country = strs[0];
            node.region = strs[1];
            node.latency = getLatencyByCountry(premiumNodeMap, str);
            node.useage = getUseageByCountry(premiumNodeMap, str);
            node.type = 2;
            for (int i = 0; i < premiumNodeMap.get(str).size(); i++) {
                NodeInfo item = premiumNodeMap.get(str).get(i);
                node.child.add(item);
            }
            countryNode.add(node);
        }


        // The list is both pushed to the stored listener and returned, so getDefaultNodeList also
        // triggers that listener.
        if (mGetNodeListResult != null) {
            mGetNodeListResult.onResult(countryNode);
        }
        return countryNode;
    }

    /**
     * Returns the truncated mean of the group's latencies: 30 and 45 give 75 / 2 = 37. A missing
     * key or a zero sum returns 0 without dividing.
     */
    public int getLatencyByCountry(Map<String, List<NodeInfo>> nodeMap, String key) {
        int latency = 0;
        List<NodeInfo> nodes = nodeMap.get(key);
        if (nodes != null) {
            for (int i = 0; i < nodes.size(); i++) {
                latency += nodes.get(i).latency;
            }
            if (latency > 0) {
                latency = latency / nodes.size();
                return latency;
            }
        }

        return latency;
    }

    /**
     * Prefers the list saved by getNodeList over the bundled file; either way a random node
     * replaces any recommend in the text, and the list must be non-empty.
     */
    public List<CountryNode> getDefaultNodeList() {
        Gson gson = new GsonBuilder().create();
        String nodeListStr = AppConfig.loadNodeText();
        String defaultStr;
        if (nodeListStr == null || nodeListStr.equals("")) {
            defaultStr = AppConfig.readAsset("defaultcity.txt");
        } else {
            defaultStr = nodeListStr;
        }

        MyNodeList nodeList = gson.fromJson(defaultStr, MyNodeList.class);
        Random rand = new Random();
        int value = rand.nextInt(nodeList.nodes.size());
        nodeList.recommend = nodeList.nodes.get(value);
        return setCountryNode(nodeList.nodes, nodeList.recommend, true);
    }


    /**
     * Uses the same rule for usage: 10, 0 and 5 give 15 / 3 = 5, and a zero total or a missing key
     * gives 0.
     */
    public int getUseageByCountry(Map<String, List<NodeInfo>> nodeMap, String key) {
        int useage = 0;
        List<NodeInfo> nodes = nodeMap.get(key);
        if (nodes != null) {
            for (int i = 0; i < nodes.size(); i++) {
                useage += nodes.get(i).useage;
            }
            if (useage > 0) {
                useage = useage / nodes.size();
                return useage;
            }
        }

        return useage;
    }
}
