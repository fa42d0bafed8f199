/*
 * Client-only entry point for the mod that exposes a config screen in the mod list and logs during
 * client setup.
 */
package com.brilania.syringemod;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = SyringeMod.MODID, dist = Dist.CLIENT)
@EventBusSubscriber(modid = SyringeMod.MODID, value = Dist.CLIENT)
public class SyringeModClient {

  public SyringeModClient(ModContainer container) {
    // The config screen is built by NeoForge's generic ConfigurationScreen for this container.
    container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
  }

  @SubscribeEvent
  static void onClientSetup(FMLClientSetupEvent event) {
    // Some client setup code
    SyringeMod.LOGGER.info("HELLO FROM CLIENT SETUP");
    // Logs the local user's name. Minecraft.getInstance() is usable here because this class loads
    // only on the client.
    SyringeMod.LOGGER.info("MINECRAFT NAME >> {}", Minecraft.getInstance().getUser().getName());
  }

}
