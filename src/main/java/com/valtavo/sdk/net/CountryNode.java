/*
 * Holds one country-and-region group of NodeInfo entries of a single type, with averaged latency
 * and usage, built by setCountryNode.
 */
package com.valtavo.sdk.net;

import com.valtavo.sdk.net.bean.NodeInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CountryNode implements Serializable {
    public int type;
    public List<NodeInfo> child;
    public String region;
    public String country;
    public int useage;
    public int latency;
    public boolean check = false;

    public CountryNode() {
        child = new ArrayList<>();

    }
}
