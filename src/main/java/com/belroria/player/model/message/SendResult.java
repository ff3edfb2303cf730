package com.belroria.player.model.message;

/**
 * 发送结果
 *
 */
public class SendResult {
	/**
	 * 成功
	 */
	public boolean success;
	/**
	 * 描述信息
	 */
	public String message;
}
