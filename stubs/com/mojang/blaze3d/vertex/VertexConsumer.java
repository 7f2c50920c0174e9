// Stand-in for Minecraft's VertexConsumer: a buffer that vertices would go into (no drawing here).
package com.mojang.blaze3d.vertex;

/**
 * No methods here, unlike Minecraft's, so an empty anonymous class is enough.
 */
public interface VertexConsumer {
}
