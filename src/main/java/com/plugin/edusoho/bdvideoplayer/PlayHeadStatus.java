/*
 * EventHandler plays a set mVideoHead first unless this is PLAYER_END.
 */
package com.plugin.edusoho.bdvideoplayer;

public enum PlayHeadStatus {
    PLAYER_START, PLAYER_END, PLAYER_IDLE
}
