// Stand-in for the game's property list: has_record.
package net.minecraft;

public class class_2741 {
    public static final class_2746 field_12544 = new class_2746();
}
