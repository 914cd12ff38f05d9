/*
 * Checks the mod once it is loaded into a game: one tick of a chasing zombie plays the mod's alert
 * sound, and zombies get the mod's renderer. It then checks every registered sound against the
 * shipped sounds.json. It also checks that mods.toml names the mod id and that the pack metadata,
 * the mixin config and the refmap it names exist and parse as JSON.
 */
package com.example.zombiepursuit;

import static com.example.zombiepursuit.Scenarios.play;
import static com.example.zombiepursuit.Scenarios.ticksOf;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import example.Game;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.RegistryObject;

class ModLoadTest {
    /**
     * Reads a class-path resource as UTF-8 text. A missing resource fails the test with an
     * exception rather than an assertion.
     */
    private static String resource(String name) throws Exception {
        return new String(ModLoadTest.class.getClassLoader().getResourceAsStream(name).readAllBytes(), StandardCharsets.UTF_8);
    }

    private static JsonObject json(String name) throws Exception {
        try (Reader reader = new InputStreamReader(ModLoadTest.class.getClassLoader().getResourceAsStream(name))) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    @Test
    void modRegistersItsSoundsJoinsItsSubscribersAndShipsItsResources() throws Exception {
        // The zombie starts nine blocks from its target, and one tick yields exactly one alert
        // sound line.
        Game game = play("player p 0.5 64 9.5\nzombie z 0.5 64 0.5 target=p\ntick\n");
        assertEquals(1, ticksOf(game, "sound zombie_pursuit:zombie_alert").size());
        assertInstanceOf(ZombiePursuitRenderer.class, game.renderer(game.get("z")));

        JsonObject sounds = json("assets/zombie_pursuit/sounds.json");
        int registered = 0;
        // Only public fields holding a RegistryObject are counted, so other constants in
        // ZombiePursuitSounds are ignored.
        for (Field field : ZombiePursuitSounds.class.getFields()) {
            if (field.get(null) instanceof RegistryObject<?> sound) {
                assertEquals(sound.getId(), ((SoundEvent) sound.get()).location());
                // sounds.json must have a key equal to the path of the sound's id, without the
                // namespace.
                assertTrue(sounds.has(sound.getId().path()), sound.getId().toString());
                registered++;
            }
        }
        // The count must match exactly, so adding a sound means changing this number and
        // sounds.json.
        assertEquals(10, registered);
        assertTrue(resource("META-INF/mods.toml").contains("modId=\"" + ZombiePursuitMod.MOD_ID + "\""));
        json("pack.mcmeta");
        // The mixin config is parsed first to get the refmap's resource name, and that file must
        // also parse as JSON.
        json(json("zombies_are_runners.mixins.json").get("refmap").getAsString());
    }
}
