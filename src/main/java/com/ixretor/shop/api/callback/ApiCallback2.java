/*
 * Another empty abstract subtype of ResultCallback with nothing added.
 */
package com.ixretor.shop.api.callback;

public abstract class ApiCallback2 extends  ResultCallback {

}
