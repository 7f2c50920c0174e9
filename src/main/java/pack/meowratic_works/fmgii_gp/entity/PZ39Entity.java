/*
 * Defines a mountable gun entity with one seat, one weapon mount and one MG-type gun, setting its
 * tuning through fixed values returned from MgEntity overrides. It also keeps a texture name in
 * synced entity data, defaulting to "pz39". The name is saved to NBT under "Texture" and restored
 * when present, so PZ39Model can pick a skin for each entity. The constructor passes rider offsets
 * and view flags to the superclass, then rebuilds the seat and gun lists.
 */
package pack.meowratic_works.fmgii_gp.entity;

import java.util.List;

import net.meowratic_works.fmgii.init.FMGIIItems;
import net.meowratic_works.fmgii.mg.MgEntity;
import net.meowratic_works.fmgii.mg.gun.GunData;
import net.meowratic_works.fmgii.mg.gun.type.GunType;
import net.meowratic_works.fmgii.mg.seat.SeatData;
import net.meowratic_works.fmgii.mg.seat.SeatWeaponMount;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.util.GeckoLibUtil;

public class PZ39Entity extends MgEntity implements GeoEntity {
    /**
     * Registered against PZ39Entity, so only this class carries the entry. Values set on the
     * server reach clients through entity data sync, where PZ39Model reads them via getTexture.
     */
    public static final EntityDataAccessor<String> TEXTURE =
            SynchedEntityData.defineId(PZ39Entity.class, EntityDataSerializers.STRING);
    /**
     * Built once per entity and handed back unchanged by getAnimatableInstanceCache, so GeckoLib
     * keeps animation state for each instance.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Holds one rider offset, the same count as the seats added in initSeats; the array goes to
     * the superclass constructor.
     */
    public static final Vec3[] RIDERS = {
            new Vec3(0, 0, -2.0)
    };

    @Override
    protected void initSeats() {
        // Clearing first makes the method rebuild the list rather than append to it, so repeated
        // calls still leave exactly one seat.
        seats.clear();
        // List.of yields an immutable single-element list holding the only weapon mount for this
        // seat.
        List<SeatWeaponMount> gunnerMount = List.of(new SeatWeaponMount(new Vec3(0,-0.15,1f), new Vec3(0,0f,0), 0, true));
        seats.add(new SeatData(true, gunnerMount));
    }

    @Override
    protected void initGuns() {
        // Cleared for the same reason as the seat list, so this entity ends up with a single gun
        // entry of type MG.
        guns.clear();
        guns.add(new GunData(256, 5, false, false, 0.1f, 50f, 2f, 0.5f, 200, 230, 2f, 5f, 350, 350, 380, GunType.MG));
    }

    /**
     * Holds one view flag, matching RIDERS in length; it is passed next to it in the constructor.
     */
    public static final boolean[] passengerView = { true };

    @Override protected int reloadCooldown() { return 100; }

    @Override
    protected float shootAnimationSpeed() {
        return 1.0f;
    }

    @Override protected boolean playsOverheatAnim() { return false; }
    @Override protected int overheatCooldown() { return 250; }

    @Override
    public float overheatValue() {
        return 35.0f;
    }

    @Override
    public float maxOverheat() {
        return 100.0f;
    }

    @Override
    public boolean hasXRot() {
        return true;
    }

    @Override
    public int getMaxAmmo() {
        return 1;
    }

    @Override
    public Item usedAmmo() {
        return FMGIIItems.CAL_50.get();
    }

    @Override
    public float getMouseSensitivityMultiplier() {
        return 0.2f;
    }

    public PZ39Entity(EntityType<PZ39Entity> type, Level world) {
        // initSeats and initGuns run only after the superclass constructor returns, and each
        // clears its list before adding, so the entity ends with one seat and one gun.
        super(type, world, RIDERS, 1.25, 1.25, passengerView);
        initSeats();
        initGuns();
    }

    @Override public boolean shouldRiderSit() { return false; }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Same name that PZ39Model falls back to, so an unset entity and a null or empty name both
        // render pz39.png.
        builder.define(TEXTURE, "pz39");
    }

    public void setTexture(String tex) { this.entityData.set(TEXTURE, tex); }
    public String getTexture() { return this.entityData.get(TEXTURE); }

    @Override
    protected void addAdditionalSaveData(net.minecraft.nbt.CompoundTag nbt) {
        super.addAdditionalSaveData(nbt);
        nbt.putString("Texture", this.entityData.get(TEXTURE));
    }

    @Override
    protected void readAdditionalSaveData(net.minecraft.nbt.CompoundTag nbt) {
        super.readAdditionalSaveData(nbt);
        // The guard leaves the defined default in place when an older save has no "Texture" key,
        // instead of storing an empty name.
        if (nbt.contains("Texture"))
            this.entityData.set(TEXTURE, nbt.getString("Texture"));
    }

    @Override public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }
}
