// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class Registry<T> {
    private final Map<ResourceLocation, T> byId = new HashMap<>();
    private final Map<ResourceLocation, List<Holder<T>>> tags = new HashMap<>();

    public void register(String id, T value, String... tagIds) {
        byId.put(ResourceLocation.tryParse(id), value);
        for (String tag : tagIds) {
            tags.computeIfAbsent(ResourceLocation.tryParse(tag), k -> new ArrayList<>()).add(new Holder<>(value));
        }
    }

    public ResourceLocation getKey(T value) {
        // Throws for an unregistered value, where Minecraft's block registry gives its default
        // key.
        return byId.entrySet().stream().filter(e -> e.getValue() == value).findFirst().orElseThrow().getKey();
    }

    public Optional<T> getOptional(ResourceLocation id) {
        return Optional.ofNullable(byId.get(id));
    }

    public Optional<List<Holder<T>>> getTag(TagKey<T> tag) {
        return Optional.ofNullable(tags.get(tag.location()));
    }

    public record Holder<T>(T value) {
    }
}
