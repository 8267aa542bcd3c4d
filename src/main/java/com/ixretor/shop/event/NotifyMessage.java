/*
 * Stateless type; getMessage never returns, since throw null raises NullPointerException.
 */
package com.ixretor.shop.event;

public class NotifyMessage {

    public String getMessage() {
        throw null;
    }
}
