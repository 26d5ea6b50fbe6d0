// Stand-in for the Tencent Cloud core SDK's signing helpers: HMAC-SHA1 and hex.
package com.tencent.qcloud.core.auth;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Utils {
    /** HMAC-SHA1 of data under key, or null when the JVM has no HmacSHA1. */
    public static byte[] hmacSha1(String key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    public static char[] encodeHex(byte[] data) {
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            out[2 * i] = Character.forDigit((data[i] >> 4) & 15, 16);
            out[2 * i + 1] = Character.forDigit(data[i] & 15, 16);
        }
        return out;
    }
}
