/*
 * Fills a shared static map from each gun box item to the entity type it places, so an item
 * resolves to its entity by one lookup once init has run.
 */
package pack.meowratic_works.fmgii_gp.init;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public class PlacementRegistry {
    // Maps each gun box item to the entity type it places
    public static final Map<Item, EntityType<?>> ITEM_TO_ENTITY = new HashMap<>();

    /**
     * The map stays empty until this runs; calling it again replaces entries for the same item
     * keys instead of adding duplicates.
     */
    public static void init() {
        ITEM_TO_ENTITY.put(FMGIIGPItems.GUN_BOX.get(), FMGIIGPEntities.MG42.get());
        ITEM_TO_ENTITY.put(FMGIIGPItems.GUN_BOX2.get(), FMGIIGPEntities.MG34.get());
        ITEM_TO_ENTITY.put(FMGIIGPItems.GUN_BOX3.get(), FMGIIGPEntities.FG42.get());
        ITEM_TO_ENTITY.put(FMGIIGPItems.GUN_BOX4.get(), FMGIIGPEntities.FLAK38.get());
        ITEM_TO_ENTITY.put(FMGIIGPItems.GUN_BOX5.get(), FMGIIGPEntities.PZ39.get());
    }
}
