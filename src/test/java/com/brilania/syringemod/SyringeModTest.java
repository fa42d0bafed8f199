/*
 * Checks the mod's jobs through the example's helpers and asserts what each should yield. JUnit
 * builds a fresh instance for every test, so each one starts with its own empty level, player and
 * mob. The static block loads the mod, bus and container only once, and all the tests share them.
 */
package com.brilania.syringemod;

import static com.brilania.syringemod.SyringeMod.*;
import static net.minecraft.sounds.SoundEvents.*;
import static net.minecraft.world.InteractionHand.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.*;
import net.minecraft.world.level.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.client.gui.*;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.*;
import org.junit.jupiter.api.Test;

/** The mod's jobs, with the mod loaded once, as the loader does. */
class SyringeModTest extends SyringeModExample {
  static {
    // Runs once, when the class loads and before any test; the setup log test expects this name.
    load("Steve");
  }

  @Test
  void loadingRegistersThreeSyringesThatStackToOne() {
    List.of(SYRINGE_FULL, SYRINGE_HALF_UNFULL, SYRINGE_UNFULL).forEach(s -> assertEquals(1, s.get().getDefaultMaxStackSize()));
  }

  @Test
  void combatTabGetsThePlainSyringesThenFilledOnesForPotionsWithEffects() {
    var poison = List.of(new PotionContents(POISON));
    var full = SYRINGE_FULL.get();
    var half = SYRINGE_HALF_UNFULL.get();
    // Plain syringes print [] because they carry no component; water has no effects, so only
    // poison gets a full and a half-filled entry.
    assertEquals(List.of(SYRINGE_UNFULL.get() + " []", half + " []", full + " []", full + " " + poison, half + " " + poison),
        tab(CreativeModeTabs.COMBAT).stream().map(ItemStack::toString).toList());
    // A tab other than combat gets nothing.
    assertEquals(List.of(), tab(new ResourceKey<>("food")));
  }

  @Test
  void injectingAMobGivesItCopiesOfTheEffectsAndStepsTheSyringeDown() throws InterruptedException {
    player.setItemInHand(MAIN_HAND, stack(SYRINGE_FULL.get(), CONTENTS));
    var event = post(new EntityInteract(player, MAIN_HAND, mob));
    // The potion's custom effect comes before the potion's own effect.
    assertEquals(List.of(GLOWING, POISONED), mob.effects);
    // The mob gets a copy, not the shared instance.
    assertNotSame(GLOWING, mob.effects.get(0));
    assertEquals(InteractionResult.SUCCESS, event.getCancellationResult());
    assertTrue(event.isCanceled());
    assertEquals(SYRINGE_HALF_UNFULL.get() + " [" + CONTENTS + "]", player.getItemInHand(MAIN_HAND).toString());
    // Only two sounds have been recorded when the event returns; the third arrives later, so it is
    // awaited.
    assertEquals(2, level.sounds.size());
    assertEquals(List.of(TRIPWIRE_ATTACH, BOTTLE_EMPTY, BOTTLE_EMPTY), awaitSounds(3));
    // The late bottle sound plays at the mob, at (2, 64, 0).
    assertEquals(new Level.Sound(BOTTLE_EMPTY, 2, 64, 0), level.sounds.get(2));
  }

  @Test
  void leftClickOnABlockIsCancelledWithAFilledSyringeOnly() {
    for (var syringe : List.of(SYRINGE_FULL, SYRINGE_HALF_UNFULL, SYRINGE_UNFULL)) {
      player.setItemInHand(MAIN_HAND, new ItemStack(syringe.get()));
      // Cancelled for the full and half-filled syringes, not for the empty one.
      assertEquals(syringe != SYRINGE_UNFULL, post(new LeftClickBlock(player, MAIN_HAND)).isCanceled());
    }
  }

  @Test
  void aSwingInjectsTheHolderOnceThroughTheSwingingHand() throws InterruptedException {
    player.setItemInHand(OFF_HAND, stack(SYRINGE_HALF_UNFULL.get(), CONTENTS));
    // A tick at swingTime 2 injects nothing; the tick at 1 injects the holder and steps the
    // half-filled syringe down to empty.
    swing(OFF_HAND, 2);
    assertEquals(List.of(), player.effects);
    swing(OFF_HAND, 1);
    assertEquals(List.of(GLOWING, POISONED), player.effects);
    assertTrue(player.getItemInHand(OFF_HAND).is(SYRINGE_UNFULL.get()));
    assertEquals(List.of(ITEM_BREAK, WITCH_DRINK), awaitSounds(2));
  }

  @Test
  void aSyringeFilledFromAnEmptyOneNeedsWaterOfItsKind() {
    var empty = new ItemStack(SYRINGE_UNFULL.get());
    var water = new PotionContents(Potions.WATER);
    // From an empty syringe, a full one needs a plain water bottle and a half-filled one needs a
    // splash water bottle, wherever the syringe lies in the grid; poison or the wrong bottle
    // clears the result.
    assertFalse(craft(SYRINGE_FULL.get(), empty, stack(Items.POTION, water)).isEmpty());
    assertTrue(craft(SYRINGE_FULL.get(), empty, stack(Items.POTION, CONTENTS)).isEmpty());
    assertFalse(craft(SYRINGE_HALF_UNFULL.get(), stack(Items.SPLASH_POTION, water), empty).isEmpty());
    assertTrue(craft(SYRINGE_HALF_UNFULL.get(), empty, stack(Items.POTION, water)).isEmpty());
    // With no empty syringe in the grid, a half-filled result stays even beside a poison splash
    // potion.
    assertFalse(craft(SYRINGE_HALF_UNFULL.get(), stack(Items.SPLASH_POTION, CONTENTS)).isEmpty());
  }

  @Test
  void clientSetupLogsTheGreetingAndTheUser() {
    var log = new ByteArrayOutputStream();
    var err = System.err;
    // Stderr is captured while setup is posted a second time, the first post being in load, and it
    // is restored before the asserts.
    System.setErr(new PrintStream(log, true));
    MOD_BUS.post(new FMLClientSetupEvent());
    System.setErr(err);
    assertTrue(log.toString().contains("HELLO FROM CLIENT SETUP\n"));
    assertTrue(log.toString().contains("MINECRAFT NAME >> Steve\n"));
  }

  @Test
  void theModListMakesTheConfigScreenOfTheModsContainer() {
    var screen = CONTAINER.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(CONTAINER, null);
    // The factory's screen is expected to be a configuration screen holding this same container.
    assertSame(CONTAINER, ((ConfigurationScreen) screen).container);
  }
}
