package com.jalvirex.garlalin.v3.uitl;

public class SidiHttpUtil {
	static{
		System.load("libSidi");
	}
	public native static String getInfoUrl();
}
