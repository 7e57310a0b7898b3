/*
 * Registers a user-agent provider with Firebase's component container. component() declares a
 * dependency on the set of all LibraryVersion components and names create as the factory, so the
 * container hands that set to the constructor. create also takes the process-wide registrar, which
 * getUserAgent reads on every call.
 */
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
public class DefaultUserAgentPublisher implements UserAgentPublisher {
    /**
     * Empty when the injected set was empty; getUserAgent returns it unchanged when the registrar
     * is empty too.
     */
    private final String javaSDKVersionUserAgent;
    private final GlobalLibraryVersionRegistrar gamesSDKRegistrar;

    DefaultUserAgentPublisher(Set<LibraryVersion> set, GlobalLibraryVersionRegistrar gamesSDKRegistrar) {
        // Joined once here, so later changes to the set are not seen.
        javaSDKVersionUserAgent = toUserAgent(set);
        this.gamesSDKRegistrar = gamesSDKRegistrar;
    }

    public static Component<UserAgentPublisher> component() {
        Component.Builder<UserAgentPublisher> builder = Component.builder(UserAgentPublisher.class);
        // A set dependency: the container gathers every LibraryVersion component into one set,
        // which create reads with container.setOf.
        builder.add(Dependency.setOf(LibraryVersion.class));
        builder.factory(DefaultUserAgentPublisher::create);
        return builder.build();
    }

    /**
     * An empty set from gamesSDKRegistrar leaves the fixed part alone, with no trailing space.
     */
    @Override
    public String getUserAgent() {
        if (gamesSDKRegistrar.getRegisteredVersions().isEmpty()) {
            return javaSDKVersionUserAgent;
        }
        // Example: a fixed part "a/1" and a registrar holding ("g","2") give "a/1 g/2".
        return javaSDKVersionUserAgent + " " + toUserAgent(gamesSDKRegistrar.getRegisteredVersions());
    }

    /**
     * Example: entries ("x","1") and ("y","2") give "x/1 y/2". An empty set gives "".
     */
    private static String toUserAgent(Set<LibraryVersion> set) {
        StringBuilder builder = new StringBuilder();
        // The pair order is the iteration order of the Set passed in, so it depends on that Set's
        // implementation.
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

    static UserAgentPublisher create(ComponentContainer container) {
        // The registrar comes from getInstance, so every publisher reads the same shared
        // registrations.
        return new DefaultUserAgentPublisher(container.setOf(LibraryVersion.class), GlobalLibraryVersionRegistrar.getInstance());
    }
}
