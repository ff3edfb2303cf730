/*
 * Two input modes, STATE_SPEAK and STATE_QUESTION, that the chat view switches between.
 */
package com.belroria.EplayerPluginLibary.widget;

enum ChatInputState {
    STATE_SPEAK, STATE_QUESTION;
}
