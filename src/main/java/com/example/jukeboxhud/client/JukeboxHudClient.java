/*
 * Polls a key through GLFW on each client tick to switch the feature on or off, and checks whether
 * field_1765 is a block hit on a field_10223 block. When it is, it reads the block entity through
 * JukeboxReader and stores the results in the static fields show, playing and discName. The HUD
 * callback only reads those fields and draws a two-line box at the top left, so it always shows
 * the result of the most recent tick. Each callback catches every Throwable and logs it instead of
 * letting it escape.
 */
package com.example.jukeboxhud.client;

import com.example.jukeboxhud.JukeboxHud;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2619;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_7923;
import net.minecraft.class_9779;

import org.lwjgl.glfw.GLFW;

/**
 * Client-side logic: GLFW input, raycast, jukebox state, HUD.
 */
public class JukeboxHudClient implements ClientModInitializer {
    /**
     * The key is read straight from GLFW rather than through a binding, and toggleWasDown makes a
     * held key toggle only once.
     */
    private static final int TOGGLE_KEY = GLFW.GLFW_KEY_J;

    // Toggle and input state
    private static boolean enabled = true;
    /**
     * This holds the previous tick's key state for rising-edge detection. It is reset while
     * field_1755 is set, so a key still held when field_1755 becomes null toggles on that first
     * tick.
     */
    private static boolean toggleWasDown = false;
    /**
     * Sticky keys are turned on only once. With sticky keys, glfwGetKey reports PRESS for a tap
     * that was released between two ticks, so short taps are not lost.
     */
    private static boolean stickyKeysSet = false;

    // Minimal HUD state
    private static boolean show = false;
    /**
     * These fields are written only by onClientTick and read by onHudRender. An empty discName
     * means no readable name was found.
     */
    private static boolean playing = false;
    private static String discName = "";

    @Override
    public void onInitializeClient() {
        ClientTickEvents.END_CLIENT_TICK.register(JukeboxHudClient::onClientTick);
        HudRenderCallback.EVENT.register(JukeboxHudClient::onHudRender);
    }

    // ==================== TICK CALCULATIONS ====================
    private static void onClientTick(class_310 client) {
        try {
            // Without a window there is no GLFW handle, so the tick does nothing, not even set up
            // sticky keys.
            if (client == null || client.method_22683() == null) return;
            long handle = client.method_22683().method_4490();

            if (!stickyKeysSet) {
                GLFW.glfwSetInputMode(handle, GLFW.GLFW_STICKY_KEYS, GLFW.GLFW_TRUE);
                stickyKeysSet = true;
            }

            // The key is read on every tick, so a sticky press typed into a screen is dropped, but
            // it toggles only while field_1755 is null.
            boolean down = GLFW.glfwGetKey(handle, TOGGLE_KEY) == GLFW.GLFW_PRESS;
            if (client.field_1755 == null) {
                // Only the change from up to down toggles.
                if (down && !toggleWasDown) {
                    enabled = !enabled;
                    if (client.field_1724 != null) {
                        class_2561 msg = class_2561.method_43470("JukeboxHUD: ").method_10852(enabled
                                ? class_2561.method_43470("On").method_27692(class_124.field_1060)
                                : class_2561.method_43470("Off").method_27692(class_124.field_1061));
                        client.field_1724.method_7353(msg, true);
                    }
                    // The box is hidden at once, so the next render frame does not draw stale
                    // contents.
                    if (!enabled) show = false;
                }
                toggleWasDown = down;
            } else {
                toggleWasDown = false;
            }

            if (!enabled) {
                show = false;
                return;
            }

            if (client.field_1687 == null || client.field_1724 == null) {
                show = false;
                return;
            }

            class_239 hit = client.field_1765;
            // Only block-type hits go on, which is what makes the cast to class_3965 below hold.
            if (hit == null || hit.method_17783() != class_239.class_240.field_1332) {
                show = false;
                return;
            }
            class_2338 pos = ((class_3965) hit).method_17777();
            class_2680 state = client.field_1687.method_8320(pos);

            if (!state.method_27852(class_2246.field_10223)) {
                show = false;
                return;
            }

            // disc starts as the empty stack so that it is never null. If the block entity is
            // missing or not a class_2619, only the state property decides playing.
            class_1799 disc = class_1799.field_8037;
            String song = null;
            class_2586 be = client.field_1687.method_8321(pos);
            if (be instanceof class_2619 jukebox) {
                song = JukeboxReader.songName(jukebox);
                disc = JukeboxReader.disc(jukebox);
            }

            // "Playing" comes from the block state's `has_record` property when present.
            playing = state.method_28498(class_2741.field_12544)
                    ? state.method_11654(class_2741.field_12544)
                    : (song != null || !disc.method_7960()); // fallback: if we found a disc/song, assume playing

            // The name is chosen in order: song text, then a name built from the item id, then
            // none. For example, a null song and the disc music_disc_13 give "13".
            if (!playing) {
                discName = "";
            } else if (song != null && !song.isEmpty()) {
                discName = song;
            } else if (!disc.method_7960()) {
                // Try a language-agnostic fallback: item id path -> pretty name
                discName = prettyDiscName(disc);
            } else {
                // No name available; the HUD shows a plain "Playing" line
                discName = "";
            }

            // show is set only after every check has passed.
            show = true;
        } catch (Throwable t) {
            // A failure hides the box instead of leaving the previous result on screen.
            show = false;
            JukeboxHud.LOGGER.error("JukeboxHud tick failed", t);
        }
    }

    /**
     * Best-effort conversion: "music_disc_13" -> "13", "wait" -> "Wait".
     * This is not guaranteed to be localized, but it's a good readable fallback.
     */
    private static String prettyDiscName(class_1799 disc) {
        try {
            class_2960 id = class_7923.field_41178.method_10221(disc.method_7909());
            String path = id.method_12832();
            // For example, "music_disc_foo_bar" becomes "foo_bar" and then "Foo Bar". If the path
            // is exactly the prefix, it falls back to the stack's method_7964 text.
            if (path.startsWith("music_disc_")) path = path.substring("music_disc_".length());
            if (path.isEmpty()) return disc.method_7964().getString();

            // split on underscores and capitalize words
            String[] words = path.split("_");
            StringBuilder sb = new StringBuilder();
            for (String w : words) {
                // Empty pieces from doubled or edge underscores are skipped, so no extra spaces
                // appear.
                if (w.isEmpty()) continue;
                if (sb.length() > 0) sb.append(' ');
                sb.append(Character.toUpperCase(w.charAt(0)));
                if (w.length() > 1) sb.append(w.substring(1));
            }
            return sb.toString();
        } catch (Throwable ignored) {
            return disc.method_7964().getString();
        }
    }

    // ==================== HUD RENDERING ====================
    private static void onHudRender(class_332 context, class_9779 tickCounter) {
        try {
            if (!enabled) return;
            if (!show) return;

            class_310 client = class_310.method_1551();
            if (client == null || client.field_1724 == null || client.field_1687 == null) return;
            // The box is hidden while field_1842 is true, and while field_1755 is set, the same
            // condition that blocks toggling.
            if (client.field_1690 != null && client.field_1690.field_1842) return;
            if (client.field_1755 != null) return;

            final String line1 = "Jukebox";
            final String line2;
            int line2Color;

            if (!playing) {
                line2 = "Empty";
                line2Color = 0xFFAAAAAA;
            } else if (!discName.isEmpty()) {
                line2 = "Now playing: " + discName;
                line2Color = 0xFF55FF55;
            } else {
                line2 = "Playing";
                line2Color = 0xFF55FF55;
            }

            int pad = 4;
            int gap = 2;

            int wText = Math.max(client.field_1772.method_1727(line1),
                                 client.field_1772.method_1727(line2));
            int w = wText + pad * 2;
            // Each line is taken as 9 pixels high, so h = 18 + 2 + 8 = 28. A widest line of 60
            // pixels gives w = 68.
            int h = 9 * 2 + gap + pad * 2;

            int x = 4, y = 4;
            // The background is ARGB with alpha 0x99, so it is translucent. The text colours use
            // alpha 0xFF.
            context.method_25294(x, y, x + w, y + h, 0x99000000);

            context.method_27535(client.field_1772, class_2561.method_43470(line1), x + pad, y + pad, 0xFFFFCC33);
            context.method_27535(client.field_1772, class_2561.method_43470(line2), x + pad, y + pad + 9 + gap, line2Color);
        } catch (Throwable t) {
            // show is left as it was, so drawing is tried again on the next frame.
            JukeboxHud.LOGGER.error("JukeboxHud HUD render failed", t);
        }
    }
}
