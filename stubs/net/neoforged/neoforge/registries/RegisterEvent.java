// Stand-in for NeoForge's RegisterEvent: posted by the host on the mod bus when the registries open.
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterEvent extends Event implements IModBusEvent {
}
