/*
 * Receives a successful result of type T through one method.
 */
package com.mitarel.listener;

public interface NormalCallback<T> {
	public void success(T e);
}
