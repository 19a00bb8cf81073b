package com.ellenia.wp.file_downloader.aes;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES for downloaded config files: the key is the UTF-8 bytes of the key text (16, 24 or 32 of
 * them), the transformation CIPHER_MODE.
 */
public final class AesUtil {

    public static final String CIPHER_MODE = "AES/ECB/PKCS5Padding";

    private AesUtil() {
    }

    public static SecretKeySpec generateKey(String key) {
        return new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
    }

    public static byte[] encrypt(SecretKeySpec key, String mode, byte[] data) throws GeneralSecurityException {
        return crypt(Cipher.ENCRYPT_MODE, key, mode, data);
    }

    public static byte[] decrypt(SecretKeySpec key, String mode, byte[] data) throws GeneralSecurityException {
        return crypt(Cipher.DECRYPT_MODE, key, mode, data);
    }

    private static byte[] crypt(int opmode, SecretKeySpec key, String mode, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(mode);
        cipher.init(opmode, key);
        return cipher.doFinal(data);
    }
}
