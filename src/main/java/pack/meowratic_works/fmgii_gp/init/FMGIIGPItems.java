/*
 * Registers the five box items under fmgii_gp, each created from its own item class when
 * registration runs. OnTakeGun hands these out when a weapon is taken back, and FMGIIGPTabs lists
 * them.
 */
package pack.meowratic_works.fmgii_gp.init;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import pack.meowratic_works.fmgii_gp.item.GunBox2Item;
import pack.meowratic_works.fmgii_gp.item.GunBox3Item;
import pack.meowratic_works.fmgii_gp.item.GunBox4Item;
import pack.meowratic_works.fmgii_gp.item.GunBox5Item;
import pack.meowratic_works.fmgii_gp.item.GunBoxItem;

public class FMGIIGPItems {
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("fmgii_gp");
	/**
	 * These strings fix the ids gun_box to gun_box5; renaming one changes the stored item id.
	 */
	public static final DeferredItem<Item> GUN_BOX = REGISTRY.register("gun_box", GunBoxItem::new);
	public static final DeferredItem<Item> GUN_BOX2 = REGISTRY.register("gun_box2", GunBox2Item::new);
	public static final DeferredItem<Item> GUN_BOX3 = REGISTRY.register("gun_box3", GunBox3Item::new);
	public static final DeferredItem<Item> GUN_BOX4 = REGISTRY.register("gun_box4", GunBox4Item::new);
	public static final DeferredItem<Item> GUN_BOX5 = REGISTRY.register("gun_box5", GunBox5Item::new);
}
