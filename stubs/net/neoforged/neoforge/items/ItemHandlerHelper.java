// Stand-in for NeoForge's ItemHandlerHelper: gives a stack to a player.
package net.neoforged.neoforge.items;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
    /** Puts the stack into the player's inventory (nothing is dropped here: what does not fit is lost). */
    public static void giveItemToPlayer(Player player, ItemStack stack) {
        // NeoForge instead drops whatever does not fit as an item entity.
        player.getInventory().add(stack);
    }
}
