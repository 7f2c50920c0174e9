// Stand-in for the base mod's items: the three rounds this add-on hands back, registered under "fmgii".
package net.meowratic_works.fmgii.init;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class FMGIIItems {
    public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("fmgii");
    public static final DeferredItem<Item> CAL_50 = REGISTRY.register("cal_50", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> MEDIUM_BULLET = REGISTRY.register("medium_bullet", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> AA_BULLET = REGISTRY.register("aa_bullet", () -> new Item(new Item.Properties()));
}
