/*
 * getLabel returns the first constructor argument; the second is not stored.
 */
package com.ixretor.shop.event;

public class NotifyLabel {
    private String label;
    public NotifyLabel(String label,String detail){
        this.label=label;
    }

    public String getLabel() {
        return label;
    }
}
