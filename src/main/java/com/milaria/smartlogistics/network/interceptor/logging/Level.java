package com.milaria.smartlogistics.network.interceptor.logging;

/**
 * Logging detail, from least to most. As the examples show, each level prints everything the one
 * before it prints and adds more: BASIC adds the request and status lines, HEADERS adds headers
 * and the end markers, and BODY also adds the bodies.
 */
public enum Level {
    /** No logs. */
    NONE,

    ////////////////////////////////////////////////////////////////////////////////
    /// Example:
    /// --> POST /greeting http/1.1
    /// <-- 200 OK (22ms)
    ///////////////////////////////////////////////////////////////////////////////
    /** url, method, status, time. */
    BASIC,

    /////////////////////////////////////////////////////////////////////////////////
    /// Example:
    /// --> POST /greeting http/1.1
    /// Host: example.com
    /// Content-Type: plain/text
    /// Content-Length: 3
    ///
    /// --> END POST
    ///
    /// <-- 200 OK (22ms)
    /// Content-Type: plain/text
    /// Content-Length: 6
    ///
    /// <-- END HTTP
    ///////////////////////////////////////////////////////////////////////////////
    /** url, method, status, time, headers(all), request and response start/end. */
    HEADERS,

    ///////////////////////////////////////////////////////////////////////////////
    /// Example:
    /// --> POST /greeting http/1.1
    /// Host: example.com
    /// Content-Type: plain/text
    /// Content-Length: 3
    ///
    /// Hi?
    /// --> END POST
    ///
    /// <-- 200 OK (22ms)
    /// Content-Type: plain/text
    /// Content-Length: 6
    ///
    /// Hello!
    /// <-- END HTTP
    ///////////////////////////////////////////////////////////////////////////////
    /** url, method, status, time, headers(all), body, request and response start/end. */
    BODY
}
