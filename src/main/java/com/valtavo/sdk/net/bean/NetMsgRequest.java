/*
 * An envelope that carries any BaseRequest as data, alongside actionId, msgId, uid, sid, noncestr
 * and sign.
 */
package com.valtavo.sdk.net.bean;

public class NetMsgRequest {
    public int actionId;
    public int msgId;
    public String uid;
    public String sid;
    public String noncestr;
    public String sign;
    public BaseRequest data;
}
