/*
 * Filters for an order query, all null at first and set through setters. toFieldMap sends only the
 * filters that hold a non-empty value, keyed by field name.
 */
package com.teltevik.sharehotel.net.request;

public class QueryOrdersEntity extends BaseReqEntity {

    private String agentType;

    private String beginDay;

    private String endDay;

    /**
     * Stored as text like the other fields, so toFieldMap encrypts its string form as is.
     */
    private String pageNow;

    public String getAgentType() {
        return agentType;
    }

    public String getBeginDay() {
        return beginDay;
    }

    public String getEndDay() {
        return endDay;
    }

    public String getPageNow() {
        return pageNow;
    }

    public void setAgentType(String agentType) {
        this.agentType = agentType;
    }

    public void setBeginDay(String beginDay) {
        this.beginDay = beginDay;
    }

    public void setEndDay(String endDay) {
        this.endDay = endDay;
    }

    public void setPageNow(String pageNow) {
        this.pageNow = pageNow;
    }
}
