// Stand-in for Fabric API's ClientTickEvents: the event that the game fires with the client at the end of each tick.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_310;

public final class ClientTickEvents {
	public static final TickEvent END_CLIENT_TICK = new TickEvent();

	@FunctionalInterface
	public interface EndTick {
		void onEndTick(class_310 client);
	}

	public static final class TickEvent {
		private final List<EndTick> handlers = new ArrayList<>();

		public void register(EndTick handler) {
			handlers.add(handler);
		}

		public void fire(class_310 client) {
			for (EndTick handler : handlers) {
				handler.onEndTick(client);
			}
		}
	}
}
