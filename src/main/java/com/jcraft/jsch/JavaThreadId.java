/*
 * A static helper that returns the calling thread's id through Thread.getId.
 */
package com.jcraft.jsch;

final class JavaThreadId {
  public JavaThreadId() {}

  public static long get() {
    return Thread.currentThread().getId();
  }
}
