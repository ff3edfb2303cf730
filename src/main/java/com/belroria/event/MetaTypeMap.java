/*
 * Empty eq implementation for MetaType, held in MetaType's private PARSER field.
 */
package com.belroria.event;

import com.google.a.eq;

final class MetaTypeMap implements eq<MetaType> {}
