package com.jalvirex.garlalin.sn.baidu.push;

/**
 * Has no fields or methods.
 */
public class PushPlaceholder {
}
