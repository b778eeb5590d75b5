package unnamed;

/**
 * Stand-in for Play services' Api.ApiOptions, the options an API client is made with; the code
 * calls none of its members.
 */
public interface ProviderRef {
}
