/*
 * Who a chat message goes to: a target type, a name and integer recipient ids, empty by default.
 */
package com.belroria.player.model.message;

import com.belroria.player.model.type.VoteType;

import java.util.ArrayList;
import java.util.List;

public class ChatTarget {
	/**
	 * 目标类型
	 */
	public VoteType user;
	public String name;
	public List<Integer> recipientIds = new ArrayList<Integer>();
}
