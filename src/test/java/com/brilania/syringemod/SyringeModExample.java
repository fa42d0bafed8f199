/*
 * Stands in for the game around the mod: load builds the mod on a shared mod bus, sets the
 * Minecraft user, builds the client part on a shared container and posts client setup. Each
 * instance then gets its own server-side level, a non-creative player at (0, 64, 0) and a mob at
 * (2, 64, 0). The helpers post interaction, tick and tab events to the two buses, then read back
 * effects, held items, slot contents and recorded sounds. A sound may be recorded after its event
 * returns, so awaitSounds polls the level's list.
 */
package com.brilania.syringemod;

import static com.brilania.syringemod.SyringeMod.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.*;
import net.minecraft.world.level.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.client.gui.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.*;
import net.neoforged.neoforge.event.tick.*;

/** Plays the game's part: loads the mod as NeoForge does and sends it the game's events. */
public class SyringeModExample {
  static final MobEffectInstance GLOWING = new MobEffectInstance("glowing", 200, 0);
  static final MobEffectInstance POISONED = new MobEffectInstance("poison", 900, 0);
  static final Holder<Potion> POISON = new Holder<>(new Potion("poison", List.of(POISONED)));
  /**
   * A poison potion plus one custom glowing effect, so an injection can be checked against both
   * sources of effects.
   */
  static final PotionContents CONTENTS = new PotionContents(Optional.of(POISON), List.of(GLOWING));
  /**
   * Shared by every instance, since load builds the mod on it only once.
   */
  static final IEventBus MOD_BUS = BusBuilder.builder().build();
  static final ModContainer CONTAINER = new ModContainer(new HashMap<>());
  final Level level = new Level(false);
  final Player player = new Player(level, 0, 64, 0, false);
  /**
   * Two blocks from the player along x; the injection test expects a sound at this spot.
   */
  final LivingEntity mob = new LivingEntity(level, 2, 64, 0);

  /** Loads the mod, once, as the loader does. */
  static void load(String user) {
    new SyringeMod(MOD_BUS);
    // Set before setup is posted, since the setup test expects this user's name in the log.
    new Minecraft(new User(user));
    new SyringeModClient(CONTAINER);
    // Registering the class subscribes its static handlers, which then receive the setup event
    // posted next.
    MOD_BUS.register(SyringeModClient.class);
    MOD_BUS.post(new FMLClientSetupEvent());
  }

  static <T extends Event> T post(T event) {
    // Returns the same event, so callers can read its cancelled flag and result after the handlers
    // have run.
    return NeoForge.EVENT_BUS.post(event);
  }

  /** What the mod puts in a tab, from a potion registry of water and poison. */
  static List<ItemStack> tab(ResourceKey<CreativeModeTab> key) {
    // Water has no effects and poison has one, so the combat tab test expects filled syringes for
    // poison only.
    var holders = new HolderLookup.Provider(Map.of(Registries.POTION, List.of(Potions.WATER, POISON)));
    // Tab events go on the mod bus, and entries lists what the handlers accepted, in order.
    return MOD_BUS.post(new BuildCreativeModeTabContentsEvent(key, new CreativeModeTab.ItemDisplayParameters(holders))).entries;
  }

  static ItemStack stack(Item item, PotionContents contents) {
    ItemStack stack = new ItemStack(item);
    stack.set(DataComponents.POTION_CONTENTS, contents);
    return stack;
  }

  void swing(InteractionHand hand, int swingTime) {
    // Sets the swing state, then posts one end-of-tick event; the swing test expects an injection
    // at swingTime 1 but none at 2.
    player.swinging = true;
    player.swingingArm = hand;
    player.swingTime = swingTime;
    post(new PlayerTickEvent.Post(player));
  }

  /** A tick at a crafting table, its grid filled from the end; gives the result left. */
  ItemStack craft(Item result, ItemStack... grid) {
    // A fresh menu on each call, so nothing from an earlier craft stays in the grid.
    player.containerMenu = new CraftingMenu();
    // Slot 0 is the result slot and is preset; a tick that disallows the recipe is expected to
    // empty it.
    player.containerMenu.getSlot(0).set(new ItemStack(result));
    for (int i = 0; i < grid.length; i++) {
      // grid[0] goes to slot 9, grid[1] to slot 8 and so on, so at most nine stacks fit.
      player.containerMenu.getSlot(9 - i).set(grid[i]);
    }
    post(new PlayerTickEvent.Post(player));
    return player.containerMenu.getSlot(0).getItem();
  }

  /** Waits up to five seconds for the sounds; gives them. */
  List<SoundEvent> awaitSounds(int count) throws InterruptedException {
    // At most 500 waits of 10 ms; if fewer sounds arrive, it returns what it has and the caller's
    // comparison fails.
    for (int i = 0; i < 500 && level.sounds.size() < count; i++) {
      Thread.sleep(10);
    }
    return level.sounds.stream().map(Level.Sound::event).toList();
  }

  public static void main(String[] args) throws InterruptedException {
    load(args[0]);
    new SyringeModExample().play();
    System.exit(0);
  }

  void play() throws InterruptedException {
    var out = System.out;
    out.println("Config screen: " + CONTAINER.getCustomExtension(IConfigScreenFactory.class).get().createScreen(CONTAINER, null));
    out.println("Combat tab: " + tab(CreativeModeTabs.COMBAT));
    player.setItemInHand(MAIN_HAND, stack(SYRINGE_FULL.get(), CONTENTS));
    var click = post(new EntityInteract(player, MAIN_HAND, mob));
    out.println("Mob: " + mob.effects + ", cancelled " + click.isCanceled() + " " + click.getCancellationResult()
        + ", in hand " + player.getItemInHand(MAIN_HAND));
    out.println("Block: cancelled " + post(new LeftClickBlock(player, MAIN_HAND)).isCanceled());
    // Uses the syringe left in the main hand by the mob injection, at swingTime 1 so that it
    // injects the player.
    swing(MAIN_HAND, 1);
    out.println("Swing: " + player.effects + ", in hand " + player.getItemInHand(MAIN_HAND));
    out.println("Crafted: " + craft(SYRINGE_FULL.get(), new ItemStack(SYRINGE_UNFULL.get()), stack(Items.POTION, CONTENTS)));
    // Five: the injection's three sounds and the swing's two, as the tests count them.
    awaitSounds(5);
    out.println("Sounds: " + level.sounds);
  }
}
