// Stand-in for Minecraft 1.20.1's Level: a world that items are used in; it holds nothing here.
package net.minecraft.world.level;

public class Level {
}
