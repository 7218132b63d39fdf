package com.example.jukeboxhud.client;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2619;
import net.minecraft.class_6880;

/**
 * Generic, reflection-based jukebox reader.
 *
 * Does a TYPE-BASED scan instead of relying on any explicit field:
 *   - song:   find the first {@link Optional} / {@link class_6880} whose stored value
 *             has a {@link class_2561} field, recursively.
 *   - record: find the first non-empty {@link class_1799} field declared on the jukebox block entity.
 *
 * Fully defensive: any reflection failure yields null / an empty stack, never throws.
 */
public final class JukeboxReader {
    private JukeboxReader() {}

    private static final List<Field> stackFields = new ArrayList<>();
    /**
     * initTried is set before scanning, so a failed scan is never retried and stackFields may stay
     * empty.
     */
    private static boolean initTried = false;

    private static synchronized void init() {
        if (initTried) return;
        initTried = true;
        try {
            for (Field f : class_2619.class.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) continue;
                if (class_1799.class.isAssignableFrom(f.getType())) {
                    f.setAccessible(true);
                    stackFields.add(f);
                }
            }
        } catch (Throwable ignored) { /* never break the mod over this */ }
    }

    /** The current song's display text, or null if not playing / unknown. */
    public static String songName(class_2619 be) {
        // This check is unsynchronized; init is synchronized and checks the flag again itself.
        if (!initTried) init();
        try {
            // A depth of 4 bounds the recursion, which also stops reference cycles from looping
            // forever.
            return search(be, 4);
        } catch (Throwable ignored) {
            return null;
        }
    }

    /** Recursively searches for the first song text holder (Optional &rarr; registry entry &rarr; text). */
    private static String search(Object obj, int depth) {
        if (obj == null || depth <= 0) return null;
        Object v = obj;
        // Unwrapping an Optional does not spend a level of depth.
        if (v instanceof Optional<?> opt) {
            if (opt.isEmpty()) return null;
            v = opt.get();
        }
        if (v instanceof class_6880<?> re) {
            String name = textOf(re.comp_349());
            if (name != null) return name;
        }
        Class<?> c = v.getClass();
        // The search stops at JDK types, stacks and text, so text counts only when read through a
        // class_6880 value.
        if (c.isPrimitive() || c.getName().startsWith("java.")
                || v instanceof class_1799 || v instanceof class_2561) {
            return null;
        }
        for (Field f : c.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers())) continue;
            Class<?> t = f.getType();
            // Primitive and stack fields are skipped, since they can never lead to the song text.
            if (t.isPrimitive() || class_1799.class.isAssignableFrom(t)) continue;
            try {
                f.setAccessible(true);
                Object child = f.get(v);
                if (child == null) continue;
                String found = search(child, depth - 1);
                if (found != null) return found;
            } catch (Throwable ignored) { /* skip field, never throw */ }
        }
        return null;
    }

    /** Reads the first non-empty text field off a song container. */
    private static String textOf(Object song) {
        if (song == null) return null;
        try {
            // The first non-empty text field in declaration order wins.
            for (Field f : song.getClass().getDeclaredFields()) {
                if (class_2561.class.isAssignableFrom(f.getType())) {
                    f.setAccessible(true);
                    Object t = f.get(song);
                    if (t instanceof class_2561 txt) {
                        String s = txt.getString();
                        if (s != null && !s.isEmpty()) return s;
                    }
                }
            }
        } catch (Throwable ignored) { /* defensive */ }
        return null;
    }

    /** The jukebox's loaded disc, or an empty stack if none / not discoverable. */
    public static class_1799 disc(class_2619 be) {
        if (!initTried) init();
        // The first non-empty stack field wins, and the stored instance itself is returned.
        for (Field f : stackFields) {
            try {
                Object o = f.get(be);
                if (!(o instanceof class_1799 s)) continue;
                if (!s.method_7960()) return s;
            } catch (Throwable ignored) { /* skip field, never throw */ }
        }
        return class_1799.field_8037;
    }
}
