// Stand-in for the game's jukebox block entity: its disc and the song that plays, if any.
package net.minecraft;

import java.util.Optional;

public class class_2619 extends class_2586 {
    private final class_1799 disc;
    private final Optional<class_6880<class_9793>> song;

    public class_2619(class_1799 disc, class_9793 song) {
        this.disc = disc;
        this.song = Optional.ofNullable(song).map(value -> () -> value);
    }
}
