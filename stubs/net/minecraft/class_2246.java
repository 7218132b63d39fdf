// Stand-in for the game's block list: air and the jukebox.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248();
    public static final class_2248 field_10223 = new class_2248();
}
