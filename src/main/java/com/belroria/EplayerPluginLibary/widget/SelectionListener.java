/*
 * Callback interface with one method that receives the selected quality as an int.
 */
package com.belroria.EplayerPluginLibary.widget;

public interface SelectionListener {

	void onSelected(int quality);

}
