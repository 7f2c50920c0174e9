// Stand-in for the base mod's SeatWeaponMount: where a seat's weapon sits, kept as given.
package net.meowratic_works.fmgii.mg.seat;

import net.minecraft.world.phys.Vec3;

public record SeatWeaponMount(Vec3 offset, Vec3 rotation, int gunIndex, boolean enabled) {
}
