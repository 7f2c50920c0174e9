/*
 * Defines a two-rider anti-aircraft gun entity on MgEntity. It has a gunner seat and a second
 * seat, a pitch limit, set turn speeds and co-op reload. The constructor hands the rider offsets
 * to the superclass, then fills the seat and gun lists. positionRider places each passenger from
 * its RIDERS offset, turned by the gun's yaw. A synced texture name gets a default, is synced to
 * clients and is stored in the save tag under "Texture".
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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.util.GeckoLibUtil;

public class Flak38Entity extends MgEntity implements GeoEntity {
    /**
     * Synced key for the texture name, tied to this class's entity data.
     */
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.defineId(Flak38Entity.class, EntityDataSerializers.STRING);
    private static final Logger log = LoggerFactory.getLogger(Flak38Entity.class);
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    @Override
    protected void initSeats() {
        // Clearing first keeps a repeated call from doubling the seat list.
        this.seats.clear();
        // Main Gunner
        List<SeatWeaponMount> gunnerMount = List.of(
                new SeatWeaponMount(
                        new Vec3(0, -0.7, 4.0),
                        new Vec3(0, 0, 0),
                        0,
                        true
                )
        );
        // Sub Gunner
        List<SeatWeaponMount> loaderMount = List.of(
                new SeatWeaponMount(
                        new Vec3(0, -0.7, 4.0),
                        new Vec3(0, 0, 0),
                        0,
                        true
                )
        );
        // The first seat passes true and the second passes false; both mounts use the same offset.
        this.seats.add(new SeatData(
                true,
                gunnerMount
        ));
        this.seats.add(new SeatData(
                false,
                loaderMount
        ));
    }
    @Override
    protected void initGuns() {
        // Main gun
        this.guns.clear();
        // Uses GunType.AAG with its own numbers. The second argument is 5 here, where the machine
        // guns pass 1.
        this.guns.add(new GunData(200, 5, true, false, 0.2f, 35f, 2f, 0.5f, 100f, 170f, 2f, 5f, 250, 250, 300, GunType.AAG));
    }

    public static final boolean[] passengerView = {
            true
    };
    /**
     * Two riders, at x -0.5 and 0.5, both at z -1.2. positionRider indexes this array by passenger
     * index.
     */
    public static final Vec3[] RIDERS = {
            new Vec3(-0.5, 0, -1.2),
            new Vec3(0.5, 0, -1.2)
    };
    public Flak38Entity(EntityType<Flak38Entity> type, Level world) {
        // The seat and gun lists are filled only after the superclass constructor has taken the
        // rider offsets and flags.
        super(type, world, RIDERS, 2.5, 2, passengerView);
        this.initSeats();
        this.initGuns();
    }

    @Override
    protected int reloadCooldown() {
        return 220;
    }
    @Override
    protected float shootAnimationSpeed() {
        return 1.0f;
    }

    @Override
    protected boolean playsOverheatAnim() {
        return false;
    }
    @Override
    protected int overheatCooldown() {
        return 320;
    }
    public float overheatValue() {
        return 2.0f;
    }
    public float maxOverheat() {
        return 40.0f;
    }

    @Override
    public boolean hasXRot() {
        return false;
    }
    @Override
    public float getPosYAdj() {
        // positionRider subtracts this from getY() for the rider height when hasXRot is false,
        // which it is here.
        return 0.2f;
    }
    @Override
    public int getMaxAmmo() {
        return 20;
    }
    @Override
    protected float maxHealth() {
        // 300 health.
        return 300f;
    }
    @Override
    public Item usedAmmo() {
        return FMGIIItems.AA_BULLET.get();
    }

    @Override
    public Vec2 yawLimit() {
        // The yaw vector is zeroed and paired with hasYawLimit returning false.
        return new Vec2(0, 0);
    }
    public boolean hasYawLimit() {
        return false;
    }
    @Override
    public Vec2 pitchLimit() {
        // With Minecraft's pitch sign, where negative looks up, the bounds -90 and 0 both lie at
        // or above the horizon.
        return new Vec2(-90, 0);
    }
    @Override
    public boolean hasPitchLimit() {
        return true;
    }

    @Override
    public float yawSpeed() {
        // Pitch turns three times as fast as yaw, 9 against 3.
        return 3f;
    }
    @Override
    public float pitchSpeed() {
        return 9f;
    }
    @Override
    public boolean hasCoopReload() {
        return true;
    }
    @Override
    public float getMouseSensitivityMultiplier() {
        return 0.2f;
    }

    @Override
    protected void positionRider(Entity passenger, Entity.MoveFunction callback) {
        // Takes this passenger's offset by index. The index has to fall within the two RIDERS
        // entries.
        Vec3 local = riders[this.getPassengerIndex(passenger)];
        // The pivot is +gunLength on z when pitch is below zero, and -gunLength otherwise.
        Vec3 mid = new Vec3(0, 0, this.getXRot() < 0.0f ? gunLength:-gunLength); // rotation middle point. Needed to interpolate height difference.

        // Rotating about mid, not the origin, means subtracting the pivot, turning by pitch and
        // adding it back. Because hasXRot returns false here, this block and the matching branch
        // below are skipped.
        if (this.hasXRot()) {
            local = local.subtract(mid);
            local = rotateX(local, this.getXRot());
            local = local.add(mid);
        }

        // Yaw is applied to every rider. Example: rider 0 starts at (-0.5, 0, -1.2), is turned by
        // getYRot(), then lowered by 0.7.
        local = rotateY(local, this.getYRot());
        // This 0.7 drop only reaches the passenger through the hasXRot branch; the other branch
        // replaces the y value.
        local = local.subtract(0, 0.7, 0);

        if (this.hasXRot()) {
            callback.accept(passenger, this.getX() + local.x, this.getY() + local.y, this.getZ() + local.z);

        } else {
            // Height ignores local.y and uses getY() minus getPosYAdj(), which is 0.2, so both
            // riders sit at the same height whatever their offsets.
            callback.accept(passenger, this.getX() + local.x, this.getY() - this.getPosYAdj(), this.getZ() + local.z);
        }


    }
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Default texture name until save data or setTexture replaces it.
        builder.define(TEXTURE, "flak38");
    }
    public void setTexture(String texture) {
        // Setting through entityData marks the value dirty, so it is synced to tracking clients.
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
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        // The same cache is returned on every call, holding this entity's GeckoLib animation
        // state.
        return this.cache;
    }
}
