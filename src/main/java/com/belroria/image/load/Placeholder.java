/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.belroria.image.load;

class Placeholder {
}
