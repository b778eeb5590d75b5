/*
 * Finds the issuing certificate for a certificate among a fixed set of candidates given at
 * construction. The constructor indexes the candidates by subject name. map looks up the
 * certificate's issuer name and returns the first candidate whose public key verifies its
 * signature.
 */
package unnamed;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class IssuerResolver implements CertificateMapper {
    public final LinkedHashMap issuersByPrincipal;

    public IssuerResolver(X509Certificate... x509CertArr) {
        LinkedHashMap result = new LinkedHashMap();
        // Candidates that share a subject keep insertion order in one set, and duplicates
        // collapse. An empty array yields an empty map, so map then always returns null.
        for (X509Certificate x509Certificate : x509CertArr) {
            X500Principal subjectPrincipal = x509Certificate.getSubjectX500Principal();
            Set hashSet = (Set) result.get(subjectPrincipal);
            if (hashSet == null) {
                hashSet = new LinkedHashSet();
                result.put(subjectPrincipal, hashSet);
            }
            hashSet.add(x509Certificate);
        }
        this.issuersByPrincipal = result;
    }

    @Override
    public final X509Certificate map(X509Certificate certificate) {
        X500Principal issuerPrincipal = certificate.getIssuerX500Principal();
        Set issuers = (Set) issuersByPrincipal.get(issuerPrincipal);
        if (issuers == null) {
            return null;
        }
        Iterator it = issuers.iterator();
        while (it.hasNext()) {
            X509Certificate issuer = (X509Certificate) it.next();
            // verify throws for a key that did not sign the certificate, so a matching name alone
            // is never enough. null comes back when no candidate verifies.
            try {
                certificate.verify(issuer.getPublicKey());
                return issuer;
            } catch (Exception ignored) {
                // not signed by this candidate; try the next one
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof IssuerResolver) && ((IssuerResolver) obj).issuersByPrincipal.equals(this.issuersByPrincipal));
    }

    @Override
    public final int hashCode() {
        return this.issuersByPrincipal.hashCode();
    }
}
