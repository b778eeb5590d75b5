/*
 * Holds one static SqliteOpener named "Phenotype.API", built once at class load from an ApiKey and
 * an ApiClientBuilder.
 */
package unnamed;

public abstract class PhenotypeApis {
    public static final SqliteOpener API;

    static {
        final ApiKey apiKey = new ApiKey(20);
        final ApiClientBuilder clientBuilder = new ApiClientBuilder(6);
        API = new SqliteOpener("Phenotype.API", clientBuilder, apiKey);
    }
}
