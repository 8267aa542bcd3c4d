/*
 * Carries a public tab index set by the constructor and a boxed category id that stays null until
 * setTmpCategoryId runs.
 */
package com.ixretor.shop.event;

import java.io.Serializable;

public class TabSelection implements Serializable {
    public int tabIndex;
    public Long tmpCategoryId;

    public TabSelection(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public Long getTmpCategoryId() {
        return tmpCategoryId;
    }

    public void setTmpCategoryId(Long tmpCategoryId) {
        this.tmpCategoryId = tmpCategoryId;
    }
}
