/*
 * Declares an empty final class; nothing can subclass it.
 */
package com.belroria.EplayerPluginLibary;

public final class EmptyHolder {
}
