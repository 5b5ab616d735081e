package com.jalvirex.garlalin.tools;

import java.security.SecureRandom;

/**
 * 生成随机数字串（注册时短信下发的密码）
 */
public class RandomStringGenerator {

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * @param length 位数
     */
    public static String generate(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(RANDOM.nextInt(10));
        }
        return builder.toString();
    }
}
