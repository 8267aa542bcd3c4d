/*
 * Wraps a list of AdConfigBean entries so they can be serialized and passed as one object.
 */
package com.ixretor.shop.ui.splash;

import java.io.Serializable;
import java.util.List;

public class AdConfigListBean implements Serializable {
   /**
    * Stays null until the setter runs; GuideActivity treats a null list and an empty list alike.
    */
   private List<AdConfigBean> adConfigBeans;

    public List<AdConfigBean> getAdConfigBeans() {
        return adConfigBeans;
    }

    public void setAdConfigBeans(List<AdConfigBean> adConfigBeans) {
        this.adConfigBeans = adConfigBeans;
    }

    @Override
    public String toString() {
        return "AdConfigListBean{" +
                "adConfigBeans=" + adConfigBeans +
                '}';
    }
}
