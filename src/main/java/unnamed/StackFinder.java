package unnamed;

/** Finder of the calling log site, held by LogSite; nothing calls a member of it. */
public final class StackFinder {
}
