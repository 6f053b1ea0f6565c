/*
 * Binds each server-to-client payload type to a client-side handler. Every handler copies the
 * fields of a NeoForge payload record into the matching platform-neutral data object. It then
 * passes that object to the corresponding VeinGlowClient method. That call is made through
 * context.enqueueWork, so VeinGlowClient state is only touched on the client's main thread and not
 * on the network thread that decoded the packet.
 */
package com.jallalin.neoforge.client.network;

import com.jallalin.client.VeinGlowClient;
import com.jallalin.neoforge.network.NeoForgePacketChannel;
import com.jallalin.network.payload.ActivationConfirmData;
import com.jallalin.network.payload.ConfigSyncData;
import com.jallalin.network.payload.FilterResultData;
import com.jallalin.network.payload.HighlightBlockListData;
import com.jallalin.network.payload.HighlightDeltaData;
import com.jallalin.network.payload.LookedAtBlockData;
import com.jallalin.network.payload.MiningStateData;

import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class NeoForgeClientPayloadHandler {

    /**
     * The caller supplies the registrar. Each TYPE is paired with its own CODEC, so a payload is
     * decoded by the codec that belongs to it before the handler runs. Registering a type through
     * playToClient makes it valid only in the play phase and only in the server-to-client
     * direction.
     */
    public static void registerClientHandlers(PayloadRegistrar registrar) {
        // S2C 的 client 侧处理
        registrar.playToClient(
                NeoForgePacketChannel.NeoForgeConfigSyncPayload.TYPE,
                NeoForgePacketChannel.NeoForgeConfigSyncPayload.CODEC,
                (payload, context) ->
                        context.enqueueWork(() ->
                                VeinGlowClient.handleConfigSync(
                                        new ConfigSyncData(payload.maxBlocks(), payload.blacklistedBlocks()))));

        // Mining state forwards three fields in order: state, broken and target. MiningStateData
        // receives them in that exact order.
        registrar.playToClient(
                NeoForgePacketChannel.NeoForgeMiningStatePayload.TYPE,
                NeoForgePacketChannel.NeoForgeMiningStatePayload.CODEC,
                (payload, context) ->
                        context.enqueueWork(() ->
                                VeinGlowClient.handleMiningState(
                                        new MiningStateData(payload.state(), payload.broken(), payload.target()))));

        // Only the allowContinuous flag is forwarded.
        registrar.playToClient(
                NeoForgePacketChannel.NeoForgeActivationConfirmPayload.TYPE,
                NeoForgePacketChannel.NeoForgeActivationConfirmPayload.CODEC,
                (payload, context) ->
                        context.enqueueWork(() ->
                                VeinGlowClient.handleActivationConfirm(
                                        new ActivationConfirmData(payload.allowContinuous()))));

        // The looked-at position is wrapped unchanged in LookedAtBlockData.
        registrar.playToClient(
                NeoForgePacketChannel.NeoForgeLookedAtBlockPayload.TYPE,
                NeoForgePacketChannel.NeoForgeLookedAtBlockPayload.CODEC,
                (payload, context) ->
                        context.enqueueWork(() ->
                                VeinGlowClient.handleLookedAtBlock(
                                        new LookedAtBlockData(payload.pos()))));

        // Only the allowHighlight flag is forwarded.
        registrar.playToClient(
                NeoForgePacketChannel.NeoForgeFilterResultPayload.TYPE,
                NeoForgePacketChannel.NeoForgeFilterResultPayload.CODEC,
                (payload, context) ->
                        context.enqueueWork(() ->
                                VeinGlowClient.handleFilterResult(
                                        new FilterResultData(payload.allowHighlight()))));

        // Sends the whole block list together with its highlight style and source.
        registrar.playToClient(
                NeoForgePacketChannel.NeoForgeHighlightBlockListPayload.TYPE,
                NeoForgePacketChannel.NeoForgeHighlightBlockListPayload.CODEC,
                (payload, context) ->
                        context.enqueueWork(() ->
                                VeinGlowClient.handleHighlightBlockList(
                                        new HighlightBlockListData(
                                                payload.blocks(), payload.highlightStyle(), payload.source()))));

        // Sends the delta as separate added and removed collections, along with the same style and
        // source fields as the full list.
        registrar.playToClient(
                NeoForgePacketChannel.NeoForgeHighlightDeltaPayload.TYPE,
                NeoForgePacketChannel.NeoForgeHighlightDeltaPayload.CODEC,
                (payload, context) ->
                        context.enqueueWork(() ->
                                VeinGlowClient.handleHighlightDelta(
                                        new HighlightDeltaData(
                                                payload.addedBlocks(),
                                                payload.removedBlocks(),
                                                payload.highlightStyle(),
                                                payload.source()))));
    }
}
