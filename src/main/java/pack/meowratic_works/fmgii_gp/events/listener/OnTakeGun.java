/*
 * Answers a TakeEvent by handing the player one box item and a stack of ammunition, both picked by
 * the event's id. Each id maps to a box from FMGIIGPItems and an ammo item from FMGIIItems, and
 * the ammo count is the event's saved ammo. Ids are compared exactly, so any other id, spelling or
 * case gives nothing.
 */
package pack.meowratic_works.fmgii_gp.events.listener;

import net.meowratic_works.fmgii.events.TakeEvent;
import net.meowratic_works.fmgii.init.FMGIIItems;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.items.ItemHandlerHelper;

import pack.meowratic_works.fmgii_gp.init.FMGIIGPItems;

@EventBusSubscriber
public class OnTakeGun {
   @SubscribeEvent
   public static void take(TakeEvent event) {
      Player player = event.getPlayer();
		// MG42, MG34 and FG42 all return MEDIUM_BULLET; only the box differs between them.
		if (event.getId().equals("MG42")) {
            ItemStack stack = new ItemStack(FMGIIGPItems.GUN_BOX.get());
            ItemStack savedAmmo = new ItemStack(FMGIIItems.MEDIUM_BULLET.get());
            stack.setCount(1);
            // A saved count of 0 makes this stack empty.
            savedAmmo.setCount(event.getSavedAmmo());
            // giveItemToPlayer inserts into the inventory and drops whatever does not fit at the
            // player.
            ItemHandlerHelper.giveItemToPlayer(player, stack);
            ItemHandlerHelper.giveItemToPlayer(player, savedAmmo);
      }else if (event.getId().equals("MG34")) {
            ItemStack stack = new ItemStack(FMGIIGPItems.GUN_BOX2.get());
            ItemStack savedAmmo = new ItemStack(FMGIIItems.MEDIUM_BULLET.get());
            stack.setCount(1);
            savedAmmo.setCount(event.getSavedAmmo());
            ItemHandlerHelper.giveItemToPlayer(player, stack);
            ItemHandlerHelper.giveItemToPlayer(player, savedAmmo);
       }else if (event.getId().equals("FG42")) {
            ItemStack stack = new ItemStack(FMGIIGPItems.GUN_BOX3.get());
            ItemStack savedAmmo = new ItemStack(FMGIIItems.MEDIUM_BULLET.get());
            stack.setCount(1);
            savedAmmo.setCount(event.getSavedAmmo());
            ItemHandlerHelper.giveItemToPlayer(player, stack);
            ItemHandlerHelper.giveItemToPlayer(player, savedAmmo);
       }else if (event.getId().equals("Flak 38")) {
            // This id contains a space and must match it exactly.
            ItemStack stack = new ItemStack(FMGIIGPItems.GUN_BOX4.get());
            ItemStack savedAmmo = new ItemStack(FMGIIItems.AA_BULLET.get());
            stack.setCount(1);
            savedAmmo.setCount(event.getSavedAmmo());
            ItemHandlerHelper.giveItemToPlayer(player, stack);
            ItemHandlerHelper.giveItemToPlayer(player, savedAmmo);
       }else if (event.getId().equals("Panzerbuchse 1939")) {
            ItemStack stack = new ItemStack(FMGIIGPItems.GUN_BOX5.get());
            ItemStack savedAmmo = new ItemStack(FMGIIItems.CAL_50.get());
            stack.setCount(1);
            savedAmmo.setCount(event.getSavedAmmo());
            ItemHandlerHelper.giveItemToPlayer(player, stack);
            ItemHandlerHelper.giveItemToPlayer(player, savedAmmo);
       }
   }
}
