/*
 * Holds three lists, configs, categories and endpoints, and gives value semantics over all three:
 * equals compares them in that order, hashCode folds their hashes in the same order, and toString
 * prints each one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class BundleResult {
    public final List configs;
    public final ArrayList categories;
    public final ArrayList endpoints;

    public BundleResult(List configs, ArrayList categories, ArrayList endpoints) {
        this.configs = configs;
        this.categories = categories;
        this.endpoints = endpoints;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once, before any list is compared.
        if (this != obj) {
            if (obj instanceof BundleResult) {
                BundleResult other = (BundleResult) obj;
                // configs goes through Intrinsics.areEqual, while categories and endpoints use equals directly,
                // so a null categories or endpoints list throws here.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.configs, other.configs) || !this.categories.equals(other.categories) || !this.endpoints.equals(other.endpoints)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds as ((configs * 31) + categories) * 31 + endpoints, with int overflow wrapping;
        // hashes 1, 2 and 3 give (31 + 2) * 31 + 3 = 1026. A null configs throws here.
        int result = this.configs.hashCode() * 31;
        int result2 = (this.categories.hashCode() + result) * 31;
        return this.endpoints.hashCode() + result2;
    }

    @Override
    public final String toString() {
        List list = this.configs;
        ArrayList categoryList = this.categories;
        ArrayList endpointList = this.endpoints;
        return "BundleResult(configs=" + list + ", categories=" + categoryList + ", endpoints=" + endpointList + ")";
    }
}
