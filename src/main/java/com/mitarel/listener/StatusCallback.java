/*
 * NormalCallback with an extra error method; success and error both do nothing.
 */
package com.mitarel.listener;

public class StatusCallback<T> implements NormalCallback<T>{

	@Override
	public void success(T e) {
		
	}
	
	public void error(T e){
		
	}

}
