package com.jalvirex.garlalin.entitys;

/**
 * 自选股行情条目；字段与 ValmelioDapanEntity 相同。
 */
public class ValmelioOptionalEntity extends ValmelioDapanEntity {
}
