/*
 * Reversibly scrambles text by adding a key to it char by char and then appending the key, so
 * decode needs only the scrambled string. encode uses a fresh random hex key on each call, and
 * decode reads that key back from the tail. encodeBytes instead keys the bytes with the digits of
 * the current millisecond timestamp. Only decode holds the class lock.
 */
package com.ralrelia.codec;

/**
 * 简单字符编码：
 * <p/>
 * 编码：
 * 随机生成十六进制密钥，最后一位为密钥长度；
 * 每个字符加上密钥中对应位置的字符，再把密钥放到末尾。
 * <p/>
 * 解码：
 * 由最后一位得到密钥长度，取出末尾的密钥，
 * 对前面的内容逐字符减去密钥字符。
 */
public class SimpleCipher {

    private SimpleCipher() {
    }

    /**
     * 产生随机个数(1-15)的十六进制字符，末尾追加个数作为密钥长度
     */
    private static String randomKey() {
        // The key body has 1 to 15 chars because Math.random() is below 1, so count fits in one
        // hex digit. Body digits are likewise 1 to f and never 0.
        int count = (int) (Math.random() * 15 + 1);
        StringBuilder result = new StringBuilder();
        for (int x = 0; x < count; x++) {
            result.append(Integer.toHexString((int) (Math.random() * 15 + 1)));
        }
        result.append(Integer.toHexString(count));
        return result.toString();
    }

    public static String encode(String src) throws DecodeException {
        return encodeWithRandomKey(src);
    }

    public static String encodeBytes(byte[] src) throws DecodeException {
        return encodeBytesWithTimestamp(src);
    }

    public static String decode(String decodingString) throws EncodeException {
        synchronized (SimpleCipher.class) {
            return decodeWithKey(decodingString);
        }
    }

    private static byte[] timestampBytes() {
        return String.valueOf(System.currentTimeMillis()).getBytes();
    }

    /**
     * 以当前时间戳作为密钥，逐字节相加
     */
    private static String encodeBytesWithTimestamp(byte[] src) throws DecodeException {
        StringBuilder enCode = new StringBuilder();

        try {
            byte[] key = timestampBytes();
            int keyLen = key.length;
            for (int x = 0; x < src.length; x++) {
                // src[x] + key[x % keyLen] is int addition, so each sum is appended as decimal
                // digits with no separator: bytes 65 and 49 append "114".
                enCode.append(src[x] + key[x % keyLen]);
            }
            enCode.append(key);
        } catch (Exception e) {
            e.printStackTrace();
            throw new DecodeException();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return enCode.toString();
    }

    private static String encodeWithRandomKey(String src) throws DecodeException {
        StringBuilder enCode = new StringBuilder();
        try {
            String key = randomKey();
            // Recovers the body length from the trailing hex digit. For example, key "3a2" gives
            // keyLen 2, so the modulo below cycles over '3' and 'a' only and never uses the length
            // digit.
            int keyLen = Integer.parseInt(key.substring((key.length() - 1)), 16);
            for (int x = 0; x < src.length(); x++) {
                // Plain char addition: 'h'(104)+'3'(51) gives char 155 and 'i'(105)+'a'(97) gives
                // 202, so "hi" with key "3a2" encodes to those two chars followed by "3a2".
                enCode.append((char) (src.charAt(x) + key.charAt(x % keyLen)));
            }
            enCode.append(key);
        } catch (Exception e) {
            e.printStackTrace();
            throw new DecodeException();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return enCode.toString();
    }

    private static String decodeWithKey(String decodingString) throws EncodeException {
        StringBuilder deCode = new StringBuilder();

        try {
            // Reverses encodeWithRandomKey. The last char gives keyLen, the last keyLen+1 chars
            // are the key with its length digit, and everything before them is the body. A string
            // too short for that throws StringIndexOutOfBoundsException, which is reported as
            // EncodeException.
            int keyLen = Integer.parseInt(decodingString.substring(decodingString.length() - 1), 16);
            String key = decodingString.substring(decodingString.length() - keyLen - 1);
            decodingString = decodingString.substring(0, decodingString.length() - keyLen - 1);

            for (int x = 0; x < decodingString.length(); x++) {
                deCode.append((char) (decodingString.charAt(x) - key.charAt(x % keyLen)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new EncodeException();
        }
        return deCode.toString();
    }
}
