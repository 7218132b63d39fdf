// Stand-in for the game's screen (inventory, menu).
package net.minecraft;

public class class_437 {
}
