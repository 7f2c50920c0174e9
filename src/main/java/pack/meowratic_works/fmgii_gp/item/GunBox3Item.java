package pack.meowratic_works.fmgii_gp.item;

import net.minecraft.world.item.Item;

/**
 * The FG42's gun box; OnPlacedMg places the gun when it is right-clicked.
 */
public class GunBox3Item extends Item {
    /**
     * Default properties, so the box stacks to the vanilla limit of 64.
     */
    public GunBox3Item() {
        super(new Item.Properties());
    }
}
