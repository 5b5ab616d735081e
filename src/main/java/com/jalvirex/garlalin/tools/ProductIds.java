/*
 * Holds product id strings as constants, each named after its own six-digit value, so callers can
 * refer to an id by name instead of repeating the literal. Because each one is a compile-time
 * String constant, its literal is copied into any code compiled against it, and changing a value
 * means rebuilding that code.
 */
package com.jalvirex.garlalin.tools;

public class ProductIds {
	/**
	 * This first group runs from 205026 to 205050 in order. 205051 and 205052 have no constant, so
	 * the series picks up again at 205053.
	 */
	public static final String PRODUCT_205026 = "205026";
	public static final String PRODUCT_205027 = "205027";
	public static final String PRODUCT_205028 = "205028";
	public static final String PRODUCT_205029 = "205029";
	public static final String PRODUCT_205030 = "205030";
	public static final String PRODUCT_205031 = "205031";
	public static final String PRODUCT_205032 = "205032";
	public static final String PRODUCT_205033 = "205033";
	public static final String PRODUCT_205034 = "205034";
	public static final String PRODUCT_205035 = "205035";
	public static final String PRODUCT_205036 = "205036";
	public static final String PRODUCT_205037 = "205037";
	public static final String PRODUCT_205038 = "205038";
	public static final String PRODUCT_205039 = "205039";
	public static final String PRODUCT_205040 = "205040";
	public static final String PRODUCT_205041 = "205041";
	public static final String PRODUCT_205042 = "205042";
	public static final String PRODUCT_205043 = "205043";
	public static final String PRODUCT_205044 = "205044";
	public static final String PRODUCT_205045 = "205045";
	public static final String PRODUCT_205046 = "205046";
	public static final String PRODUCT_205047 = "205047";
	public static final String PRODUCT_205048 = "205048";
	public static final String PRODUCT_205049 = "205049";
	public static final String PRODUCT_205050 = "205050";
	public static final String PRODUCT_205053 = "205053";
	
	
	/**
	 * The second group covers 205000 to 205025 with no gaps. Together the two groups cover 205000
	 * to 205050 plus 205053. Declaration order has no effect, since every field stands alone as a
	 * constant.
	 */
	public static final String PRODUCT_205000 = "205000";
	public static final String PRODUCT_205001 = "205001";
	public static final String PRODUCT_205002 = "205002";
	public static final String PRODUCT_205003 = "205003";
	public static final String PRODUCT_205004 = "205004";
	public static final String PRODUCT_205005 = "205005";
	public static final String PRODUCT_205006 = "205006";
	public static final String PRODUCT_205007 = "205007";
	public static final String PRODUCT_205008 = "205008";
	public static final String PRODUCT_205009 = "205009";
	public static final String PRODUCT_205010 = "205010";
	public static final String PRODUCT_205011 = "205011";
	public static final String PRODUCT_205012 = "205012";
	public static final String PRODUCT_205013 = "205013";
	public static final String PRODUCT_205014 = "205014";
	public static final String PRODUCT_205015 = "205015";
	public static final String PRODUCT_205016 = "205016";
	public static final String PRODUCT_205017 = "205017";
	public static final String PRODUCT_205018 = "205018";
	public static final String PRODUCT_205019 = "205019";
	public static final String PRODUCT_205020 = "205020";
	public static final String PRODUCT_205021 = "205021";
	public static final String PRODUCT_205022 = "205022";
	public static final String PRODUCT_205023 = "205023";
	public static final String PRODUCT_205024 = "205024";
	public static final String PRODUCT_205025 = "205025";
}
