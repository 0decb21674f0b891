/*
 * Holds a paged result of per-hotel agent profit entries with an account balance and a total
 * profit figure. It also carries the result, errcode and describe fields inherited from Response.
 * Once Response.filterData passes the object on, callers read the page counters and the DatasBean
 * list through the getters.
 */
package com.teltevik.sharehotel.net.response;

import java.util.List;

public class QueryAgentProfitsResp extends Response {

    private String pageNow;
    private String totalPage;
    /**
     * Null until setDatas is called; there is no empty-list default.
     */
    private List<DatasBean> datas;
    /**
     * Both amounts start as "0", so their getters return "0" rather than null unless a setter
     * assigns another value, including null.
     */
    private String accountBalance = "0";
    private String agentProfit = "0";

    public String getAccountBalance() {
        return accountBalance;
    }

    public String getAgentProfit() {
        return agentProfit;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public String getPageNow() {
        return pageNow;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }

    public void setAgentProfit(String agentProfit) {
        this.agentProfit = agentProfit;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public void setPageNow(String pageNow) {
        this.pageNow = pageNow;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * One row of the list: a hotel's identifier and name with the profit for that hotel, all kept
     * as text.
     */
    public static class DatasBean {

        private String hotelId;
        private String agentProfit;
        private String hotelName;

        public String getAgentProfit() {
            return agentProfit;
        }

        public String getHotelId() {
            return hotelId;
        }

        public String getHotelName() {
            return hotelName;
        }

        public void setAgentProfit(String agentProfit) {
            this.agentProfit = agentProfit;
        }

        public void setHotelId(String hotelId) {
            this.hotelId = hotelId;
        }

        public void setHotelName(String hotelName) {
            this.hotelName = hotelName;
        }
    }
}
