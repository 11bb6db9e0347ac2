/*
 * Small stand-in for com.hosopy:actioncable-client-java (no registry serves it). The app only holds
 * a Consumer in fields; the live socket is SocketClient on OkHttp. No members are called.
 */
package com.hosopy.actioncable;

public class Consumer {
}
