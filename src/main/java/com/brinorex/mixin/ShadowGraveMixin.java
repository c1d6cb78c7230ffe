/*
 * Adds Shadow Grave handling to living entities through head injections, acting only on the server
 * for the hooked check and tick. While the effect is present, method_6095 forces health to 1 and
 * reports true, except for outOfWorld and genericKill damage. The removal and clear hooks keep the
 * effect in place unless brinorex_forceRemove is raised around this mixin's own removals, as on
 * death.
 */
package com.brinorex.mixin;

import com.brinorex.BrinorexMod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public class ShadowGraveMixin {
    
    /**
     * While true, every hooked check is absorbed, and tick keeps health at 1 or more until
     * brinorex_graveTicks runs out.
     */
    @Unique
    private boolean brinorex_graveActive = false;
    
    @Unique
    private int brinorex_graveTicks = 0;
    
    /**
     * Raised only around this mixin's own method_6016 calls so the removal hooks let them through.
     * It must return to false right after each call.
     */
    @Unique
    private boolean brinorex_forceRemove = false;
    
    @Inject(method = "method_6095", at = @At("HEAD"), cancellable = true)
    private void shadowGraveDeathProtection(class_1282 source, CallbackInfoReturnable<Boolean> cir) {
        class_1309 self = (class_1309) (Object) this;
        // Client copies are skipped, so health and effect changes happen only on the server.
        if (self.method_37908().field_9236) return;
        
        // Уже активирован - запрещаем ВСЕ повреждения
        if (brinorex_graveActive) {
            self.method_6033(1.0F);
            // Setting a return value cancels the original method, so it reports true with health
            // already at 1.
            cir.setReturnValue(true);
            return;
        }
        
        // Проверяем эффект
        if (!self.method_6059(BrinorexMod.SHADOW_GRAVE)) return;
        
        // Если это void-урон или команда kill - убираем эффект
        boolean isKill = source.method_5525().equals("outOfWorld") || source.method_5525().equals("genericKill");
        if (isKill) {
            // The flag lets preventEffectRemoval allow this removal. No return value is set, so
            // the original method still runs after the effect is gone.
            brinorex_forceRemove = true;
            brinorex_graveActive = false;
            brinorex_graveTicks = 0;
            self.method_6016(BrinorexMod.SHADOW_GRAVE);
            brinorex_forceRemove = false;
            return; // Пропускаем урон
        }
        
        // Защищаем от любого другого урона
        self.method_6033(1.0F);
        cir.setReturnValue(true);
    }
    
    @Inject(method = "method_5773", at = @At("HEAD"))
    private void tickShadowGrave(CallbackInfo ci) {
        class_1309 self = (class_1309) (Object) this;
        if (self.method_37908().field_9236) return;
        
        if (brinorex_graveActive) {
            // A dead entity drops the state at once and gets no health clamp.
            if (!self.method_5805()) {
                brinorex_graveActive = false;
                brinorex_graveTicks = 0;
                return;
            }
            
            if (self.method_6032() < 1.0F) {
                self.method_6033(1.0F);
            }
            
            // Counts down one per tick. A value of 20 ends the state after 20 ticks, and a value
            // at 0 or below ends it on the first tick.
            brinorex_graveTicks--;
            if (brinorex_graveTicks <= 0) {
                brinorex_graveActive = false;
            }
        }
    }
    
    @Inject(method = "method_6078", at = @At("HEAD"))
    private void onDeath(class_1282 source, CallbackInfo ci) {
        brinorex_graveActive = false;
        brinorex_graveTicks = 0;
        // Brackets the removal with the flag so the death cleanup passes preventEffectRemoval.
        brinorex_forceRemove = true;
        ((class_1309) (Object) this).method_6016(BrinorexMod.SHADOW_GRAVE);
        brinorex_forceRemove = false;
    }
    
    @Inject(method = "method_6016", at = @At("HEAD"), cancellable = true)
    private void preventEffectRemoval(class_1291 effect, CallbackInfoReturnable<Boolean> cir) {
        class_1309 self = (class_1309) (Object) this;
        // Cancels only while the effect is actually present, so removing an absent Shadow Grave
        // still reaches the original method.
        if (effect == BrinorexMod.SHADOW_GRAVE && self.method_6059(BrinorexMod.SHADOW_GRAVE)) {
            if (!brinorex_forceRemove) {
                cir.setReturnValue(false);
            }
        }
    }
    
    @Inject(method = "method_6012", at = @At("HEAD"), cancellable = true)
    private void preventAllEffectsRemoval(CallbackInfoReturnable<Boolean> cir) {
        class_1309 self = (class_1309) (Object) this;
        class_1293 shadowGraveInstance = self.method_6112(BrinorexMod.SHADOW_GRAVE);
        if (shadowGraveInstance != null && !brinorex_forceRemove) {
            // Effect types are gathered first and removed afterwards, instead of removing while
            // iterating method_6026's collection. Each removal of a non-Shadow Grave type passes
            // preventEffectRemoval.
            List<class_1291> effectsToRemove = new ArrayList<>();
            for (class_1293 instance : self.method_6026()) {
                if (instance.method_5579() != BrinorexMod.SHADOW_GRAVE) {
                    effectsToRemove.add(instance.method_5579());
                }
            }
            
            for (class_1291 effect : effectsToRemove) {
                self.method_6016(effect);
            }
            
            // Caps health at the maximum, so health 30 with a maximum of 20 becomes 20. Returning
            // true cancels the original clear, so Shadow Grave stays on the entity.
            self.method_6033(Math.min(self.method_6032(), self.method_6063()));
            cir.setReturnValue(true);
        }
    }
}
