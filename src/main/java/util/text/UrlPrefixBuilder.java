/*
 * Returns a new StringBuilder holding the prefix, one per call.
 */
package util.text;

/**
 * Starts a URL with a fixed prefix; callers append the rest.
 */
public class UrlPrefixBuilder
{
    public static StringBuilder build(String prefix)
    {
        return new StringBuilder(prefix);
    }
}
