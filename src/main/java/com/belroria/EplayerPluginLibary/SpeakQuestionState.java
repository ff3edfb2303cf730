package com.belroria.EplayerPluginLibary;

/**
 * 发言提问状态
 */
enum SpeakQuestionState {
	/* 发言状态 */
	STATE_SPEAK,
	/* 提问状态 */
	STATE_QUESTION
}
