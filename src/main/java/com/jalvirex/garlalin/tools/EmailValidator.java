package com.jalvirex.garlalin.tools;

import java.util.regex.Pattern;

/**
 * 校验邮箱地址
 */
public class EmailValidator {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * 非空、不超过 maxLength 个字符且符合邮箱格式
     */
    public static boolean isValid(String email, int maxLength) {
        return email != null && email.length() <= maxLength && EMAIL.matcher(email).matches();
    }
}
