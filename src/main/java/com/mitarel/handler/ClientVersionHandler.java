/*
 * Declares a single abstract check over two version strings and a comparison type, returning a
 * boolean.
 */
package com.mitarel.handler;

public abstract class ClientVersionHandler {
	public abstract boolean execute(String currentVersion,
			String compareVersion, String compareType);
}
