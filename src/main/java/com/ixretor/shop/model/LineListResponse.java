/*
 * Carries a list of lines, each a numeric id paired with a name, on top of what BaseResponse
 * holds; getData returns the stored list itself.
 */
package com.ixretor.shop.model;

import com.ixretor.shop.okhttp.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class LineListResponse extends BaseResponse {
    private List<LineItem> data;

    public List<LineItem> getData() {
        return data;
    }

    public void setData(List<LineItem> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ShareLineModel{" +
                "data=" + data +
                '}';
    }

    public static class LineItem implements Serializable{
        /**
         * An int, unlike UserItem's lineId, which is a Long, so matching a line to a user needs a
         * conversion; an unset lineId here reads 0.
         */
        private int lineId;
        private String lineName;

        public int getLineId() {
            return lineId;
        }

        public String getLineName() {
            return lineName;
        }

        public void setLineId(int lineId) {
            this.lineId = lineId;
        }

        public void setLineName(String lineName) {
            this.lineName = lineName;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "lineId=" + lineId +
                    ", lineName='" + lineName + '\'' +
                    '}';
        }
    }
}
