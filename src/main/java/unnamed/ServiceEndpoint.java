/*
 * Mutable holder of an endpoint URL, a label and a list of tags. Its equality and hash cover all
 * three fields, and nulls are allowed.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class ServiceEndpoint {
    public String endpointUrl;
    public String label;
    public List tags;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceEndpoint)) {
            return false;
        }
        ServiceEndpoint other = (ServiceEndpoint) obj;
        return Objects.equals(this.endpointUrl, other.endpointUrl) && Objects.equals(this.label, other.label) && Objects.equals(this.tags, other.tags);
    }

    @Override
    public final int hashCode() {
        // Changing a field after the object is in a hash-based set or map changes this hash, so
        // the entry is no longer found.
        return Objects.hash(this.endpointUrl, this.label, this.tags);
    }
}
