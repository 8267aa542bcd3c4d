/*
 * Carries a month's order statistics. MonthStatsResponse wraps one MonthStats, which holds an int
 * total and a list of per-day items, each pairing a day string with a count string. Nothing links
 * the two, so days "3" and "4" under a total of 9 are stored exactly as given.
 */
package com.ixretor.shop.api.model;

import com.ixretor.shop.okhttp.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps the monthly order figures. data is null until setData runs.
 */
public class MonthStatsResponse extends BaseResponse {
    private MonthStats data;

    public MonthStats getData() {
        return data;
    }

    public void setData(MonthStats data) {
        this.data = data;
    }

    public static class MonthStats implements Serializable {
        /**
         * Null when never set, so check it before iterating, even when monthTotalOrders is
         * nonzero.
         */
        private List<MonthStatItem> monthList;
        private int monthTotalOrders;

        public List<MonthStatItem> getMonthList() {
            return monthList;
        }

        public int getMonthTotalOrders() {
            return monthTotalOrders;
        }

        public void setMonthList(List<MonthStatItem> monthList) {
            this.monthList = monthList;
        }

        public void setMonthTotalOrders(int monthTotalOrders) {
            this.monthTotalOrders = monthTotalOrders;
        }

        public static class MonthStatItem implements Serializable {
            /**
             * orderDay is kept as text and never parsed, so sorting by it is lexical: "10" comes
             * before "9" unless the values are zero-padded.
             */
            private String orderDay;
            /**
             * Daily counts are strings while monthTotalOrders is an int. Integer.parseInt("12")
             * gives 12, but null, "" or "12.0" throws NumberFormatException.
             */
            private String totalOrders;

            public String getOrderDay() {
                return orderDay;
            }

            public String getTotalOrders() {
                return totalOrders;
            }

            public void setOrderDay(String orderDay) {
                this.orderDay = orderDay;
            }

            public void setTotalOrders(String totalOrders) {
                this.totalOrders = totalOrders;
            }
        }
    }
}
