package unnamed;

import java.security.cert.X509Certificate;

/**
 * Implementations return a certificate derived from the one given.
 */
public interface CertificateMapper {

  /**
   * Maps a certificate to another certificate.
   *
   * @return the mapped certificate
   * @param it certificate to map.
   */
  public X509Certificate map(X509Certificate it);
}
