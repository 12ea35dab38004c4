package com.obmevia.framework.net.response;

/**
 * What CommonSubscriber reads from every server reply: whether the request succeeded, the business
 * code (compared with ErrorCodeConst) and the message shown on failure.
 */
public interface Result {

    boolean isReqOK();

    long getCode();

    String getMsg();
}
