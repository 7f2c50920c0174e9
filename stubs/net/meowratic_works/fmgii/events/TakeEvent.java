// Stand-in for the base mod's TakeEvent: posted on the game bus when a player takes a gun back.
package net.meowratic_works.fmgii.events;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public class TakeEvent extends Event {
    private final Player player;
    private final String id;
    private final int savedAmmo;

    public TakeEvent(Player player, String id, int savedAmmo) {
        this.player = player;
        this.id = id;
        this.savedAmmo = savedAmmo;
    }

    public Player getPlayer() {
        return player;
    }

    /** The gun's display name. */
    public String getId() {
        return id;
    }

    /** The rounds that were left in the gun. */
    public int getSavedAmmo() {
        return savedAmmo;
    }
}
