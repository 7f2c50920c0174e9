/*
 * Checks that taking a mounted gun back hands the player that gun's box and the rounds left in it,
 * both through MgEntity.take on a loaded and fired gun and by posting TakeEvent straight onto the
 * game bus for each known display name. The mod is loaded before any test so the listener classes
 * the host registers are already on their buses. Inventories are compared as item-to-total-count
 * maps, so the slot layout doesn't matter.
 */
package pack.meowratic_works.fmgii_gp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import example.ExampleHost;
import net.meowratic_works.fmgii.events.TakeEvent;
import net.meowratic_works.fmgii.init.FMGIIItems;
import net.meowratic_works.fmgii.mg.MgEntity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import pack.meowratic_works.fmgii_gp.init.FMGIIGPEntities;
import pack.meowratic_works.fmgii_gp.init.FMGIIGPItems;

class OnTakeGunTest {
    @BeforeAll
    static void bootTheMod() {
        ExampleHost.load("Tester");
    }

    private static Map<Item, Integer> inventory(Player player) {
        // Empty slots are dropped and stacks of one item are summed, so 20 and 9 medium bullets in
        // two slots give 29, and an empty inventory gives an empty map.
        return player.getInventory().items.stream().filter(stack -> !stack.isEmpty())
                .collect(java.util.stream.Collectors.toMap(ItemStack::getItem, ItemStack::getCount, Integer::sum));
    }

    @Test
    void takingAGunBackGivesItsBoxAndTheRoundsLeftInIt() {
        Player player = TestGuns.playerOnFloor(0, 0);
        MgEntity gun = FMGIIGPEntities.MG42.get().create((ServerLevel) player.level());
        player.level().addFreshEntity(gun);
        player.getInventory().add(new ItemStack(FMGIIItems.MEDIUM_BULLET.get(), 30));
        // Rounds beyond getMaxAmmo() stay in the inventory, so after one shot the rounds handed
        // back plus those never loaded make 30 - 1 = 29.
        gun.reload(player);
        gun.shoot();
        gun.take(player);
        assertEquals(Map.of(FMGIIGPItems.GUN_BOX.get(), 1, FMGIIItems.MEDIUM_BULLET.get(), 29), inventory(player));
        // take() discards the gun after posting its event, so the level is left with no entities.
        assertTrue(player.level().getAllEntities().isEmpty());
    }

    @Test
    void eachIdGivesItsOwnBoxAndAmmoWithTheSavedCountAndAnUnknownIdGivesNothing() {
        Map<String, List<Item>> given = Map.of(
                "MG42", List.of(FMGIIGPItems.GUN_BOX.get(), FMGIIItems.MEDIUM_BULLET.get()),
                "MG34", List.of(FMGIIGPItems.GUN_BOX2.get(), FMGIIItems.MEDIUM_BULLET.get()),
                "FG42", List.of(FMGIIGPItems.GUN_BOX3.get(), FMGIIItems.MEDIUM_BULLET.get()),
                "Flak 38", List.of(FMGIIGPItems.GUN_BOX4.get(), FMGIIItems.AA_BULLET.get()),
                "Panzerbuchse 1939", List.of(FMGIIGPItems.GUN_BOX5.get(), FMGIIItems.CAL_50.get()));
        // Each id gets a fresh player so its items are counted apart, and the id serves as the
        // failure message.
        given.forEach((id, items) -> {
            Player player = TestGuns.playerOnFloor(0, 0);
            NeoForge.EVENT_BUS.post(new TakeEvent(player, id, 7));
            assertEquals(Map.of(items.get(0), 1, items.get(1), 7), inventory(player), id);
        });
        // Names must match exactly, so a change of case or spacing, or an empty name, hands back
        // nothing.
        for (String unknown : List.of("mg42", "Flak38", "")) {
            Player player = TestGuns.playerOnFloor(0, 0);
            NeoForge.EVENT_BUS.post(new TakeEvent(player, unknown, 7));
            assertTrue(inventory(player).isEmpty(), unknown);
        }
    }
}
