/*
 * Two-way text encryption for request values: encrypt turns UTF-8 text into a single line of
 * Base64, and decrypt reverses it. Both get a fresh Cipher from cipher(), so no Cipher state
 * carries over from one call to the next.
 */
package com.teltevik.sharehotel.widget;

import com.alvotec.BASE64Decoder;
import com.alvotec.BASE64Encoder;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts request values: AES-128/CBC/PKCS5Padding with the project's fixed key and IV, UTF-8
 * plaintext, Base64 text on one line. The backend (stubs/backend) decrypts with the same class.
 */
public class AESOperator {
    /**
     * Both strings are 16 UTF-8 bytes. That key length selects AES-128, and CBC needs an IV of
     * exactly 16 bytes.
     */
    private static final String KEY = "ShareHotelAesKey";
    private static final String IV = "ShareHotel-IV-16";
    private static final AESOperator INSTANCE = new AESOperator();

    public static AESOperator getInstance() {
        return INSTANCE;
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(KEY.getBytes("UTF-8"), "AES"), new IvParameterSpec(IV.getBytes("UTF-8")));
        return c;
    }

    public String encrypt(String plain) throws Exception {
        // Padding rounds up to whole 16-byte blocks. Five bytes of text become 16 bytes, which is
        // 24 Base64 characters. Exactly 16 bytes gain a full extra block, giving 32 bytes and 44
        // characters.
        byte[] data = cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes("UTF-8"));
        // encode() breaks lines after every 57 bytes; drop those breaks
        return new BASE64Encoder().encode(data).replaceAll("\\s", "");
    }

    public String decrypt(String text) throws Exception {
        // Whitespace is stripped first, so Base64 with line breaks still decodes. Text made with a
        // different key, or altered in transit, usually fails the padding check in doFinal and
        // throws.
        byte[] data = new BASE64Decoder().decodeString(text.replaceAll("\\s", ""));
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(data), "UTF-8");
    }
}
