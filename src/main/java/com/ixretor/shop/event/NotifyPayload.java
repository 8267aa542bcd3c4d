/*
 * Has no members; instances carry no data beyond implementing Serializable.
 */
package com.ixretor.shop.event;

import java.io.Serializable;

public class NotifyPayload implements Serializable {
}
