package com.ixretor.shop.model;

import com.ixretor.shop.okhttp.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Result of the often-buy relation calls: adding and removing check only the code; the page
 * call (getRelationAppPage) lists the related product ids in data.records.
 */
public class DeleteResponse extends BaseResponse {

    private ProductListData data;

    public ProductListData getData() {
        return data;
    }

    public void setData(ProductListData data) {
        this.data = data;
    }

    public static class ProductListData implements Serializable {

        private List<ProductListItem> records;

        public List<ProductListItem> getRecords() {
            return records;
        }

        public void setRecords(List<ProductListItem> records) {
            this.records = records;
        }

        public static class ProductListItem implements Serializable {

            private Long productId;

            public Long getProductId() {
                return productId;
            }

            public void setProductId(Long productId) {
                this.productId = productId;
            }
        }
    }
}
