// Stand-in for the base mod's GunType: machine gun or anti-aircraft gun.
package net.meowratic_works.fmgii.mg.gun.type;

public enum GunType {
    MG,
    AAG
}
