package pack.meowratic_works.fmgii_gp.item;

import net.minecraft.world.item.Item;

/**
 * The MG42's gun box; OnPlacedMg places the gun when it is right-clicked.
 */
public class GunBoxItem extends Item {
    /**
     * Default properties, so the box stacks to the vanilla limit of 64.
     */
    public GunBoxItem() {
        super(new Item.Properties());
    }
}
