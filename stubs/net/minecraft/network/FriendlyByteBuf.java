// Stand-in for Minecraft 1.20.1's FriendlyByteBuf: reads and writes through the netty buffer it wraps.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public class FriendlyByteBuf {
	private final ByteBuf source;

	public FriendlyByteBuf(ByteBuf source) {
		this.source = source;
	}

	public boolean readBoolean() {
		return source.readBoolean();
	}

	public ByteBuf writeBoolean(boolean value) {
		return source.writeBoolean(value);
	}
}
