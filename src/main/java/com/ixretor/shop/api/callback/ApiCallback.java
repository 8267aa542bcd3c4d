/*
 * Empty abstract subtype of ResultCallback that adds no members of its own.
 */
package com.ixretor.shop.api.callback;

public abstract class ApiCallback extends ResultCallback {

}
