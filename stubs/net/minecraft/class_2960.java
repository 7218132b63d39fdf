// Stand-in for the game's identifier, namespace:path.
package net.minecraft;

public class class_2960 {
    private final String path;

    public class_2960(String id) {
        path = id.substring(id.indexOf(':') + 1);
    }

    public String method_12832() {
        return path;
    }
}
