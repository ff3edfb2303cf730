/*
 * Chat user entry with a type, a name and a selection flag.
 */
package com.belroria.player.model.message;

import com.belroria.player.model.type.VoteType;

public class ChatUser {
	
	public VoteType user;
	
    public String name;
	
	public boolean selected;
	
	
}
