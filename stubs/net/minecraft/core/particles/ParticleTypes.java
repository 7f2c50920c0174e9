// Stand-in for Minecraft's ParticleTypes: the particle kinds the base mod spawns.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions SMOKE = new ParticleOptions() {};
}
