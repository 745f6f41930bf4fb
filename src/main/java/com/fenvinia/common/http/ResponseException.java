package com.fenvinia.common.http;

/**
 * A request that failed before a body could be handed to the caller, as made by
 * RxUtils.exceptionTransformer(). The view models read the two public fields directly: code to
 * choose between the no-network and the error state, message for the toast.
 *
 * <p>Codes: {@link #UNKNOWN} 1000, {@link #PARSE_ERROR} 1001, {@link #NETWORK_ERROR} 1002,
 * {@link #HTTP_ERROR} 1003, {@link #SSL_ERROR} 1005, {@link #TIMEOUT_ERROR} 1006. The view models
 * show the no-network page for 1002, 1003 and 1005.
 */
public class ResponseException extends Exception {
    /** Any other failure. */
    public static final int UNKNOWN = 1000;
    /** The body was not the JSON the service declared. */
    public static final int PARSE_ERROR = 1001;
    /** No connection could be made: refused, host unknown, no route, network unreachable. */
    public static final int NETWORK_ERROR = 1002;
    /** The server answered with an HTTP status outside 2xx. */
    public static final int HTTP_ERROR = 1003;
    /** The TLS handshake failed. */
    public static final int SSL_ERROR = 1005;
    /** Connecting or reading took longer than the client's timeout. */
    public static final int TIMEOUT_ERROR = 1006;

    public final int code;
    public final String message;

    public ResponseException(Throwable cause, int code, String message) {
        super(message, cause);
        this.code = code;
        this.message = message;
    }
}
