/*
 * The current user's account data from a server reply, nested under datas. Every value, the
 * balance included, arrives as a string.
 */
package com.teltevik.sharehotel.net.response;

/**
 * The logged-in user's details; UserManager keeps a copy of it as JSON.
 */
public class GetCurrentUserMsgResp extends Response {
    /**
     * Stays null unless the reply fills it, so read it with a null check.
     */
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        /**
         * Kept as text, so a caller must parse it before doing any arithmetic.
         */
        private String accountBalance;
        private String shareBeans;
        private String mobilePhone;
        private String username;
        private String userType;

        public String getAccountBalance() {
            return accountBalance;
        }

        public String getShareBeans() {
            return shareBeans;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getUsername() {
            return username;
        }

        public String getUserType() {
            return userType;
        }
    }
}
