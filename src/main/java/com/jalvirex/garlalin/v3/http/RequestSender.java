/*
 * sendRequest ignores both arguments and always returns null.
 */
package com.jalvirex.garlalin.v3.http;

public class RequestSender {

	public String sendRequest(Parameters params,ResultCallback resultcall){
		return null;
		
	}
}
