// Stand-in for the base mod's SeatData: a seat, whether it controls the gun, and its weapon mounts.
package net.meowratic_works.fmgii.mg.seat;

import java.util.List;

public record SeatData(boolean controlsGun, List<SeatWeaponMount> mounts) {
}
