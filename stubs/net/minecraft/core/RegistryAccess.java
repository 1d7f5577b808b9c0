// Stand-in for Minecraft's RegistryAccess; registries are their own keys here.
package net.minecraft.core;

public class RegistryAccess {
    public <T> Registry<T> registryOrThrow(Registry<T> key) {
        return key;
    }
}
