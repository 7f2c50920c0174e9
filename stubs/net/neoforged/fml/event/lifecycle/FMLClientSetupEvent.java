// Stand-in for NeoForge's FMLClientSetupEvent: fired on the mod bus when the client starts.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class FMLClientSetupEvent extends Event implements IModBusEvent {
}
