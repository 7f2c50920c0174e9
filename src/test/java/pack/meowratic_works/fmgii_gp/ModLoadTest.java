/*
 * Checks what loading the pack leaves in the game registries, what client setup logs and
 * registers, and how the creative tab is built. The first test also pins the box-to-gun pairing in
 * PlacementRegistry.ITEM_TO_ENTITY, one gun per box. The tests reach the booted mod through
 * TestGuns.MOD.
 */
package pack.meowratic_works.fmgii_gp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Map;

import net.meowratic_works.fmgii.init.FMGIIItems;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.junit.jupiter.api.Test;

import pack.meowratic_works.fmgii_gp.init.FMGIIGPItems;
import pack.meowratic_works.fmgii_gp.init.PlacementRegistry;

class ModLoadTest {
    /**
     * Every id checked here lives in the fmgii_gp namespace.
     */
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("fmgii_gp", path);
    }

    @Test
    void loadingRegistersGunsBoxesSoundsAndTabAndPairsEachBoxWithItsGun() {
        // Reading TestGuns.MOD boots the mod through the example host.
        assertNotNull(TestGuns.MOD);
        for (String gun : List.of("mg42", "mg34", "fg42", "flak38", "pz39")) {
            assertNotNull(BuiltInRegistries.ENTITY_TYPE.get(id(gun)), gun);
        }
        for (String box : List.of("gun_box", "gun_box2", "gun_box3", "gun_box4", "gun_box5")) {
            assertNotNull(BuiltInRegistries.ITEM.get(id(box)), box);
        }
        for (String sound : List.of("mg42_shoot", "flak38_bolt", "pz39_bullet")) {
            // Comparing each sound's own location with its registry id shows that every sound
            // event was built with its matching name.
            assertEquals(id(sound), BuiltInRegistries.SOUND_EVENT.get(id(sound)).getLocation());
        }
        assertNotNull(BuiltInRegistries.CREATIVE_MODE_TAB.get(id("mggp_tab")));
        // Map equality means exactly these five pairs: an extra, missing or swapped pairing fails
        // the test.
        assertEquals(Map.of(
                BuiltInRegistries.ITEM.get(id("gun_box")), BuiltInRegistries.ENTITY_TYPE.get(id("mg42")),
                BuiltInRegistries.ITEM.get(id("gun_box2")), BuiltInRegistries.ENTITY_TYPE.get(id("mg34")),
                BuiltInRegistries.ITEM.get(id("gun_box3")), BuiltInRegistries.ENTITY_TYPE.get(id("fg42")),
                BuiltInRegistries.ITEM.get(id("gun_box4")), BuiltInRegistries.ENTITY_TYPE.get(id("flak38")),
                BuiltInRegistries.ITEM.get(id("gun_box5")), BuiltInRegistries.ENTITY_TYPE.get(id("pz39"))),
                PlacementRegistry.ITEM_TO_ENTITY);
    }

    @Test
    void clientSetupLogsTheGreetingAndThePlayersNameAndGivesAConfigScreenFactory() {
        // System.err is swapped for an in-memory stream so the log lines can be searched. It is
        // restored in finally so that a failing setup call does not leave later output going into
        // the buffer.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            FMGIIGermanPackClient.onClientSetup(new FMLClientSetupEvent());
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("HELLO FROM CLIENT SETUP"));
        assertTrue(log.toString().contains("MINECRAFT NAME >> Tester"));
        // The config screen factory is read back as a custom extension of the mod container. The
        // null argument is the parent screen and is passed only so the screen can be built.
        IConfigScreenFactory factory = TestGuns.MOD.container().getCustomExtension(IConfigScreenFactory.class).orElseThrow();
        ConfigurationScreen screen = assertInstanceOf(ConfigurationScreen.class, factory.createScreen(TestGuns.MOD.container(), null));
        assertSame(TestGuns.MOD.container(), screen.getMod());
    }

    @Test
    void creativeTabIsTitledWithTheCal50IconAndListsTheFiveBoxesInOrder() {
        CreativeModeTab tab = TestGuns.MOD.tab();
        assertEquals("FMGII German Pack", tab.getDisplayName().getString());
        // The tab icon is the CAL_50 item from the base mod, not one of this pack's boxes.
        assertSame(FMGIIItems.CAL_50.get(), tab.getIconItem().getItem());
        List<Item> listed = tab.getDisplayItems().stream().map(ItemStack::getItem).toList();
        // List equality also pins the order, GUN_BOX through GUN_BOX5.
        assertEquals(List.of(FMGIIGPItems.GUN_BOX.get(), FMGIIGPItems.GUN_BOX2.get(), FMGIIGPItems.GUN_BOX3.get(),
                FMGIIGPItems.GUN_BOX4.get(), FMGIIGPItems.GUN_BOX5.get()), listed);
    }
}
