/*
 * Small text helpers for resources and EditText. Resource lookups catch any exception and return
 * an empty string, and getHtmlString renders the formatted resource with Html.fromHtml and keeps
 * only its plain text.
 */
package com.belroria.EplayerPluginLibary.util;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.EditText;

/**
 * 功能:
 * 
 */
public class PluginStringUtil {
	public static String getString(Context context,int resId,Object... formatArgs){
		String result = "";
		try {
			result = context.getResources().getString(resId, formatArgs);
			
		} catch (Exception e) {
			result = "";
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 获取EditText的文本内容
	 * @param text
	 * @return
	 */
	public static String getText(EditText text) {
		// A null view yields an empty string; otherwise leading and trailing whitespace is
		// dropped.
		return text != null ? text.getText().toString().trim() : "";
	}
	
	/**
	 * 检查字符串为空
	 * @param charsequence
	 * @return
	 */
	public static boolean isEmpty(CharSequence charsequence){
		return TextUtils.isEmpty(charsequence);
	}

	/**
	 * 检查字符串不为空
	 */
	public static boolean isNotBlank(String str) {
		// Unlike isEmpty, a string of only spaces counts as blank here, so "  " returns false.
		return str != null && str.trim().length() > 0;
	}
	
	public static String getHtmlString(Context context,int resId,Object... formatArgs){
		String result = "";
		try {
			result = Html.fromHtml(getString(context,resId,formatArgs)).toString();
		} catch (Exception e) {
			result = "";
			e.printStackTrace();
		}
		return result;
	}
}
