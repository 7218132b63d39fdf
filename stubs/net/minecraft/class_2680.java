// Stand-in for the game's block state: a block and its property values.
package net.minecraft;

import java.util.Map;

public class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;

    public class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public boolean method_27852(class_2248 block) {
        return this.block == block;
    }

    public boolean method_28498(class_2769<?> property) {
        return values.containsKey(property);
    }

    /**
     * A missing property gives null here, unlike the game, which throws.
     */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        return (T) values.get(property);
    }
}
