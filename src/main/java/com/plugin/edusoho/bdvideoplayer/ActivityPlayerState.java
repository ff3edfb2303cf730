/*
 * Player states; the playback handler waits for idle, then sets preparing.
 */
package com.plugin.edusoho.bdvideoplayer;

enum ActivityPlayerState {
    PLAYER_IDLE,
    PLAYER_PREPARING,
    PLAYER_PREPARED;
}
