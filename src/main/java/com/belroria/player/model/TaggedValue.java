/*
 * Plain pair of an integer position and a text label.
 */
package com.belroria.player.model;

public class TaggedValue {
	public int position;
	public String label;
}
