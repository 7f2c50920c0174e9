// Stand-in for Minecraft's SoundSource: the sound category this mod plays in.
package net.minecraft.sounds;

public enum SoundSource {
    NEUTRAL
}
