/*
 * On the client only, binds each of the five entity types from FMGIIGPEntities to its renderer's
 * constructor when the mod bus fires the renderer registration event.
 */
package pack.meowratic_works.fmgii_gp.init;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

import pack.meowratic_works.fmgii_gp.client.renderer.FG42Renderer;
import pack.meowratic_works.fmgii_gp.client.renderer.Flak38Renderer;
import pack.meowratic_works.fmgii_gp.client.renderer.MG34Renderer;
import pack.meowratic_works.fmgii_gp.client.renderer.MG42Renderer;
import pack.meowratic_works.fmgii_gp.client.renderer.PZ39Renderer;

@EventBusSubscriber(value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class FMGIIGPRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// get() resolves the holder at this point, so the entity types must already be registered
		// by the time this event fires.
		event.registerEntityRenderer(FMGIIGPEntities.MG42.get(), MG42Renderer::new);
		event.registerEntityRenderer(FMGIIGPEntities.MG34.get(), MG34Renderer::new);
		event.registerEntityRenderer(FMGIIGPEntities.FG42.get(), FG42Renderer::new);
		event.registerEntityRenderer(FMGIIGPEntities.FLAK38.get(), Flak38Renderer::new);
		event.registerEntityRenderer(FMGIIGPEntities.PZ39.get(), PZ39Renderer::new);
	}
}
