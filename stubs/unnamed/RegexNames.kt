// Replacement for an obfuscated Kotlin-stdlib member (no public name to point at): Regex.f is split
// with no limit.
package unnamed

fun Regex.f(input: CharSequence): List<String> = split(input)
