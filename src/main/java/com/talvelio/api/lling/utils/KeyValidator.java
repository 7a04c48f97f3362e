package com.talvelio.api.lling.utils;

/**
 * V2 密钥解密后的校验：必须是 JSON 对象
 */
public class KeyValidator {

    public static boolean isValid(String decoded) {
        return JsonParser.isValidJson(decoded);
    }
}
