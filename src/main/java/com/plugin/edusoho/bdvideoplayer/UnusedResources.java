/*
 * Declares an empty public final class with no fields or methods.
 */
package com.plugin.edusoho.bdvideoplayer;

public final class UnusedResources {
}
