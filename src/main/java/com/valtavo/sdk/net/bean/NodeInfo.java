/*
 * Describes one node with its address, place, type and load figures. It is Serializable, so a node
 * can be written whole through Java serialization, and check starts false on every new node.
 */
package com.valtavo.sdk.net.bean;

import java.io.Serializable;

/**
 * type 1 is a free node, 2 a premium one.
 */
public class NodeInfo implements Serializable {
    public long id;
    public String ip;
    public int port;
    public String country;
    public String region;
    public int type;
    public int useage;
    public int latency;
    public boolean check = false;
}
