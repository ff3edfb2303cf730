/*
 * Two panel states, STATE_FACE and STATE_ANIMATION, with no fields or methods.
 */
package com.belroria.EplayerPluginLibary.widget;

enum ChatPanelState {
    STATE_FACE, STATE_ANIMATION;
}
