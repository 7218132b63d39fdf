package com.example.jukeboxhud.client;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Optional;

import net.minecraft.*;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/** The mod as the launcher stand-in loads it, driven tick by tick through its events. */
class JukeboxHudTest {
    static class_310 client;
    static String loadLog;
    static Robot robot;

    @BeforeAll
    static void load() throws Throwable {
        // The stderr of loading is kept for the first test, which looks for the initialization
        // message in it.
        loadLog = stderrOf(Main::loadMod);
        client = Main.client();
        robot = new Robot();
    }

    /**
     * Restores System.err in finally, so a failing action still throws without leaving stderr
     * captured.
     */
    static String stderrOf(Executable run) throws Throwable {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        try {
            run.execute();
        } finally {
            System.setErr(err);
        }
        return out.toString();
    }

    /** The panel: box at 4,4, the widest line plus 8 wide, 28 high. */
    static String panel(String line2, String argb) {
        // The stub renderer gives 6 px per character, and 7 is the length of "Jukebox"; "Now
        // playing: C418 - cat" has 23 characters, so right = 4 + 138 + 8 = 150, while "Empty"
        // falls back to 7 and gives 54.
        int right = 4 + Math.max(7, line2.length()) * 6 + 8;
        return String.format("fill 4,4 to %d,32 99000000%ntext \"Jukebox\" at 8,8 FFFFCC33%ntext \"%s\" at 8,19 %s%n",
                right, line2, argb);
    }

    /**
     * Replaces the jukebox at 0,64,0, aims the crosshair at it and returns one frame.
     */
    static String show(String itemId, String song) {
        Main.putJukebox(client, itemId, song);
        return Main.tickAndRender(client);
    }

    /** Ticks for up to 2 s and returns the first new action-bar message, or null if none comes. */
    static String nextMessage() throws InterruptedException {
        int before = client.field_1724.messages.size();
        // Each wait also ticks, since the mod only reads the key while ticks run; 100 waits of 20
        // ms make the 2 s.
        for (int i = 0; i < 100 && client.field_1724.messages.size() == before; i++) {
            Thread.sleep(20);
            Main.tickAndRender(client);
        }
        return client.field_1724.messages.size() == before ? null : client.field_1724.messages.get(before).toString();
    }

    /** Presses and releases J in the window, once the earlier key events have landed. */
    static String pressJ() throws InterruptedException {
        // Each tick polls GLFW, so these ticks take in the events of earlier presses before the
        // new one.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(20);
            Main.tickAndRender(client);
        }
        robot.keyPress(KeyEvent.VK_J);
        robot.keyRelease(KeyEvent.VK_J);
        return nextMessage();
    }

    @Test
    void loadingRunsBothEntrypointsAndThePanelShowsTheSong() {
        assertTrue(loadLog.contains("JukeboxHud initialized."), loadLog);
        assertEquals(panel("Now playing: C418 - cat", "FF55FF55"), show("minecraft:music_disc_cat", "C418 - cat"));
    }

    @Test
    void jTogglesThePanelExceptUnderAScreen() throws Exception {
        show("minecraft:music_disc_cat", null);
        assertEquals("JukeboxHUD: Off (red)", pressJ());
        assertEquals("", Main.tickAndRender(client));
        assertEquals("JukeboxHUD: On (green)", pressJ());
        assertNotEquals("", Main.tickAndRender(client));

        // With a screen open, a press must give no message.
        client.field_1755 = new class_437();
        robot.keyPress(KeyEvent.VK_J);
        robot.keyRelease(KeyEvent.VK_J);
        try {
            assertNull(nextMessage());
            client.field_1755 = null;
            // A press typed into the screen is not read once it closes.
            assertNull(nextMessage());
            // This time J stays held while the screen is up and is released only after the screen
            // closes.
            client.field_1755 = new class_437();
            robot.keyPress(KeyEvent.VK_J);
            assertNull(nextMessage());
        } finally {
            client.field_1755 = null;
        }
        // A key still held when the screen closes counts as a new press.
        assertEquals("JukeboxHUD: Off (red)", nextMessage());
        robot.keyRelease(KeyEvent.VK_J);
        assertEquals("JukeboxHUD: On (green)", pressJ());
    }

    @Test
    void panelNamesTheDiscWithoutASongAndOnlyForAJukebox() {
        // The name comes from the item id after "music_disc_": words are capitalized, empty parts
        // between underscores are dropped, and an empty rest gives "Music Disc".
        assertTrue(show("minecraft:music_disc_wait", null).contains("\"Now playing: Wait\""));
        assertTrue(show("minecraft:music_disc__far__away", null).contains("\"Now playing: Far Away\""));
        assertTrue(show("minecraft:music_disc_", null).contains("\"Now playing: Music Disc\""));
        // No disc gives "Empty" in grey.
        assertEquals(panel("Empty", "FFAAAAAA"), show(null, null));

        // Nothing was put at 1,64,0, so the stub world reports air there and no panel is drawn.
        client.field_1765 = new class_3965(new class_2338(1, 64, 0));
        assertEquals("", Main.tickAndRender(client));
    }

    @Test
    void hiddenHudOrOpenScreenDrawsNothing() {
        show("minecraft:music_disc_cat", null);
        client.field_1690.field_1842 = true;
        assertEquals("", Main.tickAndRender(client));
        client.field_1690.field_1842 = false;
        client.field_1755 = new class_437();
        assertEquals("", Main.tickAndRender(client));
        client.field_1755 = null;
    }

    /** A jukebox whose song sits behind holders of the test's own. */
    static class Holding extends class_2619 {
        final Object first;
        final Object second;

        Holding(Object first, Object second) {
            // The base holds an empty disc and no song, so only the added fields can lead the
            // reader to an entry.
            super(class_1799.field_8037, null);
            this.first = first;
            this.second = second;
        }
    }

    /**
     * Each Box adds one level of nesting in front of the entry.
     */
    record Box(Object inner) {}

    @Test
    void readerFindsTheSongOnlyBehindAnEntryWithinFourLevels() {
        class_6880<class_9793> entry = () -> new class_9793(class_2561.method_43470("Song"));
        assertEquals("Song", JukeboxReader.songName(new Holding(new Box(new Box(entry)), null)));
        // Two Boxes are still searched; a third puts the entry too deep.
        assertNull(JukeboxReader.songName(new Holding(new Box(new Box(new Box(entry))), null)));
        // An empty Optional is passed over, and the entry inside the next field's Optional is
        // found.
        assertEquals("Song", JukeboxReader.songName(new Holding(Optional.empty(), Optional.of(entry))));
        // A bare song outside any entry is not taken.
        assertNull(JukeboxReader.songName(new Holding(entry.comp_349(), null)));

        class_1799 disc = new class_1799(new class_1792(), "Music Disc");
        assertSame(disc, JukeboxReader.disc(new class_2619(disc, null)));
        // An empty disc comes back as the same empty stack, not null.
        assertSame(class_1799.field_8037, JukeboxReader.disc(new class_2619(class_1799.field_8037, null)));
    }

    @Test
    void tickFailureIsLoggedAndHidesThePanel() throws Throwable {
        assertNotEquals("", show("minecraft:music_disc_cat", null));
        class_638 world = client.field_1687;
        // Every block lookup now throws, so the tick fails inside the mod.
        client.field_1687 = new class_638() {
            @Override
            public class_2680 method_8320(class_2338 pos) {
                throw new IllegalStateException("broken world");
            }
        };
        try {
            assertTrue(stderrOf(() -> assertEquals("", Main.tickAndRender(client))).contains("JukeboxHud tick failed"));
        } finally {
            // Restores the earlier world so later tests see the jukebox again.
            client.field_1687 = world;
        }
    }
}
