// Stand-in for the game's start class: does the host's part for the mod (loader, client, scene, loop).
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.*;

import org.lwjgl.glfw.GLFW;

public final class Main {
    private Main() {}

    /** Arguments {@code [item-id [song]]}: the disc in the jukebox under the crosshair and the song that plays. */
    public static void main(String[] args) throws Exception {
        loadMod();
        class_310 client = client();
        putJukebox(client, args.length > 0 ? args[0] : null, args.length > 1 ? args[1] : null);
        String last = "";
        while (!GLFW.glfwWindowShouldClose(client.method_22683().method_4490())) {
            String frame = tickAndRender(client);
            if (!frame.equals(last)) System.out.print(frame.isEmpty() ? "(no panel)\n" : frame);
            last = frame;
            Thread.sleep(50);
        }
    }

    /** Like the loader: creates and calls each main, then each client entrypoint of fabric.mod.json. */
    public static void loadMod() throws Exception {
        JsonObject entrypoints;
        try (Reader in = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (String kind : new String[] {"main", "client"}) {
            if (!entrypoints.has(kind)) continue;
            for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
                Object entrypoint = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
                if (kind.equals("main")) ((ModInitializer) entrypoint).onInitialize();
                else ((ClientModInitializer) entrypoint).onInitializeClient();
            }
        }
    }

    /** The client with its window, a player, an empty world, options and a text renderer. */
    public static class_310 client() {
        class_310 client = new class_310(new class_1041(320, 240, "JukeboxHud"));
        client.field_1724 = new class_746();
        client.field_1687 = new class_638();
        client.field_1690 = new class_315();
        client.field_1772 = new class_327();
        return client;
    }

    /** Puts a jukebox with the disc (item id or null) and song (or null) under the crosshair. */
    public static void putJukebox(class_310 client, String itemId, String song) {
        class_2338 pos = new class_2338(0, 64, 0);
        class_1799 disc = class_1799.field_8037;
        if (itemId != null) {
            class_1792 item = new class_1792();
            class_7923.itemIds.put(item, new class_2960(itemId));
            disc = new class_1799(item, "Music Disc");
        }
        client.field_1687.states.put(pos, new class_2680(class_2246.field_10223, Map.of(class_2741.field_12544, itemId != null)));
        client.field_1687.blockEntities.put(pos, new class_2619(disc, song == null ? null : new class_9793(class_2561.method_43470(song))));
        client.field_1765 = new class_3965(pos);
    }

    /** One tick and one frame, as the game runs them; returns the frame's draw calls. */
    public static String tickAndRender(class_310 client) {
        GLFW.glfwPollEvents();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        class_332 context = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(context, new class_9779() {});
        return context.toString();
    }
}
