// Stand-in for the base mod's GunData: keeps the sixteen values a gun is made with, in order. What the base mod
// does with each is not known here, so they are named by their place.
package net.meowratic_works.fmgii.mg.gun;

import net.meowratic_works.fmgii.mg.gun.type.GunType;

public record GunData(int value1, int value2, boolean value3, boolean value4, float value5, float value6, float value7, float value8,
        float value9, float value10, float value11, float value12, int value13, int value14, int value15, GunType type) {
}
