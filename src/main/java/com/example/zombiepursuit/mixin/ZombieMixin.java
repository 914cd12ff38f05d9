package com.example.zombiepursuit.mixin;

import java.util.Objects;

import com.example.zombiepursuit.ZombiePursuitEvents;

import net.minecraft.world.entity.monster.Zombie;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Zombie's subclasses take their synched data ids after Zombie's own: the chasing flag takes its id while Zombie
 * itself initialises, so that no subclass's data shares it.
 */
@Mixin(Zombie.class)
public abstract class ZombieMixin {
    @Inject(method = "<clinit>", at = @At("RETURN"))
    private static void zombiePursuit$defineChasingData(CallbackInfo ci) {
        Objects.requireNonNull(ZombiePursuitEvents.CHASING_DATA);
    }
}
