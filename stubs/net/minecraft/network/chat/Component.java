// Stand-in for Minecraft 1.20.1's Component: a line of text, such as a tooltip line.
package net.minecraft.network.chat;

public interface Component {
}
