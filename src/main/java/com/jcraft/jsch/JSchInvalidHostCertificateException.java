/*
 * A JSchHostKeyException subtype that carries only its type and a message.
 */
package com.jcraft.jsch;

public class JSchInvalidHostCertificateException extends JSchHostKeyException {
  private static final long serialVersionUID = -1L;

  public JSchInvalidHostCertificateException(String s) {
    super(s);
  }
}
