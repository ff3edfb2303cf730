/*
 * Three vote states; VoteSentClickListener closes the vote only in the last one.
 */
package com.belroria.EplayerPluginLibary.widget;

enum VoteState {
    VoteStateNoraml, VoteStateSendMessage, VoteStateSendMesssageScuess;
}
