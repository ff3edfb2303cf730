/*
 * Holds two public refresh flags and three movement and refresh hooks that do nothing.
 */
package com.mitarel.listener;

public class MoveListener {

	public boolean isRefresh = false;
	
	public boolean isRefreshing = false;
	
	public void moveToBottom(){
		
	}
	
	public void invoke(int firstVisiblePosition){
		
	}
	
	public void refresh(){
		
	}
	
}
