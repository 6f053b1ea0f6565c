/*
 * Registers the core module's commands through NeoForge's command registration event.
 */
package com.jallalin.neoforge.registry;

import com.jallalin.command.CommandApi;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * NeoForge 命令注册器。
 *
 * <p>监听 {@link RegisterCommandsEvent} 并通过核心模块的 {@link CommandApi}
 * 向命令分发器注册命令。
 */
public final class NeoForgeCommandRegistrar {

    public static void register(IEventBus modBus) {
        // Uses the game bus NeoForge.EVENT_BUS, since RegisterCommandsEvent is fired there and not
        // on the mod bus.
        NeoForge.EVENT_BUS.addListener(NeoForgeCommandRegistrar::onRegisterCommands);
    }

    private static void onRegisterCommands(RegisterCommandsEvent event) {
        // Runs each time the event fires, passing that event's own dispatcher.
        CommandApi.registerRaw(event.getDispatcher());
    }
}
