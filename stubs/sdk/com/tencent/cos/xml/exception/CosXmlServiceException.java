// Stand-in for the Tencent COS SDK: the storage server refused the request.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    private final int statusCode;

    public CosXmlServiceException(int statusCode, String message) {
        super("HTTP " + statusCode + " " + message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
