/*
 * Holds a status code and a body string that is read once when the object is built, so getCode and
 * getBody can be called any number of times with no IO and no exceptions.
 */
package com.calbedor.ta.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * HTTP 响应：状态码和响应体文本。
 * 构造时把流全部读完（按 UTF-8 解码）并关闭，之后 getBody() 不再做 IO；流为 null 时响应体为空串。
 */
public class HttpResponse {

    private final int code;
    private final String body;

    /**
     * @throws IOException 读取流失败时（流仍会被关闭）
     */
    public HttpResponse(int code, InputStream in) throws IOException {
        this.code = code;
        this.body = readFully(in);
    }

    public int getCode() {
        return code;
    }

    public String getBody() {
        return body;
    }

    private static String readFully(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            // The bytes are decoded only after all reads are done, so a multi-byte UTF-8 character
            // split across two 4096-byte reads still decodes correctly.
            return new String(out.toByteArray(), "UTF-8");
        } finally {
            in.close();
        }
    }
}
