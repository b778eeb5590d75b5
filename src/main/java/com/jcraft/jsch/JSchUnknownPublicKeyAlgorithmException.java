/*
 * A JSchHostKeyException subtype that carries only its type and a message.
 */
package com.jcraft.jsch;

public class JSchUnknownPublicKeyAlgorithmException extends JSchHostKeyException {
  private static final long serialVersionUID = -1L;

  public JSchUnknownPublicKeyAlgorithmException(String s) {
    super(s);
  }


}
