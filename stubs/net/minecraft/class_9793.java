// Stand-in for the game's jukebox song.
package net.minecraft;

public record class_9793(class_2561 description) {
}
