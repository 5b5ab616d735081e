/*
 * ResultCallback whose start, error and success hooks all ignore their argument.
 */
package com.jalvirex.garlalin.v3.http;

public class EmptyResultCallback implements ResultCallback {

	@Override
	public void onStart(Object start) {
		
	}

	@Override
	public void onError(Object error) {
		
	}

	@Override
	public void onSuccess(Object result) {
		
	}

}
