/*
 * Signs request parameters with an MD5 digest over a sorted, keyed string, and parses typed
 * amounts without throwing on bad text.
 */
package com.alridex.yunxun.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 接口签名
 */
public class Util {

    /**
     * 签名密钥
     */
    private static final String SIGN_KEY = "yunxun";

    /**
     * Returns the request sign: lowercase hex MD5 (UTF-8) of the params sorted by key, each as
     * key=value, joined with "&", then "&key=" and the secret. For example {mobile:1, a:x} signs
     * "a=x&mobile=1&key=yunxun". The map must not hold "sign" itself.
     */
    public static String getMd5Sign(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        // TreeMap sorts keys with String.compareTo, so uppercase sorts before lowercase ("Z"
        // before "a"); a null key throws NullPointerException and a null value is appended as
        // "null".
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (builder.length() > 0) {
                builder.append("&");
            }
            builder.append(entry.getKey()).append("=").append(entry.getValue());
        }
        // With an empty map the signed string starts directly with "&key=".
        builder.append("&key=").append(SIGN_KEY);

        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(builder.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder sign = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff maps a negative byte into 0 to 255, e.g. -1 to "ff", and %02x pads 5 to
                // "05", so the sign is always 32 characters.
                sign.append(String.format("%02x", b & 0xff));
            }
            return sign.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java and Android runtime provides MD5.
            throw new IllegalStateException(e);
        }
    }

    /**
     * A typed amount, or -1 when the text is not a number (such as "."), so that it fails the
     * amount checks.
     */
    public static double parseAmount(String text) {
        try {
            // Double.valueOf trims surrounding spaces and accepts forms such as "1e3" (1000.0) or
            // "NaN"; a null text throws NullPointerException, which is not caught.
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
