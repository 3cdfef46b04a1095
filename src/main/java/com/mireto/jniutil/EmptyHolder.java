/*
 * Declares no members, so it carries no state or behaviour.
 */
package com.mireto.jniutil;

public final class EmptyHolder {
}
