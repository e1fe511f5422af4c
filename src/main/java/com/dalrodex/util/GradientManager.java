/*
 * Holds one gradient per player UUID in a static map. setGradient overwrites any earlier pair, and
 * getGradient returns null for a UUID never set or since removed.
 */
package com.dalrodex.util;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class GradientManager {
    private static final Map<UUID, Gradient> playerGradients = new HashMap<>();

    public static void setGradient(UUID uuid, int color1, int color2) {
        playerGradients.put(uuid, new Gradient(color1, color2));
    }

    public static void removeGradient(UUID uuid) {
        playerGradients.remove(uuid);
    }

    public static Gradient getGradient(UUID uuid) {
        return playerGradients.get(uuid);
    }

    /**
     * Immutable pair of the two endpoint colors, stored as given.
     */
    public static class Gradient {
        public final int color1;
        public final int color2;

        public Gradient(int color1, int color2) {
            this.color1 = color1;
            this.color2 = color2;
        }
    }
}
