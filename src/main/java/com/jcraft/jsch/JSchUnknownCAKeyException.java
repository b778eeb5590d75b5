/*
 * A JSchHostKeyException subtype that carries only its type and a message.
 */
package com.jcraft.jsch;

public class JSchUnknownCAKeyException extends JSchHostKeyException {
  private static final long serialVersionUID = -1L;

  public JSchUnknownCAKeyException(String s) {
    super(s);
  }

}
