/*
 * Registers the mod's sound events under the fmgii_gp namespace through a deferred register; each
 * holder resolves once REGISTRY is attached to an event bus and registration runs. Every entry
 * pairs a register name with a ResourceLocation of the same path, and each is a variable-range
 * event, whose hearing distance grows with the volume it is played at. The events are grouped by
 * name into MG42, belt and pipe, MG34, rifle, Flak38 and PZ39 sounds.
 */
package pack.meowratic_works.fmgii_gp.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class FMGIIGPSounds {
	/**
	 * Other classes reach these sounds through each holder's get(), which only works after
	 * registration has run.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "fmgii_gp");
	/**
	 * The registered name and the location path must stay identical, and the location is the key
	 * looked up in the namespace's sounds.json. A variable-range event played at volume 1 carries
	 * 16 blocks, at volume 3 it carries 48, and volumes below 1 keep 16.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> MG42_SHOOT = REGISTRY.register("mg42_shoot",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("fmgii_gp", "mg42_shoot")));
	/**
	 * The MG42 set has six separate events: firing, plus the bolt, open, clip-out, clip-in and
	 * close steps.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> MG42_BOLT = REGISTRY.register("mg42_bolt",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("fmgii_gp", "mg42_bolt")));
	public static final DeferredHolder<SoundEvent, SoundEvent> MG42_OPEN = REGISTRY.register("mg42_open",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("fmgii_gp", "mg42_open")));
	public static final DeferredHolder<SoundEvent, SoundEvent> MG42_CLIPOUT = REGISTRY.register("mg42_clipout",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("fmgii_gp", "mg42_clipout")));
	public static final DeferredHolder<SoundEvent, SoundEvent> MG42_CLIPIN = REGISTRY.register("mg42_clipin",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("fmgii_gp", "mg42_clipin")));
	public static final DeferredHolder<SoundEvent, SoundEvent> MG42_CLOSE = REGISTRY.register("mg42_close",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("fmgii_gp", "mg42_close")));
	/**
	 * chain2 and pipe1 to pipe5 are numbered variants registered independently of each other;
	 * pipe_fall is a separate event.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> CHAIN2 = REGISTRY.register("chain2",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("fmgii_gp", "chain2")));
	public static final DeferredHolder<SoundEvent, SoundEvent> PIPE1 = REGISTRY.register("pipe1",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("fmgii_gp", "pipe1")));
	public static final DeferredHolder<SoundEvent, SoundEvent> PIPE2 = REGISTRY.register("pipe2",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("fmgii_gp", "pipe2")));
	public static final DeferredHolder<SoundEvent, SoundEvent> PIPE3 = REGISTRY.register("pipe3",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("fmgii_gp", "pipe3")));
	public static final DeferredHolder<SoundEvent, SoundEvent> PIPE4 = REGISTRY.register("pipe4",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("fmgii_gp", "pipe4")));
	public static final DeferredHolder<SoundEvent, SoundEvent> PIPE5 = REGISTRY.register("pipe5",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("fmgii_gp", "pipe5")));
	public static final DeferredHolder<SoundEvent, SoundEvent> PIPE_FALL = REGISTRY.register("pipe_fall",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("fmgii_gp", "pipe_fall")));
	/**
	 * MG34 has only a firing event here, unlike the full MG42 set.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> MG34_SHOOT = REGISTRY.register("mg34_shoot",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("fmgii_gp", "mg34_shoot")));
	/**
	 * The rifle set has firing, bolt-back, clip-in and clip-out events.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> RIFLE_SHOOT = REGISTRY.register("rifle_shoot",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("fmgii_gp", "rifle_shoot")));
	public static final DeferredHolder<SoundEvent, SoundEvent> RIFLE_BOLTBACK = REGISTRY.register("rifle_boltback",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("fmgii_gp", "rifle_boltback")));
	public static final DeferredHolder<SoundEvent, SoundEvent> RIFLE_CLIPIN = REGISTRY.register("rifle_clipin",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("fmgii_gp", "rifle_clipin")));
	public static final DeferredHolder<SoundEvent, SoundEvent> RIFLE_CLIPOUT = REGISTRY.register("rifle_clipout",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("fmgii_gp", "rifle_clipout")));
	/**
	 * Flak38 registers clip-in, clip-out, firing and bolt events.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> FLAK38_CLIPIN = REGISTRY.register("flak38_clipin",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("fmgii_gp", "flak38_clipin")));
	public static final DeferredHolder<SoundEvent, SoundEvent> FLAK38_CLIPOUT = REGISTRY.register("flak38_clipout",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("fmgii_gp", "flak38_clipout")));
	public static final DeferredHolder<SoundEvent, SoundEvent> FLAK38_SHOOT = REGISTRY.register("flak38_shoot",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("fmgii_gp", "flak38_shoot")));
	public static final DeferredHolder<SoundEvent, SoundEvent> FLAK38_BOLT = REGISTRY.register("flak38_bolt",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("fmgii_gp", "flak38_bolt")));
			/**
			 * PZ39 has a firing event, two reload events, a casing event and a bullet event.
			 */
			public static final DeferredHolder<SoundEvent, SoundEvent> PZ39_SHOOT = REGISTRY.register("pz39_shoot",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("fmgii_gp", "pz39_shoot")));
	public static final DeferredHolder<SoundEvent, SoundEvent> PZ39_RELOAD = REGISTRY.register("pz39_reload",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("fmgii_gp", "pz39_reload")));
	public static final DeferredHolder<SoundEvent, SoundEvent> PZ39_RELOAD2 = REGISTRY.register("pz39_reload2",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("fmgii_gp", "pz39_reload2")));
		public static final DeferredHolder<SoundEvent, SoundEvent> PZ39_CASING = REGISTRY.register("pz39_casing",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("fmgii_gp", "pz39_casing")));
	public static final DeferredHolder<SoundEvent, SoundEvent> PZ39_BULLET = REGISTRY.register("pz39_bullet",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("fmgii_gp", "pz39_bullet")));
}
