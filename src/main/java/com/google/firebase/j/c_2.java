package com.google.firebase.j;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

/**
 * Builds a text of "a/b" pairs, one pair per f_2 entry, space-separated. The part from the
 * constructor set is fixed; the part from d_2 is appended on each call.
 */
public class c_2 implements h_2 {
    private final String a;
    private final d_2 b;

    c_2(Set<f_2> set, d_2 b) {
        // Joined once here, so later changes to the set are not seen.
        a = a(set);
        this.b = b;
    }

    public static Component<h_2> b() {
        Component.Builder<h_2> builder = Component.a(h_2.class);
        builder.add(Dependency.c(f_2.class));
        builder.factory(b_2.a());
        return builder.b();
    }

    /**
     * An empty set from b leaves the fixed part alone, with no trailing space.
     */
    @Override
    public String a() {
        if (b.a().isEmpty()) {
            return a;
        }
        return a + " " + a(b.a());
    }

    /**
     * Example: entries ("x","1") and ("y","2") give "x/1 y/2". An empty set gives "".
     */
    private static String a(Set<f_2> set) {
        StringBuilder builder = new StringBuilder();
        Iterator<f_2> iterator = set.iterator();
        while (iterator.hasNext()) {
            f_2 entry = iterator.next();
            builder.append(entry.a());
            builder.append('/');
            builder.append(entry.b());
            // The space goes only between pairs, never after the last one.
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    static h_2 access$1400(ComponentContainer container) {
        return new c_2(container.b(f_2.class), d_2.b());
    }
}
