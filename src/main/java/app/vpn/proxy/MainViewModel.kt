/*
 * Backs the VPN main screen with LiveData for connection state, speed, user info, IP position, the
 * node list and the selected node. Each SDK call goes through VpnHelper.getInstance(), and each
 * callback switches to Dispatchers.Main before setting a value. A login callback triggers the IP
 * position request. The node list comes from NodeListCache only on the first getNodeList call.
 * After that it is requested from the SDK. The selected node is the first node flagged check, or a
 * random one when none is flagged.
 */
package app.vpn.proxy

import android.content.Intent
import android.net.Uri
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyrator.vpn.app.AppContext
import com.valtavo.sdk.VConnectState
import com.valtavo.sdk.VpnConnectResult
import com.valtavo.sdk.VpnHelper
import com.valtavo.sdk.net.CountryNode
import com.valtavo.sdk.net.GetIpPositionResult
import com.valtavo.sdk.net.GetNodeListResult
import com.valtavo.sdk.net.LoginResult
import com.valtavo.sdk.net.bean.IpPositionInfo
import com.valtavo.sdk.userInfo.UserInfo

import app.vpn.node.NodeListCache

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.Random

class MainViewModel : ViewModel() {
    private val ipPositionLive = MutableLiveData<IpPositionInfo>()
    private val vpnStateLive = MutableLiveData<VConnectState>()
    private val speedLive = MutableLiveData<Pair<Long,Long>>()
    private val userInfoLive = MutableLiveData<UserInfo>()
    private val nodeListLive = MutableLiveData<List<CountryNode>>()
    private val selectedNodeLive =MutableLiveData<CountryNode>()
    /**
     * Set to true at the end of every getNodeList call, so the cached list can only be used on the
     * first call and every later call goes to the SDK.
     */
    private var hasDefaultNode = false

    // FUNC: 断开vpn
    fun disconnectVpn() {
        VpnHelper.getInstance().disConnectVPN()
    }

    // FUNC: 连接vpn
    fun connectVpn(nodeId: Int, ip: String, port: Int, encrypt: Boolean) {
        // The state, null included, is published through viewModelScope on Dispatchers.Main
        // because LiveData.value may only be set on the main thread.
        VpnHelper.getInstance().connectVPN(nodeId, ip, port, encrypt, object : VpnConnectResult {
            override fun onResult(state: VConnectState?) {
                viewModelScope.launch(Dispatchers.Main) {
                    vpnStateLive.value = state
                }
            }
        })
    }

    fun getIpPositionData(): MutableLiveData<IpPositionInfo> {
        return ipPositionLive
    }

    fun getSelectedNode(): LiveData<CountryNode> = selectedNodeLive

    //SDK: 获取国家位置
    fun getIpPosition() {
        VpnHelper.getInstance().getIpPosition(object : GetIpPositionResult {
            override fun onResult(ipPositionInfo: IpPositionInfo?) {
                viewModelScope.launch(Dispatchers.Main) {
                    ipPositionLive.value = ipPositionInfo
                }
            }

        })
    }

    fun getVpnState(): MutableLiveData<VConnectState> {
        return vpnStateLive
    }



    fun getSpeedData(): MutableLiveData<Pair<Long, Long>> {
        return speedLive
    }

    fun getUserInfoData(): MutableLiveData<UserInfo> {
        return userInfoLive
    }


    fun getNodeListData(): LiveData<List<CountryNode>> {
        return nodeListLive
    }

    //SDK: 获取国家列表

    fun getNodeList(hasList: Boolean) {
        // Records whether a checked node was published, so the random pick after the request only
        // happens when nothing was already flagged.
        var hasSelectNode = false//是否有默认选中节点
        var needRequestList: Boolean = false
        // The cache path needs all three: the first call, hasList true and a non-null cache. Any
        // other case sets needRequestList instead.
        if (!hasDefaultNode && hasList && NodeListCache.instance.nodeList != null ) {
            var countryNodes = NodeListCache.instance.nodeList;
            for (countryNode in countryNodes) {
                if (countryNode.check) {
                    // Only the first node flagged check is published, and any later flagged nodes
                    // are ignored.
                    selectedNodeLive.value = countryNode
                    hasSelectNode = true
                    Log.e("info", "1 default node =" + countryNode.country)
                    break
                }
            }
            nodeListLive.value = NodeListCache.instance.nodeList
        } else {
            needRequestList = true
        }
        hasDefaultNode= true
        if (needRequestList) {
            //SDK：请求节点
            VpnHelper.getInstance().getNodeList(object : GetNodeListResult{
                override fun onResult(nodes: List<CountryNode>?) {
                    viewModelScope.launch(Dispatchers.Main) {
                        // A null list leaves both nodeListLive and selectedNodeLive untouched.
                        if (nodes != null ) {
                            //拿到节点列表后立即停止更新
                            if(!nodes.isNullOrEmpty()){
                                // An empty list does not call stopGetNodeList.
                                VpnHelper.getInstance().stopGetNodeList()
                            }
                            // None checked: one is checked at random, as for the cached list below.
                            if (nodes.isNotEmpty() && nodes.none { it.check }) nodes[Random().nextInt(nodes.size)].check = true
                            for (countryNode in nodes) {
                                if (countryNode.check) {
                                    hasSelectNode = true
                                    selectedNodeLive.value = countryNode
                                    Log.e("info", "2 default node =" + countryNode.country)
                                    break
                                }
                            }
                            nodeListLive.value = nodes
                        }
                    }
                }

            })
        }
        // With 5 nodes, nextInt(5) picks an index from 0 to 4, and that node is both published as
        // selected and flagged check. A requested list is handled when it arrives.
        if (!needRequestList && !hasSelectNode && !nodeListLive.value.isNullOrEmpty()) { //随机选中
            val random = Random()
            val index = random.nextInt(nodeListLive.value!!.size)
            selectedNodeLive.value = nodeListLive.value!!.get(index)
            nodeListLive.value!!.get(index).check = true
        }
    }

    //SDK：获取上传下载速度
    fun getSpeed() {
        // viewModelScope runs on the main dispatcher, so the SDK speed reads happen there too. The
        // pair is ordered as upload first, download second.
        viewModelScope.launch {
            val uploadSpeed = VpnHelper.getInstance().uploadSpeed
            val downloadSpeed = VpnHelper.getInstance().downloadSpeed
            withContext(Dispatchers.Main) {
                speedLive.value = Pair(uploadSpeed, downloadSpeed)
            }
        }

    }

    //SDK : 登陆
    fun getUserInfo() {
        VpnHelper.getInstance().login(object : LoginResult {
            override fun onResult(userInfo: UserInfo?) {
                viewModelScope.launch(Dispatchers.Main) {
                    userInfoLive.value = userInfo
                    // The position request only starts from inside the login callback, and it
                    // starts even when userInfo is null.
                    getIpPosition()
                }
            }

        })
    }


    // FUNC: 设置选中节点
    fun markSelectedNode(countryNodes: List<CountryNode>, checkServerID: Int) {
        // 1. 先清空所有选中标记
        for (countryNode in countryNodes) {
            // Every country and child flag is cleared first, so no flag from an earlier selection
            // survives when the new ID matches elsewhere.
            countryNode.check = false
            for (nodeInfo in countryNode.child) {
                nodeInfo.check = false
            }
        }

        for (countryNode in countryNodes) {
            for (nodeInfo in countryNode.child) {
                // The child id goes through toInt before the compare. If no child matches,
                // selectedNodeLive keeps its old value and all flags stay false.
                if (nodeInfo.id.toInt() == checkServerID) {
                    selectedNodeLive.value = countryNode
                    nodeInfo.check = true
                    countryNode.check = true
                } else {
                    nodeInfo.check = false
                }
            }
        }
    }
    // FUNC: 分享
    fun shareContent(content: String, url: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        // The text is the content, a colon, then the parsed URL's string form. For example,
        // content "Hi" and url "abc" give "Hi:abc".
        shareIntent.putExtra(Intent.EXTRA_TEXT, content + ":" + Uri.parse(url))
        // This flag lets startActivity launch from AppContext.instance when that context is not an
        // Activity.
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        AppContext.instance.startActivity(shareIntent)
    }
}
