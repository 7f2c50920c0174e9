// Stand-in for Minecraft's PoseStack: the render transform stack (the renderer stand-in keeps its own matrices).
package com.mojang.blaze3d.vertex;

/**
 * No methods here; Minecraft's PoseStack keeps a matrix stack with pushPose, popPose, translate
 * and mulPose.
 */
public class PoseStack {
}
