package com.mitarel.listener;

/**
 * Reports a video view error to its listener as an integer type code.
 */
public interface EduVideoViewListener {
	public void error(int type);
}
