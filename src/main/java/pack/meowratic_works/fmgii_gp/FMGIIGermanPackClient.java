package pack.meowratic_works.fmgii_gp;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

// This class will not load on dedicated servers. Accessing client side code from here is safe.
@Mod(value = "fmgii_gp", dist = Dist.CLIENT)
// You can use EventBusSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
@EventBusSubscriber(modid = "fmgii_gp", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class FMGIIGermanPackClient {
    /**
     * Runs only on the physical client because of dist = Dist.CLIENT, so the config screen factory
     * is never registered on a dedicated server.
     */
    public FMGIIGermanPackClient(ModContainer container) {
        // Allows NeoForge to create a config screen for this mod's configs.
        // The config screen is accessed by going to the Mods screen > clicking on your mod > clicking on config.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event) {
        // Fires once per client launch, after mod construction and before the world loads.
        FMGIIGermanPack.LOGGER.info("HELLO FROM CLIENT SETUP");
        // getUser() is the logged-in account, so this logs the player's name on every start.
        FMGIIGermanPack.LOGGER.info("MINECRAFT NAME >> {}", Minecraft.getInstance().getUser().getName());
    }
}
