// Stand-in for Minecraft's BuiltInRegistries: the game's registries, with the one vanilla sound this mod plays.
package net.minecraft.core.registries;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

public class BuiltInRegistries {
    /**
     * Starts empty and has no default entry, unlike the game's entity type registry, where an
     * unknown id gives the pig.
     */
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>(Registries.ENTITY_TYPE);
    public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM);
    public static final Registry<SoundEvent> SOUND_EVENT = new Registry<>(Registries.SOUND_EVENT);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>(Registries.CREATIVE_MODE_TAB);
    public static final Registry<Registry<?>> REGISTRY = new Registry<>(ResourceKey.createRegistryKey(ResourceLocation.parse("root")));

    static {
        ResourceLocation anvil = ResourceLocation.parse("block.anvil.place");
        Registry.register(SOUND_EVENT, anvil, SoundEvent.createVariableRangeEvent(anvil));
        for (Registry<?> registry : List.of(ENTITY_TYPE, ITEM, SOUND_EVENT, CREATIVE_MODE_TAB)) {
            Registry.register(REGISTRY, registry.key().location(), registry);
        }
    }
}
