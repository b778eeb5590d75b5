/*
 * Immutable value pairing a PrivacyContext with a product id origin that is fixed at
 * EVENT_OVERRIDE rather than stored, so equals, hashCode and toString each use that constant in
 * place of a field.
 */
package unnamed;

final public class ComplianceData extends ComplianceDataBase {
    public final PrivacyContext privacyContext;

    // The product id origin is always EVENT_OVERRIDE.
    public ComplianceData(PrivacyContext privacyContext) {
        this.privacyContext = privacyContext;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ComplianceData) {
            ComplianceData other = (ComplianceData) obj;
            // Both sides of the origin test are the same constant, so two instances are equal
            // exactly when their contexts are equal; a null context throws here.
            if (this.privacyContext.equals(other.privacyContext) && ProductIdOrigin.EVENT_OVERRIDE.equals(ProductIdOrigin.EVENT_OVERRIDE)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        return ((this.privacyContext.hashCode() ^ 1000003) * 1000003) ^ ProductIdOrigin.EVENT_OVERRIDE.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ComplianceData{privacyContext=");
        sb.append(this.privacyContext);
        sb.append(", productIdOrigin=");
        sb.append(ProductIdOrigin.EVENT_OVERRIDE);
        sb.append("}");
        return sb.toString();
    }
}
