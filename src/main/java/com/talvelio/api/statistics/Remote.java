/*
 * Holds a remote-open request as plain fields. Its parameters hold a device code, an isReplay
 * flag, a timeout, and a message that carries the door's serial and a channel. HeaderBean keeps a
 * signature and a numeric token apart from the body, and the outer class has no field of that
 * type.
 */
package com.talvelio.api.statistics;

/**
 * 描述:远程开门请求体
 */
public class Remote {

    /**
     * requestParam can be set but not read back through a getter.
     */
    private RequestParamBean requestParam;

    public void setRequestParam(RequestParamBean requestParam) {
        this.requestParam = requestParam;
    }

    public static class RequestParamBean {
        private String deviceCode;
        private boolean isReplay;
        private int timeOut;
        private MsgBean msg;

        public String getDeviceCode() {
            return deviceCode;
        }

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        /**
         * The getter is named isIsReplay even though the field is isReplay.
         */
        public boolean isIsReplay() {
            return isReplay;
        }

        public void setIsReplay(boolean isReplay) {
            this.isReplay = isReplay;
        }

        public int getTimeOut() {
            return timeOut;
        }

        public void setTimeOut(int timeOut) {
            this.timeOut = timeOut;
        }

        public MsgBean getMsg() {
            return msg;
        }

        public void setMsg(MsgBean msg) {
            this.msg = msg;
        }

        public static class MsgBean {
            /**
             * SN and channel have setters only, so they can be written into the request but not
             * read back through this class.
             */
            private String SN;
            private String channel;

            public void setSN(String SN) {
                this.SN = SN;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }
        }
    }

    public static class HeaderBean {
        private String signature;
        /**
         * The token is a long number, unlike the string signature beside it.
         */
        private long token;

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public long getToken() {
            return token;
        }

        public void setToken(long token) {
            this.token = token;
        }
    }
}
