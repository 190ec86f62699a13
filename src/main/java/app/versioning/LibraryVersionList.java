/*
 * Builds a space-separated "name/version" string from a set fixed at construction, then appends
 * the versions held by a shared registry each time the string is asked for.
 */
package app.versioning;

import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionList {
    public final String versionString;
    public final ObjectHolder registry;

    public LibraryVersionList(Set<LibraryVersion> versions, ObjectHolder registry) {
        // The constructor's set is joined once here; only the registry is read again on each
        // request.
        this.versionString = joinVersions(versions);
        this.registry = registry;
    }

    public String getVersionString() {
        Set<LibraryVersion> registeredVersions = registry.getUnmodifiableSet();
        String versionString = this.versionString;
        // With an empty registry the fixed string is returned alone, with no trailing space.
        if (!registeredVersions.isEmpty()) {
            return versionString + " " + joinVersions(registeredVersions);
        }
        return versionString;
    }

    public static String joinVersions(Set<LibraryVersion> versions) {
        StringBuilder builder = new StringBuilder();
        Iterator<LibraryVersion> versionIterator = versions.iterator();
        while (versionIterator.hasNext()) {
            LibraryVersion libraryVersion = versionIterator.next();
            builder.append(libraryVersion.libraryName);
            builder.append('/');
            builder.append(libraryVersion.version);
            // The separator goes only between items: {a/1, b/2} gives "a/1 b/2".
            if (versionIterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }
}
