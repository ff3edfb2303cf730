/*
 * Success depends only on status being 0; code is not checked.
 */
package com.belroria.player.model;

public class OperationResult {
	int code = 0;
	int status = 0;
	String message = "";

	public boolean isSuccess() {
		return status == 0;
	}
}
