/*
 * Enumerates four player states; ordinals follow declaration order, with PLAYER_IDLE as 0.
 */
package com.plugin.edusoho.bdvideoplayer;

public enum PlayerState {
    PLAYER_IDLE,
    PLAYER_PREPARING,
    PLAYER_PREPARED,
    PLAYER_PAUSE
}
