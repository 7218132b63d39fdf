// Stand-in for the game's options: HUD hidden (F1).
package net.minecraft;

public class class_315 {
    public boolean field_1842;
}
