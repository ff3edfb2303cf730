/*
 * Serializable bundle of login credentials, room, token, login mode, play mode and URL for the
 * player.
 */
package com.belroria.player.model;

import java.io.Serializable;

public class PlayerConfig implements Serializable {
	public String userName; //用户名
	public String password; //密码
	public String roomId;
	public String token; 
	public String authCode; 
	public PlayerLoginType loginType;
	public PlayerPlayModelType playModelType;
	public String url;
}
