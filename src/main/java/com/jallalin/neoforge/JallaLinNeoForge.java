/*
 * Serves as the mod's NeoForge entry point, which NeoForge constructs with the mod event bus. It
 * loads configuration and installs one packet channel into NetworkManager. It hooks that channel's
 * payload registration onto the mod bus and attaches game-event and command listeners. Addon
 * loading is left for common setup.
 */
package com.jallalin.neoforge;

import com.jallalin.api.addon.AddonContextImpl;
import com.jallalin.api.addon.AddonLoader;
import com.jallalin.config.ConfigManager;
import com.jallalin.neoforge.event.NeoForgeEventBridge;
import com.jallalin.neoforge.network.NeoForgePacketChannel;
import com.jallalin.neoforge.registry.NeoForgeCommandRegistrar;
import com.jallalin.network.NetworkManager;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod("tc_veinminer")
public final class JallaLinNeoForge {

    public JallaLinNeoForge(IEventBus modBus) {
        ConfigManager.load();

        // 初始化网络通道
        NeoForgePacketChannel channel = new NeoForgePacketChannel();
        // The channel is handed to NetworkManager here, in the constructor, before any of the
        // listeners below can run.
        NetworkManager.setChannel(channel);
        // Packet types are registered later, when the mod bus fires the event that registerPackets
        // takes.
        modBus.addListener(channel::registerPackets);

        // 注册游戏事件监听
        NeoForgeEventBridge.registerGameBusListeners();

        // 注册命令事件
        NeoForgeCommandRegistrar.register(modBus);

        // Common setup runs off the main thread, so enqueueWork defers addon loading to the main
        // thread once setup finishes.
        modBus.addListener((FMLCommonSetupEvent event) -> event.enqueueWork(
                () -> AddonLoader.loadAll(new AddonContextImpl())));
    }
}
