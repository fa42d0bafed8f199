/*
 * Adds a syringe in three stages (empty, half, full) that carries potion contents and applies them
 * to whoever it is used on. Using it on a living entity through the entity-interact event injects
 * that entity. Swinging it, which the server detects in the player tick, injects the holder. Each
 * injection copies the potion's effects, plays sounds and moves the stack one step down: full to
 * half with contents kept, then half to empty with contents dropped. The same tick handler also
 * clears the crafting result when a syringe recipe has no water potion of the required kind.
 */
package com.brilania.syringemod;

import com.mojang.logging.LogUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

@Mod(SyringeMod.MODID)
public class SyringeMod {
  public static final String MODID = "syringemod";

  public static final Logger LOGGER = LogUtils.getLogger();

  /**
   * Single-thread pool shared by both injection paths to play the delayed second sound of each
   * injection.
   */
  private static final ScheduledExecutorService SCHEDULER = Executors.newScheduledThreadPool(1);

  public static final DeferredRegister.Items ITEMS_REG = DeferredRegister.createItems(MODID);

  /**
   * Each stage is a plain item stacking to 1, so replacing the stack in hand swaps exactly one
   * syringe.
   */
  public static final DeferredItem<Item> SYRINGE_FULL = ITEMS_REG.registerSimpleItem("syringe_full",
      props -> props.stacksTo(1));
  public static final DeferredItem<Item> SYRINGE_HALF_UNFULL = ITEMS_REG.registerSimpleItem("syringe_half_unfull",
      props -> props.stacksTo(1));
  public static final DeferredItem<Item> SYRINGE_UNFULL = ITEMS_REG.registerSimpleItem("syringe_unfull",
      props -> props.stacksTo(1));

  /**
   * Items are registered on the mod bus and the creative-tab hook goes there too, while gameplay
   * listeners go on the game bus NeoForge.EVENT_BUS.
   */
  public SyringeMod(IEventBus modEventBus) {

    ITEMS_REG.register(modEventBus);

    modEventBus.addListener(this::addCreative);

    NeoForge.EVENT_BUS.addListener(this::onRightClickEntity);
    NeoForge.EVENT_BUS.addListener(this::onLeftClickBlock);
    NeoForge.EVENT_BUS.addListener(this::onPlayerTick);
  }

  private void addCreative(BuildCreativeModeTabContentsEvent event) {
    if (event.getTabKey() == CreativeModeTabs.COMBAT) {
      event.accept(SYRINGE_UNFULL);
      event.accept(SYRINGE_HALF_UNFULL);
      event.accept(SYRINGE_FULL);

      // Every registered potion with at least one effect adds a full and a half syringe carrying
      // it after the three bare syringes. Potions with no effects, such as water, are skipped, so
      // N effectful potions add 2N stacks to the Combat tab.
      event.getParameters().holders().lookup(Registries.POTION).ifPresent(regPotionLookup -> {
        regPotionLookup.listElements().forEach(regPotionHolder -> {
          Potion regPotion = regPotionHolder.value();

          if (!regPotion.getEffects().isEmpty()) {
            ItemStack fullSyr = new ItemStack(SYRINGE_FULL.get());
            fullSyr.set(DataComponents.POTION_CONTENTS, new PotionContents(regPotionHolder));

            event.accept(fullSyr);

            ItemStack halfSyr = new ItemStack(SYRINGE_HALF_UNFULL.get());
            halfSyr.set(DataComponents.POTION_CONTENTS, new PotionContents(regPotionHolder));

            event.accept(halfSyr);
          }
        });
      });

    }

  }

  /**
   * Cancels block left-clicks while a full or half syringe is in the event's hand; an empty
   * syringe is left alone.
   */
  private void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
    ItemStack itemInHand = event.getEntity().getItemInHand(event.getHand());
    if (itemInHand.is(SYRINGE_FULL.get()) || itemInHand.is(SYRINGE_HALF_UNFULL.get())) {
      event.setCanceled(true);
    }
  }

  /**
   * Injects the holder with the stack's potion, applying custom effects first and then the base
   * potion's effects, each as a fresh copy so the player never holds an instance stored in the
   * item. A stack with no potion component still plays sounds and drains one step.
   */
  private static void handleSelfInjectionLKM(Player player, InteractionHand hand) {
    final Level level = player.level();
    ItemStack itemInHand = player.getItemInHand(hand);
    if (itemInHand.is(SYRINGE_FULL.get()) || itemInHand.is(SYRINGE_HALF_UNFULL.get())) {
      final PotionContents syrPotionContents = itemInHand.get(DataComponents.POTION_CONTENTS);

      if (syrPotionContents != null) {
        for (MobEffectInstance mobEffect : syrPotionContents.customEffects()) {
          player.addEffect(new MobEffectInstance(mobEffect));
        }
        syrPotionContents.potion().ifPresent(potionHolder -> {
          for (MobEffectInstance mobEffect : potionHolder.value().getEffects()) {
            player.addEffect(new MobEffectInstance(mobEffect));
          }
        });
      }

      level.playSound(null, player.getX(), player.getY(), player.getZ(),
          SoundEvents.ITEM_BREAK, SoundSource.PLAYERS, 0.4f, 1.6f);

      // The second sound plays 300 ms later on the scheduler thread and is skipped if the player
      // has died by then; the position is read when the task runs.
      SCHEDULER.schedule(() -> {
        if (player.isAlive()) {
          level.playSound(null, player.getX(), player.getY(), player.getZ(),
              SoundEvents.WITCH_DRINK, SoundSource.PLAYERS, 0.9f, 1.2f);
        }
      }, 300, TimeUnit.MILLISECONDS);

      // Players with infinite materials keep the syringe unchanged. Otherwise full becomes half
      // with the same contents, and half becomes empty with none, so one fill gives two
      // injections.
      if (player.hasInfiniteMaterials()) {
        return;
      } else {
        final boolean wasFull = itemInHand.is(SYRINGE_FULL.get());

        if (wasFull) {
          ItemStack halfSyringe = new ItemStack(SYRINGE_HALF_UNFULL.get());
          if (syrPotionContents != null) {
            halfSyringe.set(DataComponents.POTION_CONTENTS, syrPotionContents);
          }
          player.setItemInHand(hand, halfSyringe);
        } else {
          player.setItemInHand(hand, new ItemStack(SYRINGE_UNFULL.get()));
        }
      }
    }
  }

  /**
   * Injects a living entity the player right-clicks with a full or half syringe, following the
   * self-injection steps but with different sounds. Here the delayed sound has no alive check.
   */
  private void onRightClickEntity(PlayerInteractEvent.EntityInteract event) {
    final Player shooter = event.getEntity();
    final Level eventLevel = event.getLevel();
    final InteractionHand hand = event.getHand();
    ItemStack itemInHand = shooter.getItemInHand(hand);

    if (event.getTarget() instanceof LivingEntity target) {

      // The client side returns before the item check, so effects, sounds and the stack change
      // happen only on the server.
      if (eventLevel.isClientSide()) {
        return;
      }

      if (itemInHand.is(SYRINGE_FULL.get()) || itemInHand.is(SYRINGE_HALF_UNFULL.get())) {
        final PotionContents syrPotionContents = itemInHand.get(DataComponents.POTION_CONTENTS);

        if (syrPotionContents != null) {
          for (MobEffectInstance mobEffect : syrPotionContents.customEffects()) {
            target.addEffect(new MobEffectInstance(mobEffect));
          }
          syrPotionContents.potion().ifPresent(potionHolder -> {
            for (MobEffectInstance mobEffect : potionHolder.value().getEffects()) {
              target.addEffect(new MobEffectInstance(mobEffect));
            }
          });
        }

        eventLevel.playSound(null, shooter.getX(), shooter.getY(), shooter.getZ(),
            SoundEvents.TRIPWIRE_ATTACH, SoundSource.PLAYERS, 1.0f, 1.1f);

        eventLevel.playSound(null, target.getX(), target.getY(), target.getZ(),
            SoundEvents.BOTTLE_EMPTY, SoundSource.NEUTRAL, 1.0f, 0.8f);

        SCHEDULER.schedule(() -> {
          eventLevel.playSound(null, target.getX(), target.getY(), target.getZ(),
              SoundEvents.BOTTLE_EMPTY, SoundSource.NEUTRAL, 0.9f, 0.7f);
        }, 350, TimeUnit.MILLISECONDS);

        if (!shooter.hasInfiniteMaterials()) {

          // Only the two filled stages reach this point, so one of the two branches always runs.
          if (itemInHand.is(SYRINGE_FULL.get())) {
            ItemStack halfSyringe = new ItemStack(SYRINGE_HALF_UNFULL.get());
            if (syrPotionContents != null) {
              halfSyringe.set(DataComponents.POTION_CONTENTS, syrPotionContents);
            }
            shooter.setItemInHand(hand, halfSyringe);
          } else if (itemInHand.is(SYRINGE_HALF_UNFULL.get())) {
            shooter.setItemInHand(hand, new ItemStack(SYRINGE_UNFULL.get()));
          }

        }

        // Cancelling with SUCCESS keeps the entity's own interaction from also running for this
        // click.
        event.setCancellationResult(InteractionResult.SUCCESS);
        event.setCanceled(true);
      }
    }
  }

  private void onPlayerTick(PlayerTickEvent.Post event) {
    final Player player = event.getEntity();
    final Level level = player.level();
    if (!level.isClientSide()) {
      // Self-injection runs once per swing, on the server tick where swingTime equals 1. A null
      // swinging arm falls back to the main hand.
      if (player.swinging && player.swingTime == 1) {
        final InteractionHand hand = player.swingingArm != null ? player.swingingArm : InteractionHand.MAIN_HAND;
        final ItemStack itemInHand = player.getItemInHand(hand);
        if (itemInHand.is(SYRINGE_FULL.get()) || itemInHand.is(SYRINGE_HALF_UNFULL.get())) {
          handleSelfInjectionLKM(player, hand);
        }
      }
    }

    // Runs every tick on both sides for any player with a crafting menu open. Slot 0 is the result
    // and slots 1 to 9 are the grid.
    if (player.containerMenu instanceof CraftingMenu craftingMenu) {
      final Slot craftingSlot = craftingMenu.getSlot(0);
      ItemStack resultItem = craftingSlot.getItem();

      // A half-syringe result is removed when the grid holds an empty syringe but no splash water
      // potion. For example, empty syringe plus splash water keeps the result, while empty syringe
      // plus splash healing empties slot 0.
      if (resultItem.is(SYRINGE_HALF_UNFULL.get())) {
        boolean syrFound = false;
        boolean isSafe = false;
        for (int i = 1; i <= 9; i++) {
          ItemStack ingredientStack = craftingMenu.getSlot(i).getItem();
          if (!ingredientStack.isEmpty()) {
            if (ingredientStack.is(SYRINGE_UNFULL.get()))
              syrFound = true;
            if (ingredientStack.is(Items.SPLASH_POTION)) {
              PotionContents potionContents = ingredientStack.get(DataComponents.POTION_CONTENTS);
              if (potionContents != null) {
                if (potionContents.is(Potions.WATER))
                  isSafe = true;
              }
            }
          }
        }
        if (syrFound && !isSafe) {
          craftingSlot.set(ItemStack.EMPTY);
        }
      }
      // Same check for a full-syringe result, but it requires a plain water potion instead of a
      // splash one. Grids without an empty syringe are never touched.
      if (resultItem.is(SYRINGE_FULL.get())) {
        boolean syrFound = false;
        boolean isSafe = false;
        for (int i = 1; i <= 9; i++) {
          ItemStack ingredientStack = craftingMenu.getSlot(i).getItem();
          if (!ingredientStack.isEmpty()) {
            if (ingredientStack.is(SYRINGE_UNFULL.get()))
              syrFound = true;
            if (ingredientStack.is(Items.POTION)) {
              PotionContents potionContents = ingredientStack.get(DataComponents.POTION_CONTENTS);
              if (potionContents != null) {
                if (potionContents.is(Potions.WATER))
                  isSafe = true;
              }
            }
          }
        }

        if (syrFound && !isSafe) {
          craftingSlot.set(ItemStack.EMPTY);
        }
      }
    }
  }
}
