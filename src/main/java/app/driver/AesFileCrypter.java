/*
 * Encrypts or decrypts a file in place with AES. The whole file is read into memory and
 * transformed by AesUtil with a key derived from the key text. The result is then written back
 * over the same file. The path overload only wraps the path in a File, and any failure is printed
 * and reported as false rather than thrown.
 */
package app.driver;

import com.ellenia.wp.file_downloader.aes.AesUtil;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.crypto.spec.SecretKeySpec;

/**
 * AES文件加密工具类
 */
public final class AesFileCrypter {
    private int bufferSize = 1024;

    /**
     * 加密或解密文件
     *
     * @param encrypt 是否要加密
     * @param key     秘钥原文
     * @param path    文件路径
     * @return 是否成功
     */
    public boolean cryptFileAtPath(boolean encrypt, String key, String path) {
        return cryptFile(encrypt, key, new File(path));
    }

    /**
     * 加密或解密文件
     *
     * @param encrypt 对文件是加密或者解密
     * @param key     秘钥原文
     * @param file    文件对象
     * @return 是否成功
     */
    public boolean cryptFile(boolean encrypt, String key, File file) {
        // A null or missing file fails fast, before any stream is opened.
        if (file == null || !file.exists()) {
            return false;
        }
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            // The full content is held in one array sized from the file length, and readFully
            // either fills it completely or throws, so a partial read never reaches the cipher.
            byte[] buff = new byte[(int) file.length()];
            new DataInputStream(fileInputStream).readFully(buff);
            SecretKeySpec secretKey = AesUtil.generateKey(key);
            // The same key text and CIPHER_MODE must be used in both directions, or decryption
            // fails and the method returns false.
            byte[] output = encrypt ? AesUtil.encrypt(secretKey, AesUtil.CIPHER_MODE, buff) : AesUtil.decrypt(secretKey, AesUtil.CIPHER_MODE, buff);
            // Opening the output stream truncates the file, so it is done only after the transform
            // succeeds; if AesUtil throws, the original bytes stay on disk.
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(output, 0, output.length);
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                // The input stream is closed before the output stream; if closing the input
                // throws, the output stream is not closed here.
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
