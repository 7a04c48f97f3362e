/*
 * Mutable holder for a single RequestParam; toRequestString wraps the param's string form in
 * braces.
 */
package com.talvelio.api.statistics;

public class RequestHolder {

    private RequestParam request;

    public RequestParam getRequest() {
        return request;
    }

    public void setRequest(RequestParam request) {
        this.request = request;
    }

    /**
     * RequestParam does not override toString, so the Object default text is embedded here.
     */
    public String toRequestString() {
        return "{" +
                "requestParam:" + request +
                '}';
    }
}
