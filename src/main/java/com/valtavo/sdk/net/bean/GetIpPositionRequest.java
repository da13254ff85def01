/*
 * A request body that adds nothing to the shared fields it inherits.
 */
package com.valtavo.sdk.net.bean;

public class GetIpPositionRequest extends BaseRequest {
}
