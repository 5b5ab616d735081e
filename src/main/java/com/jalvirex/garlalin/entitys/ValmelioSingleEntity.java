package com.jalvirex.garlalin.entitys;

/**
 * 个股行情条目；字段与 ValmelioDapanEntity 相同。
 */
public class ValmelioSingleEntity extends ValmelioDapanEntity {
}
