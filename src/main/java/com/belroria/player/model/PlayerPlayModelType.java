/*
 * Play modes for live (0) and playback (1), each storing its number in a private field.
 */
package com.belroria.player.model;

public enum PlayerPlayModelType
{
	EPlayerPlayModelTypelLive(0),		///< 直播
	EPlayerPlayModelTypePlayback(1);		///< 回放
    private int value;

    private PlayerPlayModelType(int value) {
        this.value = value;
    }
};
