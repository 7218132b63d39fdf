// Stand-in for the game's registry with default entry.
package net.minecraft;

public interface class_7922<T> {
    class_2960 method_10221(T value);
}
