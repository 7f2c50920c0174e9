/*
 * Registers the pack's entity, item, sound and creative-tab registers on the mod event bus in the
 * constructor, then hooks common setup so that PlacementRegistry.init is queued as deferred work.
 * The registers are attached here, at construction, because NeoForge deferred registers must be on
 * the bus before the loader fires its registry events.
 */
package pack.meowratic_works.fmgii_gp;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pack.meowratic_works.fmgii_gp.init.FMGIIGPEntities;
import pack.meowratic_works.fmgii_gp.init.FMGIIGPItems;
import pack.meowratic_works.fmgii_gp.init.FMGIIGPSounds;
import pack.meowratic_works.fmgii_gp.init.FMGIIGPTabs;
import pack.meowratic_works.fmgii_gp.init.PlacementRegistry;

/**
 * The mod's main class, constructed by the loader on both sides.
 */
@Mod("fmgii_gp")
public class FMGIIGermanPack {
    /**
     * Public so that other classes of the pack can log under this class's name.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(FMGIIGermanPack.class);

    public FMGIIGermanPack(IEventBus modEventBus, ModContainer modContainer) {
        FMGIIGPEntities.REGISTRY.register(modEventBus);
        FMGIIGPItems.REGISTRY.register(modEventBus);
        FMGIIGPSounds.REGISTRY.register(modEventBus);
        FMGIIGPTabs.REGISTRY.register(modEventBus);
        modEventBus.addListener(FMLCommonSetupEvent.class, this::commonSetup);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // PlacementRegistry reads the registered holders, so it runs only once registration is over.
        event.enqueueWork(PlacementRegistry::init);
    }
}
