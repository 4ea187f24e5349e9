/*
 * Package-private class with no members, so it holds no state and runs nothing.
 */
package com.qualerel.cardriver.push;

class EmptyPlaceholder {
}
