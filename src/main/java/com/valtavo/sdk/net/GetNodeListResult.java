/*
 * Receives the grouped CountryNode list that setCountryNode builds.
 */
package com.valtavo.sdk.net;

import java.util.List;

public interface GetNodeListResult {
     void onResult(List<CountryNode> nodeList);
}
