package net.obderio.entityeraser_re.network;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;
import net.obderio.entityeraser_re.EntityeraserReMod;
import net.obderio.eraser_re_service.AllReturn;
import org.junit.jupiter.api.Test;

class AllReturnPacketTest {
	@Test
	void sendingTrueSetsAllReturnAndFalseClearsItEachMarkedHandled() {
		new EntityeraserReMod();
		SimpleChannel channel = EntityeraserReMod.PACKET_HANDLER;
		channel.send(PacketDistributor.ALL.noArg(), new AllReturnPacket(true));
		assertTrue(AllReturn.allReturn);
		assertTrue(channel.lastContext().getPacketHandled());
		channel.send(PacketDistributor.ALL.noArg(), new AllReturnPacket(false));
		assertFalse(AllReturn.allReturn);
		assertTrue(channel.lastContext().getPacketHandled());
	}
}
