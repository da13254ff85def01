/*
 * Has no members, so an instance tells a receiver nothing beyond its type.
 */
package com.cyrator.vpn.app.viewmodel.event;

public class VipCloseEvent {

}
