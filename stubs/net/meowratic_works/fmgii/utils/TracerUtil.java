// Stand-in for the base mod's TracerUtil: spawns a smoke particle moving along a direction.
package net.meowratic_works.fmgii.utils;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class TracerUtil {
    public static void callSmoke(Level level, double x, double y, double z, Vec3 direction, double speed) {
        level.addParticle(ParticleTypes.SMOKE, x, y, z, direction.x * speed, direction.y * speed, direction.z * speed);
    }
}
