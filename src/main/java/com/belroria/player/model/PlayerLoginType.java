/*
 * Login modes, each holding a fixed integer from 0 to 3 that getValue returns.
 */
package com.belroria.player.model;

public enum PlayerLoginType
{
	EPlayerLoginTypeNone(0),			///< 无
	EPlayerLoginTypeUserPwd(1),			///< 用户名密码
	EPlayerLoginTypeAuthReverse(2),
	EPlayerLoginTypeAuthForward(3);
	private int value;
    private PlayerLoginType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
};
