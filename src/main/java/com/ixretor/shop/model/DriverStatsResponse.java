/*
 * Wraps two double totals, a day amount and a month amount, in a DriverStatsData bean under a
 * BaseResponse subclass; both classes only store and return values.
 */
package com.ixretor.shop.model;

import com.ixretor.shop.okhttp.base.BaseResponse;

import java.io.Serializable;

public class DriverStatsResponse extends BaseResponse {

    private DriverStatsData data;

    public DriverStatsData getData() {
        return data;
    }

    public void setData(DriverStatsData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Labelled OrderNoticeModel, not with the class name.
        return "OrderNoticeModel{" +
                "data=" + data +
                '}';
    }

    public static class DriverStatsData implements Serializable{

        /**
         * Primitive doubles default to 0.0, so a missing amount looks the same as a real zero.
         */
        private double dayAmount;
        private double monthAmount;

        public double getDayAmount() {
            return dayAmount;
        }

        public double getMonthAmount() {
            return monthAmount;
        }

        public void setDayAmount(double dayAmount) {
            this.dayAmount = dayAmount;
        }

        public void setMonthAmount(double monthAmount) {
            this.monthAmount = monthAmount;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "dayAmount=" + dayAmount +
                    ", monthAmount=" + monthAmount +
                    '}';
        }
    }
}
