/*
 * Declares an empty package-private class with no members.
 */
package com.ralrelia.qr.clock;

class PlaceholderHolder {
}
