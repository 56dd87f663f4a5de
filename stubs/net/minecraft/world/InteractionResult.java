// Stand-in for Minecraft 1.20.1's InteractionResult: the result a plain item's use gives.
package net.minecraft.world;

public enum InteractionResult {
	PASS
}
