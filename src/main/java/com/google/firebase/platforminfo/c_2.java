package com.google.firebase.platforminfo;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

/**
 * Builds a text of "name/version" pairs, one pair per LibraryVersion entry, space-separated. The
 * part from the constructor set is fixed; the part from GlobalLibraryVersionRegistrar is appended
 * on each call. The package is firebase-common's platforminfo, whose LibraryVersion type and
 * getRegisteredVersions() are package-private.
 */
public class c_2 implements UserAgentPublisher {
    private final String a;
    private final GlobalLibraryVersionRegistrar b;

    c_2(Set<LibraryVersion> set, GlobalLibraryVersionRegistrar b) {
        // Joined once here, so later changes to the set are not seen.
        a = a(set);
        this.b = b;
    }

    public static Component<UserAgentPublisher> b() {
        Component.Builder<UserAgentPublisher> builder = Component.builder(UserAgentPublisher.class);
        builder.add(Dependency.setOf(LibraryVersion.class));
        builder.factory(c_2::access$1400);
        return builder.build();
    }

    /**
     * An empty set from b leaves the fixed part alone, with no trailing space.
     */
    @Override
    public String getUserAgent() {
        if (b.getRegisteredVersions().isEmpty()) {
            return a;
        }
        return a + " " + a(b.getRegisteredVersions());
    }

    /**
     * Example: entries ("x","1") and ("y","2") give "x/1 y/2". An empty set gives "".
     */
    private static String a(Set<LibraryVersion> set) {
        StringBuilder builder = new StringBuilder();
        Iterator<LibraryVersion> iterator = set.iterator();
        while (iterator.hasNext()) {
            LibraryVersion entry = iterator.next();
            builder.append(entry.getLibraryName());
            builder.append('/');
            builder.append(entry.getVersion());
            // The space goes only between pairs, never after the last one.
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    static UserAgentPublisher access$1400(ComponentContainer container) {
        return new c_2(container.setOf(LibraryVersion.class), GlobalLibraryVersionRegistrar.getInstance());
    }
}
