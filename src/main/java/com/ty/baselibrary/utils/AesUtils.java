/*
 * Encrypts and decrypts strings with AES, building a fresh Cipher from the key on every call.
 * encrypt turns UTF-8 text into Base64 without line breaks, and decrypt reverses that. Any failure
 * is printed and returned as null rather than thrown.
 */
package com.ty.baselibrary.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加解密（AES/ECB/PKCS5Padding，密钥取 UTF-8 字节补零或截断为 16 字节，密文 Base64）
 */
public class AesUtils {

    public static String encrypt(String content, String key) {
        if (content == null) {
            return null;
        }
        try {
            // A null key also ends in the catch below and yields null. Example: 20 bytes of UTF-8
            // are padded to 32, which gives 44 Base64 characters.
            byte[] bytes = cipher(Cipher.ENCRYPT_MODE, key).doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decrypt(String content, String key) {
        // Unlike encrypt, an empty string is returned as is and is never decoded.
        if (content == null || content.isEmpty()) {
            return content;
        }
        try {
            byte[] bytes = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(content, Base64.NO_WRAP));
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        // A 10-byte key gains six zero bytes and a 20-byte key loses its last four, so only the
        // first 16 bytes matter.
        byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"));
        return cipher;
    }
}
