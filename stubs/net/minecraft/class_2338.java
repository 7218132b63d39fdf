// Stand-in for the game's block position.
package net.minecraft;

import java.util.Objects;

public class class_2338 {
    private final int x, y, z;

    public class_2338(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2338 p && p.x == x && p.y == y && p.z == z;
    }

    /**
     * Hash values differ from the game's; equality is the same.
     */
    @Override
    public int hashCode() {
        return Objects.hash(x, y, z);
    }
}
