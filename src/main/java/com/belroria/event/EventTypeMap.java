/*
 * Empty eq implementation for EventType, held in EventType's private PARSER field.
 */
package com.belroria.event;

import com.google.a.eq;

final class EventTypeMap implements eq<EventType> {}
