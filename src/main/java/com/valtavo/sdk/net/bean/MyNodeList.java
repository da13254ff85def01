/*
 * Holds a list of nodes plus one node kept separately as recommend.
 */
package com.valtavo.sdk.net.bean;

import java.util.List;

public class MyNodeList {
    public List<NodeInfo> nodes;
    public NodeInfo recommend;
}
