package com.jalvirex.garlalin.v3.http;

import com.jalvirex.adf.core.Parameter;

/**
 * 请求参数（v3 页面使用的名称）。
 */
public class Parameters extends Parameter {
}
