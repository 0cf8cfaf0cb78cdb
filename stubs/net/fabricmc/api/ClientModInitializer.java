// Stand-in for the Fabric loader's client entrypoint interface: only what the mod implements.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
