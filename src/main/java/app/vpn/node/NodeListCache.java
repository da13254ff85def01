/*
 * Caches a list of CountryNode objects behind a lazily created singleton, and each method's access
 * to the list holds the class monitor. The list stays null until fetchDefaultNodes takes the
 * VpnHelper default list or a server response arrives through loadNodesFromServer.
 */
package app.vpn.node;

import com.valtavo.sdk.VpnHelper;
import com.valtavo.sdk.net.CountryNode;
import com.valtavo.sdk.net.GetNodeListResult;
import com.valtavo.sdk.net.VpnNetInterface;

import java.util.List;

public class NodeListCache {


    public static NodeListCache instance = null;

    public static NodeListCache getInstance() {
        synchronized (NodeListCache.class) {
            if (instance == null) {
                instance = new NodeListCache();
            }
        }

        instance.getNodeList();

        return instance;
    }


    public List<CountryNode> nodeList = null;


    public NodeListCache() {
    }


    public List<CountryNode> getNodeList() {
        synchronized (NodeListCache.class) {
            if (nodeList == null) {
                return null;
            }
            return nodeList;
        }
    }

    public List<CountryNode> fetchDefaultNodes() {
        synchronized (NodeListCache.class) {
            nodeList = VpnHelper.getInstance().getDefaultNodeList();
            return nodeList;
        }
    }

    /**
     * The list is stored only from the callback. Null or empty responses leave the current list in
     * place, so a fetched default survives a failed request.
     */
    public void loadNodesFromServer() {
        VpnNetInterface.getInstance().getNodeList(new GetNodeListResult() {

            @Override
            public void onResult(List<CountryNode> nodes) {
                if (nodes != null && nodes.size() > 0) {
                    synchronized (NodeListCache.class) {
                        nodeList = nodes;
                    }
                }
            }

        });
    }

}
