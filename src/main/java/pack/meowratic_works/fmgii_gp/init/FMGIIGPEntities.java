/*
 * Declares five entity types under the fmgii_gp namespace through a deferred register, so each
 * holder resolves only once REGISTRY has been attached to an event bus and registration has run.
 * All five share the MISC category, a tracking range of 64, an update interval of 1 and velocity
 * updates; only the hitbox size differs. FMGIIGPRenderers binds a renderer to each one by calling
 * get().
 */
package pack.meowratic_works.fmgii_gp.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import pack.meowratic_works.fmgii_gp.entity.FG42Entity;
import pack.meowratic_works.fmgii_gp.entity.Flak38Entity;
import pack.meowratic_works.fmgii_gp.entity.MG34Entity;
import pack.meowratic_works.fmgii_gp.entity.MG42Entity;
import pack.meowratic_works.fmgii_gp.entity.PZ39Entity;

public class FMGIIGPEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, "fmgii_gp");
	/**
	 * sized takes width then height, so this hitbox is 1.2 wide and 0.8 tall; MG34 and PZ39 use
	 * the same box.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<MG42Entity>> MG42 = register("mg42",
			EntityType.Builder.<MG42Entity>of(MG42Entity::new, MobCategory.MISC)
					.setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64)
					.setUpdateInterval(1)
					.sized(1.2f, 0.8f));

		public static final DeferredHolder<EntityType<?>, EntityType<MG34Entity>> MG34 = register("mg34",
		EntityType.Builder.<MG34Entity>of(MG34Entity::new, MobCategory.MISC)
				.setShouldReceiveVelocityUpdates(true)
				.setTrackingRange(64)
				.setUpdateInterval(1)
				.sized(1.2f, 0.8f));

		public static final DeferredHolder<EntityType<?>, EntityType<FG42Entity>> FG42 = register("fg42",
		EntityType.Builder.<FG42Entity>of(FG42Entity::new, MobCategory.MISC)
				.setShouldReceiveVelocityUpdates(true)
				.setTrackingRange(64)
				.setUpdateInterval(1)
				.sized(1.0f, 0.5f));

		/**
		 * Flak38 has the largest box here, 2.5 wide and 2 tall, while FG42 above is the smallest
		 * at 1.0 by 0.5.
		 */
		public static final DeferredHolder<EntityType<?>, EntityType<Flak38Entity>> FLAK38 = register("flak38",
		EntityType.Builder.<Flak38Entity>of(Flak38Entity::new, MobCategory.MISC)
				.setShouldReceiveVelocityUpdates(true)
				.setTrackingRange(64)
				.setUpdateInterval(1)
				.sized(2.5f, 2f));

				public static final DeferredHolder<EntityType<?>, EntityType<PZ39Entity>> PZ39 = register("pz39",
				EntityType.Builder.<PZ39Entity>of(PZ39Entity::new, MobCategory.MISC)
						.setShouldReceiveVelocityUpdates(true)
						.setTrackingRange(64)
						.setUpdateInterval(1)
						.sized(1.2f, 0.8f));

	/**
	 * The builder is captured and only built inside the supplier, when the registry fires; the
	 * registry name is reused as the build id.
	 */
	private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.build(registryname));
	}
}
