/*
 * Defines a one-seat machine-gun entity on MgEntity. The constructor passes rider offsets and view
 * flags up, then fills the inherited seat and gun lists. Fixed-value overrides set reload,
 * overheat, ammo and pitch behaviour. A synced texture name gets its default when entity data is
 * defined, is synced to clients and is saved under "Texture". GeckoLib reads animation state from
 * the per-instance cache.
 */
package pack.meowratic_works.fmgii_gp.entity;

import java.util.List;

import net.meowratic_works.fmgii.init.FMGIIItems;
import net.meowratic_works.fmgii.mg.MgEntity;
import net.meowratic_works.fmgii.mg.gun.GunData;
import net.meowratic_works.fmgii.mg.gun.type.GunType;
import net.meowratic_works.fmgii.mg.seat.SeatData;
import net.meowratic_works.fmgii.mg.seat.SeatWeaponMount;
import net.minecraft.nbt.CompoundTag;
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

public class MG34Entity extends MgEntity implements GeoEntity {
    /**
     * Synced key for the texture name, tied to this class's entity data.
     */
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.defineId(MG34Entity.class, EntityDataSerializers.STRING);
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    @Override
    protected void initSeats() {
        // Clearing first keeps a repeated call from appending a second seat.
        this.seats.clear();
        // The mount's first vector has y -0.15, the same as MG42's and lower than FG42's 0.
        List<SeatWeaponMount> gunnerMount = List.of(
                new SeatWeaponMount(
                        new Vec3(0, -0.15, 1.0),
                        new Vec3(0, 0, 0),
                        0,
                        true
                )
        );
        this.seats.add(new SeatData(
                true,
                gunnerMount
        ));
    }
    @Override
    protected void initGuns() {
        this.guns.clear();
        // The arguments match the MG42 gun's except the last three integers, which are 350, 350
        // and 380 here.
        this.guns.add(new GunData(100, 1, true, false, 0.1f, 10f, 2f, 0.5f, 20f, 60f, 2f, 5f, 350, 350, 380, GunType.MG));
    }

    /**
     * One rider offset, looked up by passenger index.
     */
    public static final Vec3[] RIDERS = {
            new Vec3(0, 0, -2)
    };
    public static final boolean[] passengerView = {
            true
    };
    public MG34Entity(EntityType<MG34Entity> type, Level world) {
        // The seat and gun lists are filled after the superclass constructor returns.
        super(type, world, RIDERS, 1.25, 1.25, passengerView);
        this.initSeats();
        this.initGuns();
    }

    @Override
    protected int reloadCooldown() {
        // 300 is the longest reload cooldown of the four entity classes here.
        return 300;
    }
    @Override
    protected float shootAnimationSpeed() {
        return 1.7f;
    }

    @Override
    protected boolean playsOverheatAnim() {
        // True, as on MG42, while FG42 and Flak38 return false.
        return true;
    }
    @Override
    protected int overheatCooldown() {
        return 320;
    }
    public float overheatValue() {
        // 1.0, half of MG42's 2.0, with the same 100 as the value below.
        return 1.0f;
    }
    public float maxOverheat() {
        return 100.0f;
    }

    @Override
    public boolean hasXRot() {
        return true;
    }
    @Override
    public int getMaxAmmo() {
        // Holds 50 rounds, against 20 on FG42.
        return 50;
    }
    @Override
    public Item usedAmmo() {
        return FMGIIItems.MEDIUM_BULLET.get();
    }
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Default texture name until save data or setTexture replaces it.
        builder.define(TEXTURE, "mg34");
    }
    public void setTexture(String texture) {
        // Setting through entityData marks the value dirty, so tracking clients receive it.
        this.entityData.set(TEXTURE, texture);
    }
    public String getTexture() {
        return this.entityData.get(TEXTURE);
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putString("Texture", this.entityData.get(TEXTURE));
    }
    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // A tag without the key leaves the default in place.
        if (tag.contains("Texture")) {
            this.entityData.set(TEXTURE, tag.getString("Texture"));
        }
    }
    @Override
    public boolean shouldRiderSit() {
        // False draws the rider standing rather than seated.
        return false;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        // The same cache is returned on every call, holding this entity's animation state.
        return this.cache;
    }
}
