/*
 * Checks that each gun entity saves its texture name under the Texture key and reads it back, and
 * that a save without that key keeps the default texture, which is the gun's own name. It also
 * checks that the Flak 38 seats its two riders at offsets turned with its yaw. The mod is booted
 * once through the example host, and guns are built in new server levels.
 */
package pack.meowratic_works.fmgii_gp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import example.ExampleHost;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import pack.meowratic_works.fmgii_gp.entity.Flak38Entity;
import pack.meowratic_works.fmgii_gp.init.FMGIIGPEntities;

class GunEntityTest {
    @BeforeAll
    static void bootTheMod() {
        ExampleHost.load("Tester");
    }

    /**
     * Writes name_winter and checks the raw tag, then loads the tag into a second, untouched
     * entity, so the value read back can only have come from the tag.
     */
    private static <E extends net.meowratic_works.fmgii.mg.MgEntity> void assertTextureRoundTrip(TestGuns.Gun<E> gun) {
        ServerLevel level = new ServerLevel();
        E saved = gun.create(level);
        gun.setTexture().accept(saved, gun.name() + "_winter");
        CompoundTag tag = saved.saveWithoutId(new CompoundTag());
        assertEquals(gun.name() + "_winter", tag.getString("Texture"));
        E loaded = gun.create(level);
        loaded.load(tag);
        assertEquals(gun.name() + "_winter", gun.texture().apply(loaded));
    }

    private static <E extends net.meowratic_works.fmgii.mg.MgEntity> void assertOldSaveKeepsDefault(TestGuns.Gun<E> gun) {
        E loaded = gun.create(new ServerLevel());
        // An empty tag has no Texture key, so loading it must leave the texture the entity was
        // created with.
        loaded.load(new CompoundTag());
        assertEquals(gun.name(), gun.texture().apply(loaded));
    }

    @Test
    void textureNameIsSavedUnderTextureAndLoadedBack() {
        TestGuns.ALL.forEach(GunEntityTest::assertTextureRoundTrip);
    }

    @Test
    void aSaveWithoutTextureKeepsTheDefault() {
        TestGuns.ALL.forEach(GunEntityTest::assertOldSaveKeepsDefault);
    }

    @Test
    void flak38SeatsItsTwoCrewAtTheirOffsetsTurnedWithTheGun() {
        ServerLevel level = new ServerLevel();
        Flak38Entity flak = FMGIIGPEntities.FLAK38.get().create(level);
        flak.setPos(10, 5, 20);
        flak.setYRot(90);
        Player gunner = new Player(level, "Gunner");
        Player loader = new Player(level, "Loader");
        // The first rider is expected in the gunner seat at z 19.5, and the second in the loader
        // seat at z 20.5.
        gunner.startRiding(flak);
        loader.startRiding(flak);
        // Facing west, the crew sit 1.2 behind (east), the gunner to the north; 0.2 below the gun.
        for (Entity crew : List.of(gunner, loader)) {
            assertEquals(11.2, crew.getX(), 1e-5);
            assertEquals(4.8, crew.getY(), 1e-5);
        }
        assertEquals(19.5, gunner.getZ(), 1e-5);
        assertEquals(20.5, loader.getZ(), 1e-5);
    }
}
