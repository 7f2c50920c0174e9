// Stand-in for Minecraft's Screen: a client screen (nothing is drawn here).
package net.minecraft.client.gui.screens;

/**
 * Concrete and untitled here; Minecraft's Screen is abstract and takes a title Component.
 */
public class Screen {
}
